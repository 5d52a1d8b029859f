/*
 * A RecyclerView adapter that binds each transaction report row into a view holder, colours the
 * status text by value and shows a print button only on successful rows. Tapping print writes a
 * query URL for that row into the static aepsURLine and runs Async in the background to fetch one
 * line of text. On the main thread that line is appended to aepsmainurl to form the static
 * aepsurl, and doaepsWebViewPrintcreditcard loads that page in an off-screen WebView and sends it
 * to the system print service once loaded. The static fields aepsURLine, aepsurl and Async.result
 * carry data between these steps, so every adapter instance shares them.
 */
package com.pelrorix;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.example.commonutils.SafeClickListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

public class AdapterFinoMATMRpt extends RecyclerView.Adapter<AdapterFinoMATMRpt.MyViewHolder> {

    /**
     * Held by reference with no copy, so getItemCount and onBindViewHolder see whatever list the
     * caller passed in.
     */
    private final ArrayList<FinoMATMReportGeSe> serviceArray;
    private final Context context;
    /**
     * Layout inflated for every row; it must contain every view id MyViewHolder looks up, or the
     * fields stay null.
     */
    private final int resourceLay;
    BaseActivity baseActivity;

    /**
     * Written in onPostExecute and then read by loadUrl in doaepsWebViewPrintcreditcard.
     */
    static String aepsurl;
    static String aepsmainurl = "https://www.reports.example/fronttest/";
    /**
     * Holds the off-screen WebView while its page loads, because the view is never attached to a
     * layout; onPageFinished clears it after printing.
     */
    private WebView mWebView;
    /**
     * Request URL that Async.doInBackground reads; it is set just before execute().
     */
    public static String aepsURLine = "";
    public String aepsdata = "";

