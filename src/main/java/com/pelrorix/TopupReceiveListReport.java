/*
 * Shows the outcome of the last top-up receive list request, with the total and rows read from
 * static fields of AsynctaskTopupReceiveList. TopupReceiveList's request fills these fields before
 * it opens this screen. Back returns to that filter screen with CLEAR_TOP.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTopupReceiveList;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.TopupRecyclerViewAdapter;

public class TopupReceiveListReport extends BaseActivity {
    TextView totalAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topupreceuvelistrptdetail);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    TopupReceiveListReport.this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.topuprcv));

        ImageView ivBack = findViewById(com.norvalia.R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });

        totalAmount = (TextView) findViewById(R.id.total_Amount);
        // The label is hidden and then shown again a few lines later, so it always ends up visible
        // with the total.
        totalAmount.setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.exp_list);
        totalAmount.setText("Total Amount: " + AsynctaskTopupReceiveList.totaloutstanding);
        totalAmount.setVisibility(View.VISIBLE);
        // The adapter gets the static list directly, so the rows shown are whatever the most
        // recent request left there.
        TopupRecyclerViewAdapter adapter = new TopupRecyclerViewAdapter(this, AsynctaskTopupReceiveList.listArray);
        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
    @Override
    public void onBackPressed() {
        // Back leads to the filter screen, not HomePage, so the user can run another query.
        Intent i = new Intent(TopupReceiveListReport.this, TopupReceiveList.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,com.example.commonutils.R.anim.push_out_right);
        finish();

    }

    @Override
    protected void onPause() {
        super.onPause();
        closeProgressDialog();
    }
}
