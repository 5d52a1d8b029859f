/*
 * Shows web content in a WebView with JavaScript enabled: it loads the URL from the "link" extra
 * and, when an "html" extra is present, loads that markup as well. Links tapped in the page open
 * in the same WebView, and the close menu item finishes the activity.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class ViewPlans extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_plans_layout);

        final String url1 = getIntent().getStringExtra("link");
        WebView wv1=(WebView) findViewById(R.id.webview);
        wv1.getSettings().setJavaScriptEnabled(true);
        wv1.setWebViewClient(new MyBrowser());
        wv1.loadUrl(url1);
        Intent iin= getIntent();
        Bundle b = iin.getExtras();
        String htmldata = iin.getStringExtra("html");
        // loadData is called after loadUrl, so when both extras are supplied the later HTML load
        // takes over the WebView.
        if (htmldata != null) {
            wv1.loadData(htmldata, "text/html", "UTF-8");
        }


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.example.commonutils.R.menu.menu_close, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == com.example.commonutils.R.id.action_close) {
            finish();
        }

        // Returns true for every item, not only for action_close.
        return true;
    }
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation inside this WebView instead
            // of handing the link to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