    public AdapterFinoMATMRpt(Context context, ArrayList<FinoMATMReportGeSe> serviceArray, int resourceLay) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;

    }

    @NonNull
    @Override
    public AdapterFinoMATMRpt.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        final View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
        return new AdapterFinoMATMRpt.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder viewHolder, int position) {

        // Reads the holder's current adapter position instead of the position parameter;
        // RecyclerView reports NO_POSITION (-1) while a holder is not tied to an item.
        final FinoMATMReportGeSe list = serviceArray.get(viewHolder.getAdapterPosition());

        viewHolder.txttrno.setText(list.getTrno());
        viewHolder.txttrndate.setText(list.getTrndate());
        viewHolder.txtrrn.setText(list.getRrn());
        viewHolder.txtcardno.setText(list.getCardno());
        viewHolder.txtabbal.setText(list.getAbbal());
        viewHolder.txtamount.setText(list.getAmount());
        viewHolder.txtdisc_p.setText(list.getDisc_p());
        viewHolder.txtdisc_r.setText(list.getDisc_r());
        viewHolder.txtstatus.setText(list.getStatus());
        viewHolder.txtmode.setText(list.getMode());
        viewHolder.txttid.setText(list.gettrnid());
        viewHolder.txtchipdata.setText(list.getChd());
        viewHolder.txtfmno.setText(list.getmobno());

        // Statuses are matched case-insensitively, and getStatus() must not be null. A status
        // outside these six gets the TextView's default colour. Only the Success branch makes
        // btnprint visible.
        viewHolder.btnprint.setVisibility(View.GONE);
        if (list.getStatus().equalsIgnoreCase("PENDING")) {
            viewHolder.txtstatus.setTextColor(Color.BLUE);
            viewHolder.txtstatus.setText(list.getStatus());
        } else if (list.getStatus().equalsIgnoreCase("Success")) {
            viewHolder.txtstatus.setTextColor(Color.rgb(0, 100, 0));

            ///for green rgba(0,100,0,1)
            viewHolder.txtstatus.setText(list.getStatus());
            // Because the button is hidden before this chain on every bind, a recycled holder that
            // last showed a Success row does not keep the button for another status.
            viewHolder.btnprint.setVisibility(View.VISIBLE);
        } else if (list.getStatus().equalsIgnoreCase("Failed")) {
            viewHolder.txtstatus.setTextColor(Color.RED);
            viewHolder.txtstatus.setText(list.getStatus());
        } else if (list.getStatus().equalsIgnoreCase("Hold")) {
            viewHolder.txtstatus.setTextColor(Color.YELLOW);
            viewHolder.txtstatus.setText(list.getStatus());
        } else if (list.getStatus().equalsIgnoreCase("Refunded")) {
            viewHolder.txtstatus.setTextColor(Color.MAGENTA);
            viewHolder.txtstatus.setText(list.getStatus());
        } else if (list.getStatus().equalsIgnoreCase("Under Queue")) {
            viewHolder.txtstatus.setTextColor(Color.CYAN);
            viewHolder.txtstatus.setText(list.getStatus());
        } else {
            // Restores the colour captured in the constructor, so a recycled holder does not keep
            // the colour of a previous row.
            viewHolder.txtstatus.setTextColor(viewHolder.defaultStatusColors);
            viewHolder.txtstatus.setText(list.getStatus());
        }

        // A new listener is set on every bind and captures this row's item, so a recycled holder
        // prints the row it currently shows.
        viewHolder.btnprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SafeClickListener.checkValidation()) {
                    baseActivity = new BaseActivity();

                    // Async takes no arguments and reads this static field when doInBackground
                    // starts, so it must be written before execute().
                    aepsURLine = "https://www.reports.example/fronttest/FMATMTrnRep.aspx?Call=SETR&TID=" + list.gettrnid() + "&MID=" + ResponseString.getMemberId();
                    // AsyncTask runs onPostExecute on the main thread after doInBackground, which
                    // is why the WebView can be created there.
                    new Async() {
                        @Override
                        protected void onPostExecute(Object o) {
                            aepsdata = Async.data();
                            // An empty result, from a missing line or a caught IOException, skips
                            // printing and shows no message; a line "x.aspx" would give aepsurl =
                            // aepsmainurl + "x.aspx".
                            if (!aepsdata.equals("")) {
                                aepsurl = aepsmainurl + aepsdata;
                                doaepsWebViewPrintcreditcard(aepsurl);
                            }
                        }
                    }.execute();

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    /**
     * Looks up every row view once per inflated layout, so binding only sets text and colours.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txttrno, txttrndate, txtrrn, txtcardno, txtabbal, txtamount, txtdisc_p, txtdisc_r, txtstatus, txttid, txtmode, txtfmno, txtchipdata;
        Button btnprint;
        ColorStateList defaultStatusColors;

        public MyViewHolder(View view) {
            super(view);

            txttrno = view.findViewById(R.id.trn_id);
            txttrndate = view.findViewById(R.id.trn_date);
            txtrrn = view.findViewById(R.id.trn_rrn);
            txtcardno = view.findViewById(R.id.trn_cardno);
            txtabbal = view.findViewById(R.id.trn_abbal);
            txtamount = view.findViewById(R.id.trn_amt);
            txtdisc_p = view.findViewById(R.id.disc_P);
            txtdisc_r = view.findViewById(R.id.disc_R);
            txtstatus = view.findViewById(R.id.status);
            // Captured right after lookup, before any bind recolours the view, so it holds the
            // layout's own colours.
            defaultStatusColors = txtstatus.getTextColors();
            txttid = view.findViewById(R.id.trnid);
            txtmode = view.findViewById(R.id.txt_mode);
            txtfmno = view.findViewById(R.id.txt_finomobno);
            txtchipdata = view.findViewById(R.id.txt_chd);
            btnprint = view.findViewById(R.id.btn_print);
        }
    }

    /**
     * Sends a GET to aepsURLine and stores the first line of the body in the static result. An
     * IOException is only logged, and result is left empty.
     */
    public static class Async extends AsyncTask {
        /**
         * Static, so the main-thread onPostExecute reads it through data(); all tasks share this
         * single value.
         */
        public static String result = "";

        public static String data() {
            return result;
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            // Reset first so that a failed request leaves "" instead of the previous response.
            result = "";
            HttpURLConnection con = null;
            try {
                URL mobile = new URL(aepsURLine);
                con = (HttpURLConnection) mobile.openConnection();
                con.setRequestMethod("GET");
                con.connect();
                Scanner sc = new Scanner(con.getInputStream());
                try {
                    // Only the first line of the body is kept; an empty body gives "".
                    result = sc.hasNextLine() ? sc.nextLine() : "";
                } finally {
                    sc.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (con != null) {
                    // Runs after both success and IOException, releasing the connection.
                    con.disconnect();
                }
            }
            // The answer travels through the static result, so the argument onPostExecute receives
            // is null.
            return null;
        }
    }

    public void doaepsWebViewPrintcreditcard(final String url) {
        // The dialog opened here is closed in onPageFinished after the print job is started.
        BasePage.showProgressDialog(context);
        WebView aepsWebView = new WebView(context);

        // Layer type 2 is View.LAYER_TYPE_HARDWARE.
        aepsWebView.setLayerType(2, null);
        aepsWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        aepsWebView.getSettings().setJavaScriptEnabled(true);
        aepsWebView.getSettings().setAllowContentAccess(true);
        aepsWebView.getSettings().setAllowFileAccess(true);
        aepsWebView.getSettings().setDatabaseEnabled(true);
        aepsWebView.getSettings().setDomStorageEnabled(true);
        aepsWebView.getSettings().setLoadWithOverviewMode(false);
        aepsWebView.getSettings().setUseWideViewPort(true);

        aepsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps redirects loading inside this same WebView, so the page
                // that finally loads is the one printed.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Printing starts only once the page has finished loading, so the print adapter
                // sees the rendered content.
                aepscreateWebPrintJob(context, view);
                BasePage.closeProgressDialog();
                mWebView = null;
            }
        });

        // loads the static aepsurl field, not the parameter
        aepsWebView.loadUrl(aepsurl);
        mWebView = aepsWebView;
    }

    private void aepscreateWebPrintJob(Context ctx, WebView view) {

        PrintManager printManager = (PrintManager) ctx.getSystemService(Context.PRINT_SERVICE);
        // "Document" is the print job's name; PrintManager then shows the system print dialog.
        PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter("Document");
        // Default attributes leave paper size and other choices to the user in that dialog.
        printManager.print("Document", printAdapter, new PrintAttributes.Builder().build());
    }


}
