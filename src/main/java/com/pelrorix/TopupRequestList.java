/*
 * Lists top-up requests from AsynctaskTopupRequestList.groupArray in a RecyclerView through
 * TRLExpandListAdapter. The adapter is kept in two places. A static field lets refereshActivity
 * redraw the list from outside, and an instance field lets onDestroy tell whether that static
 * adapter is still this instance's. onFinishEditDialog reports the shared ResponseString result.
 * On success, it redraws the list once the alert's OK is pressed.
 */
package com.pelrorix;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskTopupRequestList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.DialogClickListener;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.adapter.TRLExpandListAdapter;

public class TopupRequestList extends BaseActivity implements DialogClickListener {

    /**
     * The adapter is static so refereshActivity can reach it without an instance. It holds
     * the activity that created it until that activity is destroyed.
     */
    private static TRLExpandListAdapter ExpAdapter;
    /**
     * Records the adapter this instance created, for the ownership check in onDestroy.
     */
    private TRLExpandListAdapter ownAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.topuprequestlist);
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.topuprequestlist));

        ImageView ivBack = findViewById(com.norvalia.R.id.back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                onBackPressed();
            }
        });

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.exp_list);

        // Each creation replaces the static adapter, so refereshActivity always targets the most
        // recently created screen.
        ExpAdapter = new TRLExpandListAdapter(this,AsynctaskTopupRequestList.groupArray);
        ownAdapter = ExpAdapter;

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(ExpAdapter);
    }

    @Override
    protected void onDestroy() {
        // The static field is cleared only if no newer instance has replaced it, so a later screen
        // keeps its refresh target.
        if (ExpAdapter == ownAdapter) {
            ExpAdapter = null;
        }
        ownAdapter = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        Intent i = new Intent(TopupRequestList.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "home");
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,com.example.commonutils.R.anim.push_out_right);
        finish();
    }

    /**
     * Does nothing when no screen is alive and the static adapter is null.
     */
    public static void refereshActivity() {
        if (ExpAdapter != null) {
            ExpAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFinishEditDialog() {
        if (ResponseString.getStcode().equals("0")) {
            AlertDialog.Builder abuilder = new AlertDialog.Builder(this);
            abuilder.setTitle(com.example.commonutils.R.string.app_name);
            abuilder.setMessage(ResponseString.getStmsg());
            abuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Redraws the list after OK so changes made to groupArray show up.
                    ExpAdapter.notifyDataSetChanged();
                }
            });

            abuilder.show();
        }

        else {
            // A non-zero code shows the server message as an error toast and leaves the list as it
            // is.
            BasePage.toastValidationMessage(this, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);

        }
    }
}
