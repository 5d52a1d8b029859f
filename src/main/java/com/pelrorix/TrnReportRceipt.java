/*
 * Fetches a receipt page path from the report server for the current member, loads that page in a
 * WebView and sends it to the Android print service. onCreate builds aepsURLine and runs Async,
 * which makes a GET request off the main thread and keeps the first line of the reply in a static
 * field. Back on the main thread, a non-empty line is appended to the server's base path, loaded,
 * and printed once loading finishes. Static fields carry the data between these steps, so
 * aepsURLine must be set before Async runs.
 */
package com.pelrorix;

import android.os.AsyncTask;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norvalia.BeansLib.ResponseString;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class TrnReportRceipt extends BaseActivity {


    /**
     * The full page address built from the server's reply line; doaepsWebViewPrintcreditcard loads
     * it.
     */
    static String aepsurl;
    /**
     * Set to null after the first print, so later page-finished events do nothing; each onCreate
     * assigns it again.
     */
    static WebView aepspdfview;
    /**
     * The static initializer gives a first value; onCreate rebuilds it with the current member id
     * before each request.
     */
    public static String aepsURLine = "https://www.reportsite.example/fronttest/CommonTrnRep.aspx?Call=SETR&TID=197&MID=" + ResponseString.getMemberId();

    public String aepsdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aepsreport_rceipt);

        getIntent();

        aepspdfview = (WebView) findViewById(R.id.web_viewfaq);
        aepsdata = "";
        // Must come before execute below, because doInBackground reads this static field.
        aepsURLine = "https://www.reportsite.example/fronttest/CommonTrnRep.aspx?Call=SETR&TID=197&MID=" + ResponseString.getMemberId();
        new Async() {
            @Override
            protected void onPostExecute(Object o) {
                // onPostExecute runs on the main thread, so the WebView can be used here. An empty
                // line, which is also what a failed request leaves, means nothing is loaded or
                // printed.
                aepsdata = Async.data();


                if (!aepsdata.equals("")) {
                    aepsurl = "https://www.reportsite.example/fronttest/" + aepsdata;

                    doaepsWebViewPrintcreditcard(aepsurl);
                }
            }
        }.execute();


    }


    public void doaepsWebViewPrintcreditcard(String url) {
        // The dialog opened here is closed in onPageFinished, after the print job is created.
        showProgressDialog(TrnReportRceipt.this);
        aepspdfview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false; // let the WebView load the URL itself
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once for a load; the null check lets only the
                // first call print.
                if (aepspdfview == null) {
                    return;
                }

                // Must run before aepspdfview is set to null, because the print adapter is made
                // from that WebView.
                aepscreateWebPrintJob();
                closeProgressDialog();
                aepspdfview = null;
            }
        });
        aepspdfview.loadUrl(aepsurl);

    }

    /**
     * Prints the page under the job name "Document" with default attributes; the system print
     * dialog then takes over.
     */
    private void aepscreateWebPrintJob() {
        PrintManager printManager = (PrintManager) this.getSystemService(PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = aepspdfview.createPrintDocumentAdapter("Document");
        String jobName = "Document";
        PrintAttributes attributes = new PrintAttributes.Builder().build();
        printManager.print(jobName, printAdapter, attributes);
    }

    /*make get request to server*/
    public static class Async extends AsyncTask {

        /**
         * Static; each request replaces whatever earlier requests left here.
         */
        public static String result = "";


        public static String data() {
            return result;
        }


        @Override
        protected Object doInBackground(Object[] objects) {
            // Cleared first so a failed request leaves "" rather than an earlier reply.
            result = "";
            try {

                URL url = new URL(aepsURLine);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                try {
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.connect();
                    // Only the first line of the response is used. An empty response leaves the
                    // result empty.
                    Scanner s = new Scanner(httpURLConnection.getInputStream());
                    try {
                        // processing server's returned data
                        result = s.hasNextLine() ? s.nextLine() : "";
                    } finally {
                        s.close();
                    }
                } finally {
                    // The nested finally blocks close the Scanner and then disconnect, even when
                    // reading throws.
                    httpURLConnection.disconnect();
                }


            } catch (IOException e) {
                // An IOException is printed and swallowed; result stays "" and onPostExecute skips
                // loading.
                e.printStackTrace();
            }
            return null;
        }
    }
}
