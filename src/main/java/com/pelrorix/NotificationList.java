/*
 * Loads the notification list through AsyncNotification and shows each returned string as a row of
 * NewsTickerAdapter. It uses the same reportlist layout as the news screen. The request is made
 * only when isInternetConnected reports a connection. With no connection, the list stays empty and
 * no message is shown. Back, from the icon or the key, returns to HomePage with "backpage" set to
 * "home".
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.norvalia.AsyncLib.AsyncNotification;
import com.norvalia.InterfaceLib.NotificationCallback;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.NewsTickerAdapter;

import java.util.ArrayList;

public class NotificationList extends BaseActivity {
    ListView lv1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvalia.R.layout.reportlist);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(NotificationList.this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.notification_txt));
        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(!SafeClickListener.checkValidation())
                    return;

                onBackPressed();
            }
        });
        lv1 = (ListView) findViewById(com.norvalia.R.id.list_report);
        try {
            // When the connection check fails, no request is started and lv1 keeps no adapter.
            if (isInternetConnected(NotificationList.this)) {
               // The callback builds the adapter only after the results arrive, so the list is
               // empty until then.
               AsyncNotification asyncObj = new AsyncNotification(NotificationList.this, new NotificationCallback() {
                    @Override
                    public void run(ArrayList<String> result) {
                        NewsTickerAdapter adapter = new NewsTickerAdapter(NotificationList.this, R.layout.newsticker_list_item,
                                result);
                        lv1.setAdapter(adapter);
                    }
                });
                // The request is started by calling onPreExecute with the name
                // "GetNotificationsList". Without this call, the callback never runs.
                asyncObj.onPreExecute("GetNotificationsList");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
    @Override
    public void onBackPressed() {
        Intent myIntent = new Intent(this, HomePage.class);
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myIntent.putExtra("backpage", "home");
        startActivity(myIntent);
        this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    }
}
