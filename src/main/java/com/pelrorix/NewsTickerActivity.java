/*
 * Shows the strings in AsynctaskNewsTicker.newsArray as a ListView, using NewsTickerAdapter and
 * the shared reportlist layout. Nothing is loaded here, so the list shows whatever the array held
 * when the screen opened.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.norvalia.AsyncLib.AsynctaskNewsTicker;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.NewsTickerAdapter;

public class NewsTickerActivity extends BaseActivity {
    ListView lv1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.norvalia.R.layout.reportlist);

        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(
                    NewsTickerActivity.this));
        }
        Updatetollfrg(getResources().getString(com.example.commonutils.R.string.news));
        lv1 = (ListView) findViewById(com.norvalia.R.id.list_report);
        // Each item uses the newsticker_list_item row layout.
        NewsTickerAdapter adapter = new NewsTickerAdapter(this, R.layout.newsticker_list_item,
                AsynctaskNewsTicker.newsArray);
        lv1.setAdapter(adapter);

    }

    /**
     * The screen finishes first, then HomePage is started with the extra "backpage" set to "home".
     * With FLAG_ACTIVITY_CLEAR_TOP, an existing HomePage is brought forward.
     */
    public void onBackPressed() {
        finish();

        Intent myIntent = new Intent(this, HomePage.class);
        myIntent.putExtra("backpage", "home");
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(myIntent);
        this.overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }


}
