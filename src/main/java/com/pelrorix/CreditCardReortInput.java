/*
 * Shows the transactions held in the inherited static mData as a vertical RecyclerView list. It
 * reuses everything from CreditCardReort, including onBackPressed, which returns to HomePage.
 */
package com.pelrorix;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonutils.SafeClickListener;
import com.pelrorix.adapter.AdapterCCReport;

public class CreditCardReortInput extends CreditCardReort {
    RecyclerView lv;
    AdapterCCReport adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The parent's onCreate runs in full first, setting up its own layout, views and
        // listeners. The next line then replaces that layout with the list layout.
        super.onCreate(savedInstanceState);
        setContentView(com.pelrorix.R.layout.activity_credit_card_reort_input);
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.pout_report));
        ImageView imgback = findViewById(com.norvalia.R.id.back);
        imgback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });
        lv = findViewById(com.pelrorix.R.id.listccReport);
        // The adapter gets the shared list itself, filled by the parent's last successful search.
        adapter = new AdapterCCReport(this, mData, com.pelrorix.R.layout.creditcard_input);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(mLayoutManager);
        lv.setItemAnimator(new DefaultItemAnimator());
        lv.setAdapter(adapter);
    }
}
