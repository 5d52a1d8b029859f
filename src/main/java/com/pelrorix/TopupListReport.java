/*
 * Shows the rows and the total from the last top-up list request. AsynctaskTopupList holds both in
 * static fields, and TopupList fills them before it opens this screen. The total goes into a label
 * and the rows go into a vertical RecyclerView through TRLExpandListAdapter. Back opens TopupList
 * again, which resets its form to today.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTopupList;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.TRLExpandListAdapter;

public class TopupListReport extends BaseActivity {

    ListView expandList;
    TextView moutstanding, totalAmount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topupreceivelistreport);
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    this));
        }	Updatetollfrg(getResources().getString(com.example.commonutils.R.string.topuplist));

        final ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) return;
                onBackPressed();
            }
        });

        RecyclerView eList = (RecyclerView) findViewById(R.id.exp_list);

        totalAmount = (TextView) findViewById(R.id.txt_outstanding);
        // The label is hidden and then shown again within the same call, so it ends up visible
        // with the total text.
        totalAmount.setVisibility(View.GONE);
        totalAmount.setText("Total Amount" + ": " + AsynctaskTopupList.totaloutstanding);
        totalAmount.setVisibility(View.VISIBLE);
        // The adapter gets the static list directly, so it shows whatever the latest request
        // stored there.
        final TRLExpandListAdapter groupList = new TRLExpandListAdapter(
                TopupListReport.this, AsynctaskTopupList.listArrayTopupList);
        eList.setHasFixedSize(false);
        eList.setLayoutManager(new LinearLayoutManager(this));
        eList.setAdapter(groupList);
    }

    @Override
    public void onBackPressed() {
        // TopupList finished itself before this screen opened, so this usually starts a new
        // instance, and its onCreate resets the dates and member code.
        Intent intent = new Intent(TopupListReport.this, TopupList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "report");
        startActivity(intent);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
    @Override
    protected void onPause(){
        super.onPause();
        // The progress dialog is closed on every pause, as in TopupList.
        closeProgressDialog();
    }
}
