/*
 * Binds report rows into the aeps_credit_report_row layout, changing labels and visible sections
 * according to the adapter's sertype and colouring each row by its status. On a "Success" row the
 * download button builds a receipt. For sertype "43" the receipt is inline HTML
 * (doaepsWebViewPrint). For "25" and "52" it is a query-string page under aepsmainurl
 * (doaepsWebViewPrintcreditcard). Both paths load an off-screen WebView, and its onPageFinished
 * callback sends that view to the system PrintManager and closes the progress dialog. The static
 * strings aepsURLine, result and aepsmainurl are shared by every adapter instance and by the
 * DownloadPDFmage task, which fetches a path and hands it to the same URL printing path.
 */
package com.pelrorix;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.Beans.Currancy;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.TimeZone;

public class AepsreportAdapter extends RecyclerView.Adapter<AepsreportAdapter.ReportViewHolder> {
    /**
     * aepsdata is reset to empty at the start of every URL receipt print.
     */
    public String data="",aepsdata="";

    public static String URLine = "https://www.northwind.example/web/CommonTrnRep.aspx?Call=SETR&TID=";
    /**
     * Static, so all adapters share it: each "25" or "52" download tap overwrites it with the
     * receipt page path, and DownloadPDFmage reads it as its request address.
     */
    public static String aepsURLine = "";
    public static String creditURLine = "";
    /**
     * Cleared at the start of each URL receipt print. DownloadPDFmage declares its own field with
     * the same name, so inside that task "result" does not refer to this one.
     */
    public static String result = "";
    /**
     * Set right after a receipt load starts and cleared in onPageFinished, so it holds the most
     * recent off-screen WebView while that page is still loading.
     */
    private WebView mWebView;
    /**
     * Base address for both the URL receipts and the path returned to DownloadPDFmage; aepsurl
     * holds the last full address that task built.
     */
    static String trnid,aepsmainurl = "https://www.northwind.example/web/",aepsurl;
    static String mid;
    String trn;
    /**
     * Instance-wide rather than per row, so it is overwritten with the stripped number at every
     * bind for sertypes "25" and "52".
     */
    String newadhar="";
    private final BasePage baseP = new BasePage();
    private final List<AepsreportGese> mList;
    private final Context con;
    private final String sertype;

    /**
     * The given list is stored as is, not copied. sertype must be non-null because every bind
     * compares it with equals.
     */
    public AepsreportAdapter(ArrayList<AepsreportGese> Ldata, Context c, String sertype) {
        mList = Ldata;
        con= c;
        this.sertype=sertype;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.aeps_credit_report_row, parent, false);

        return new ReportViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        AepsreportGese list = mList.get(position);

        holder.Tv_TrnID.setText(list.getTrnID());
        holder.Tv_TrnDate.setText(list.getTrnDate());

        holder.Tv_CustMobile.setText(list.getCustMobile());
        holder.Tv_Rrn.setText(list.getRrn());
        holder.Tv_Bankname.setText(list.getBankname());

        holder.Tv_Aadharno.setText(list.getAadharNo());

        holder.Tv_Cardholder.setText(list.getUdf3());

        holder.Tv_Amount.setText(list.getAmount());
        holder.Tv_ACbal.setText(list.getAcBal());
        // The raw balance is shown first and then replaced with its "ACC Bal:" prefix removed,
        // e.g. "ACC Bal:1500.00" becomes "1500.00". getAcBal() must not be null.
        String newACCbalString= list.getAcBal().replace("ACC Bal:", "");
        holder.Tv_ACbal.setText(newACCbalString);
        trn= holder.Tv_ACbal.getText().toString();
        // Plain suffix and prefix formatting: a discount of "2.5" shows as "2.5%", and an amount
        // of "10" shows as "Rs : 10".
        holder.Tv_Discount_P.setText(list.getDiscount_P() + "%");
        holder.Tv_Discount_R.setText("Rs : " + list.getDiscount_R());
        // sertype is fixed for the adapter's lifetime, so these visibility and label changes are
        // the same for every row, and a recycled holder never carries another layout mode.
        if(sertype.equals("43")){
            holder.layaccbal.setVisibility(View.GONE);
            holder.Tv_Aadharno.setText(list.getAadharNo());
            holder.txtaadharno.setText(con.getResources().getString((com.example.commonutils.R.string.txt_cardno)));
            holder.trcardhdnm.setVisibility(View.VISIBLE);
        }
        // Drops the "UID:" prefix, so "UID:1234" is shown as "1234". This branch also hides the
        // card-holder row and the charge section.
        if(sertype.equals("25")){
            newadhar= list.getAadharNo().replace("UID:", "");
            holder.Tv_Aadharno.setText(newadhar);
            holder.txtaadharno.setText(con.getResources().getString((com.example.commonutils.R.string.uid)));
            holder.trcardhdnm.setVisibility(View.GONE);
            holder.layout_showcharge.setVisibility(View.GONE);
        }
        // Only the prefix is stripped here; the label and the visible sections stay as the layout
        // defines them.
        if(sertype.equals("52")){
            newadhar= list.getAadharNo().replace("UID:", "");
            holder.Tv_Aadharno.setText(newadhar);
        }

        // Status matching ignores case, so "success" and "SUCCESS" both turn dark green. The text
        // is set in every branch, including the fallback.
        if(list.getStatusText().equalsIgnoreCase("PENDING")){
            holder.Tv_StatusText.setTextColor(Color.BLUE);
            holder.Tv_StatusText.setText(list.getStatusText());
        } else if(list.getStatusText().equalsIgnoreCase("Success")){
            holder.Tv_StatusText.setTextColor(Color.rgb(0, 100, 0));
            holder.Tv_StatusText.setText(list.getStatusText());
        }else if(list.getStatusText().equalsIgnoreCase("Failed")){
            holder.Tv_StatusText.setTextColor(Color.RED);
            holder.Tv_StatusText.setText(list.getStatusText());
        }
        else if(list.getStatusText().equalsIgnoreCase("Hold")){
            holder.Tv_StatusText.setTextColor(Color.parseColor("#CA9400"));
            holder.Tv_StatusText.setText(list.getStatusText());
        }
        else if(list.getStatusText().equalsIgnoreCase("Refunded")){
            holder.Tv_StatusText.setTextColor(Color.MAGENTA);
            holder.Tv_StatusText.setText(list.getStatusText());
        }
        else if(list.getStatusText().equalsIgnoreCase("Under Queue")){
            holder.Tv_StatusText.setTextColor(Color.CYAN);
            holder.Tv_StatusText.setText(list.getStatusText());
        }
        else {
            // The fallback restores the colour captured when the holder was created. Without it, a
            // recycled view would keep the colour of the row it last showed.
            holder.Tv_StatusText.setTextColor(holder.defaultStatusColors);
            holder.Tv_StatusText.setText(list.getStatusText());
        }


        // The receipt button appears only for "Success" rows and is hidden in every other case, so
        // a recycled view cannot keep the button from an earlier row.
        if(list.getStatusText().equalsIgnoreCase("Success")){
            holder.imgdownload.setVisibility(View.VISIBLE);
        }else{
            holder.imgdownload.setVisibility(View.GONE);
        }

        // Computed at each bind and captured by the click listener below; it is sent to the page
        // as AmtToWord.
        final String wordamount = Currancy.convertToIndianCurrency(list.getAmount());
        // Built as first name, one space, then last name, from the logged-in member's stored
        // response.
        final String membername = ResponseString.getFirstName() + " " +  ResponseString.getLastName();
        holder.imgdownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!SafeClickListener.checkValidation()) return;
                holder.Tv_ACbal.getText().toString();
                // The "43" receipt gets an empty account balance. getUdf1() ends up only inside an
                // HTML comment in the receipt, so it is not printed.
                if(sertype.equals("43")) {
                    doaepsWebViewPrint(con, list.getTrnID(), list.getTrnDate(), list.getCustMobile(),list.getBankname(),list.getStatusText(), list.getAmount(),list.getAadharNo(),"",list.getRrn(),list.getUdf1(),sertype);
                }
                if(sertype.equals("25")) {
                    // Each value goes through Uri.encode, so "A&B" is sent as "A%26B" and cannot
                    // split the query. This branch and the "52" one differ only in the SerPro
                    // value. Both send newACCbalString as both Accountbal and AccBal.
                    aepsURLine = "AadhaarpayRec.html?SerPro=Aeps&TrnID=" + Uri.encode(list.getTrnID()) + "&CustID=" + Uri.encode(list.getCustMobile()) + "&BankNM=" + Uri.encode(list.getBankname()) + "&BankRefNo=" + Uri.encode(list.getRrn()) + "&AadhaarNo=" + Uri.encode(list.getAadharNo().replace("UID:", "")) + "&Accountbal=" + Uri.encode(newACCbalString) + "&Amount=" + Uri.encode(list.getAmount()) + "&TransDate=" + Uri.encode(list.getTrnDate()) + "&Status=" + Uri.encode(list.getStatusText()) + "&CCare=" + Uri.encode(ResponseString.getMobno()) + "&FirmName=" + Uri.encode(ResponseString.getFirm()) + "&AccBal=" + Uri.encode(newACCbalString) + "&BankName=" + Uri.encode(list.getBankname()) + "&AmtToWord=" + Uri.encode(wordamount) +"&TrnRefID=" + Uri.encode(list.getTRNRef()) + "&MemberName=" + Uri.encode(membername) + "&FirmAddress=" + Uri.encode(ResponseString.getFirmAddress());
                    // The full address is the fixed base plus this relative page path.
                    doaepsWebViewPrintcreditcard(aepsmainurl+aepsURLine);
                }
                if(sertype.equals("52")) {
                    aepsURLine = "AadhaarpayRec.html?SerPro=Aadhar Pay&TrnID=" + Uri.encode(list.getTrnID()) + "&CustID=" + Uri.encode(list.getCustMobile()) + "&BankNM=" + Uri.encode(list.getBankname()) + "&BankRefNo=" + Uri.encode(list.getRrn()) + "&AadhaarNo=" + Uri.encode(list.getAadharNo().replace("UID:", "")) + "&Accountbal=" + Uri.encode(newACCbalString) + "&Amount=" + Uri.encode(list.getAmount()) + "&TransDate=" + Uri.encode(list.getTrnDate()) + "&Status=" + Uri.encode(list.getStatusText()) + "&CCare=" + Uri.encode(ResponseString.getMobno()) + "&FirmName=" + Uri.encode(ResponseString.getFirm()) + "&AccBal=" + Uri.encode(newACCbalString) + "&BankName=" + Uri.encode(list.getBankname()) + "&AmtToWord=" + Uri.encode(wordamount) +"&TrnRefID=" + Uri.encode(list.getTRNRef()) + "&MemberName=" + Uri.encode(membername) + "&FirmAddress=" + Uri.encode(ResponseString.getFirmAddress());
                    doaepsWebViewPrintcreditcard(aepsmainurl+aepsURLine);
                }
            }
        });

        // Every bind resets the charge to its hidden state. Otherwise a recycled holder would
        // still show the charge another row had revealed.
        holder.tvshowcharge.setVisibility(View.VISIBLE);
        holder.tv_trncharge.setVisibility(View.GONE);
        // Tapping "show" swaps in the charge text, and tapping that text (below) swaps back, so
        // exactly one of the two views is visible at a time.
        holder.tvshowcharge.setOnClickListener(view -> {
            if(!SafeClickListener.checkValidation()) return;
            holder.tvshowcharge.setVisibility(View.GONE);
            holder.tv_trncharge.setVisibility(View.VISIBLE);
            holder.tv_trncharge.setText(list.getCharge());
        });

        holder.tv_trncharge.setOnClickListener(view -> {
            if(!SafeClickListener.checkValidation()) return;
            holder.tvshowcharge.setVisibility(View.VISIBLE);
            holder.tv_trncharge.setVisibility(View.GONE);
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up each child view once per inflated row; binds then reuse these references.
     */
    static class ReportViewHolder extends RecyclerView.ViewHolder {

        private final TextView Tv_TrnID,Tv_TrnDate,Tv_CustMobile,Tv_Rrn,Tv_Bankname,Tv_Aadharno,Tv_Cardholder,Tv_Amount,Tv_ACbal,Tv_Discount_P,tvshowcharge,tv_trncharge;
        private final TextView Tv_Discount_R,Tv_StatusText,txtaadharno;
        Button imgdownload;
        LinearLayout layaccbal;
        LinearLayout trcardhdnm;
        LinearLayout layout_showcharge;
        ColorStateList defaultStatusColors;

        ReportViewHolder(View v) {
            super(v);
            Tv_TrnID = v.findViewById(R.id.trn_id);
            Tv_TrnDate = v.findViewById(R.id.trn_date);
            Tv_CustMobile = v.findViewById(R.id.cust_no);
            Tv_Rrn = v.findViewById(R.id.Rrn);
            Tv_Bankname = v.findViewById(R.id.bankname);
            Tv_Aadharno = v.findViewById(R.id.adharno);
            Tv_Cardholder = v.findViewById(R.id.caedholdername);
            Tv_Amount = v.findViewById(R.id.amount);
            Tv_ACbal = v.findViewById(R.id.abbal);
            Tv_Discount_P = v.findViewById(R.id.Discount_P);
            Tv_Discount_R = v.findViewById(R.id.Discount_R);
            Tv_StatusText = v.findViewById(R.id.status);
            // Captured before any bind changes the colour, so it is the colour from the layout and
            // serves as the fallback for unknown statuses.
            defaultStatusColors = Tv_StatusText.getTextColors();
            txtaadharno = v.findViewById(R.id.txtaadharno);
            imgdownload=v.findViewById(R.id.downloadrecip);
            layaccbal = v.findViewById(R.id.layaccbal);
            trcardhdnm = v.findViewById(R.id.trcardhdnm);
            tvshowcharge = v.findViewById(R.id.tvshowcharge);
            tv_trncharge = v.findViewById(R.id.tv_trncharge);
            layout_showcharge = v.findViewById(R.id.layout_showcharge);

        }
    }
        /**
         * Builds a receipt from the given values, with each one HTML-escaped by html(), and
         * renders it in an off-screen WebView. The print job starts only after the page finishes
         * loading, which is also when the progress dialog shown here is closed. In this adapter it
         * is called only with sertype "43".
         */
        public void doaepsWebViewPrint(final Context context, final String trnId, final String trnDate, final String custMobile, final String bankName, final String status, final String amount, final String aadharNo, final String accBal, final String rrn, final String aepstcash,final String sertype) {
        BasePage.showProgressDialog(context);

        WebView myWebView = new WebView(context);
        myWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {

                createWebPrintJob(context, view);
                BasePage.closeProgressDialog();
                mWebView = null;
            }

            // Returning false lets the WebView load any navigation itself instead of passing it to
            // another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
            Calendar calendar = Calendar.getInstance();

            calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            int typeYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to give the usual month number.
            int typeMonth = calendar.get(Calendar.MONTH) + 1;
            int typeDay = calendar.get(Calendar.DATE);

            int typeHour = calendar.get(Calendar.HOUR_OF_DAY);
            int typeMinute = calendar.get(Calendar.MINUTE);
            int typeSecond = calendar.get(Calendar.SECOND);

            // The parts are not zero-padded, so minute 7 shows as "7", not "07".
            String typeTime = typeDay + "/" + typeMonth + "/" + typeYear + "/" + typeHour + ":" + typeMinute + ":" + typeSecond;

        String receipt="<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <title>Payment Receipt</title>\n" +
                "    <style>\n" +
                "        body {\n" +
                "            font-family: Arial, sans-serif;\n" +
                "            text-align: center;\n" +
                "        }\n" +
                "        .receipt-container {\n" +
                "            width: 300px;\n" +
                "            margin: auto;\n" +
                "            border: 1px solid black;\n" +
                "            padding: 10px;\n" +
                "            border-radius: 10px;\n" +
                "        }\n" +
                "        .receipt-header img {\n" +
                "            width: 100px;\n" +
                "            height: 34px;\n" +
                "        }\n" +
                "        table {\n" +
                "            width: 100%;\n" +
                "            border-collapse: collapse;\n" +
                "            margin-top: 10px;\n" +
                "        }\n" +
                "        td {\n" +
                "            padding: 5px;\n" +
                "            font-size: 12px;\n" +
                "        }\n" +
                "        tr {\n" +
                "            border-bottom: 1px solid black;\n" +
                "        }\n" +
                "        .note {\n" +
                "            font-size: 10px;\n" +
                "            margin-top: 10px;\n" +
                "        }\n" +
                "    </style>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <div class=\"receipt-container\">\n" +
                "        <div class=\"receipt-header\">\n" +
                "            <img src=\"file:///android_asset/images/icon.png\" alt=\"Northwind\">\n" +
                "            <h3>PAYMENT RECEIPT</h3>\n" +
                "            <p>Customer Care: <span id=\"txtCCare\">undefined</span></p>\n" +
                "        </div>\n" +
                "        <table>\n" +
                "            <tr style=\"border: none;padding:0px;\">\n" +
                "                            <td class=\"newStyle2\" style=\"font-size: 12px;\"> Txn No.</td>\n" +
                "                            <td class=\"auto-style2\">:</td>\n" +
                "                            <td id=\"TrnID\" colspan=\"2\" style=\"font-size: 12px;\">" + html(trnId) + "</td>\n" +
                "                        </tr>\n" +
                "                        <tr style=\"border: 0px;\">\n" +
                "                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Txn Date</td>\n" +
                "                            <td class=\"auto-style2\">:</td>\n" +
                "                            <td id=\"txtTxDate\" colspan=\"2\" style=\"font-size: 12px;\">" + html(trnDate) + "</td>\n" +
                "                        </tr>\n" +
                "                        <tr style=\"border: none;\">\n" +
                "                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Cust ID/No</td>\n" +
                "                            <td class=\"auto-style2\">:</td>\n" +
                "                            <td id=\"CustomerID\" style=\"font-size: 12px;\">" + html(custMobile) + "</td>\n" +
                "                        </tr>\n" +
                "                        <tr style=\"border: none;\" id=\"divBankName\">\n" +
                "                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Bank Name</td>\n" +
                "                            <td class=\"auto-style2\">:</td>\n" +
                "                            <td id=\"BankNM\" style=\"font-size: 12px;\">" + html(bankName) + "</td>\n" +
                "                        </tr>\n" +
                "                        <tr style=\"border: none;\">\n" +
                "                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Bank Ref No</td>\n" +
                "                            <td class=\"auto-style2\">:</td>\n" +
                "                            <td id=\"BankReferenceNo\" style=\"font-size: 12px;\">" + html(rrn) + "</td>"+"</tr>\n";

        // "43" adds one row labelled Credit Card No, and "25" adds Aadhaar No and Account Bal
        // rows. Any other sertype adds neither, so the table goes straight from Bank Ref No to
        // Amount.
        if (sertype.equals("43") && !sertype.equals("25")){
            receipt += "                <tr style=\"border: none;\" id=\"divAdharNo\">\n" +
            "                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Credit Card No</td>\n" +
            "                            <td class=\"auto-style2\">:</td>\n" +
            "                            <td id=\"AadhaarNo\" style=\"font-size: 12px;\">" + html(aadharNo) + "</td>\n" +
            "                        </tr>\n";
        }
        if (sertype.equals("25")&& !sertype.equals("43")){
            receipt+= "                        <tr style=\"border: none;\" id=\"divAdharNo\">\n" +
                "                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Aadhaar No</td>\n" +
                "                            <td class=\"auto-style2\">:</td>\n" +
                "                            <td id=\"AadhaarNo\" style=\"font-size: 12px;\">" + html(aadharNo) + "</td>\n" +
                "                        </tr>\n" +
                "                        <tr style=\"border: none;\" id=\"divAccBal\">\n" +
                "                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Account Bal</td>\n" +
                "                            <td class=\"auto-style2\">:</td>\n" +
                "                            <td id=\"Accountbal\" style=\"font-size: 12px;\">" + html(accBal) + "</td>\n" +
                "                        </tr>\n";
        }
        // The Amount and Status rows are always added. The Transaction Type row sits inside an
        // HTML comment, so the WebView does not render it.
        receipt+= "                        <tr style=\"border: none;\">\n" +
                "                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Amount</td>\n" +
                "                            <td class=\"auto-style2\">:</td>\n" +
                "                            <td id=\"Amount\" style=\"font-size: 12px;\">" + html(amount) + "</td>\n" +
                "                        </tr>\n" +
                "                        <tr style=\"border: none;\">\n" +
                "                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Status</td>\n" +
                "                            <td class=\"auto-style2\">:</td>\n" +
                "                            <td id=\"txtStatus\" style=\"font-size: 12px;\">" + html(status) + "</td>\n" +
                "                        </tr>\n" +
                "                        <!--<tr style=\"border: none;\">\n" +
                "                            <td class=\"newStyle2\" style=\"font-size: 12px;\">Transaction Type</td>\n" +
                "                            <td class=\"auto-style2\">:</td>\n" +
                "                            <td id=\"txtType\" style=\"font-size: 12px;\">" + html(aepstcash) + "</td>\n" +
                "                        </tr>-->\n" +
                "            <tr>\n" +
                "                <td style=\"text-align: right; font-size:10px;\" id=\"txtFooter\">\n" +
                "                    <font name=\"Times new Roman\">\n" +
                "                        <p class=\"newStyle1\"></p>\n" +
                "                    </font>\n" +
                "                </td>\n" +
                "            </tr>\n" +
                "        </table>\n" +
                "        <p class=\"note\">Note: Payment may take 24 hours to reflect in your statement.<br>Thanks for your business!</p>\n" +
                "    </div>\n" +
                "</body>\n" +
                "</html>\n";

        // With a null base URL the HTML is loaded as data; onPageFinished fires once rendering
        // finishes, and that starts the print.
        myWebView.loadDataWithBaseURL(null,receipt, "text/HTML", "UTF-8", null);


        mWebView = myWebView;
    }


    /**
     * Prints a remote receipt page. It clears the shared result and aepsdata strings, shows the
     * progress dialog, and loads the URL in a new off-screen WebView with JavaScript and DOM
     * storage enabled. When the page finishes loading, the view is printed and the dialog is
     * closed.
     */
    public void doaepsWebViewPrintcreditcard(final String url) {
        result = "";
        aepsdata = "";
        BasePage.showProgressDialog(con);

        WebView myWebView = new WebView(con);
        myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setAllowContentAccess(true);
        myWebView.getSettings().setAllowFileAccess(true);
        myWebView.getSettings().setDatabaseEnabled(true);
        myWebView.getSettings().setDomStorageEnabled(true);

        myWebView.getSettings().setLoadWithOverviewMode(false);
        // Wide viewport on with overview mode off means the page uses its own viewport width and
        // does not start zoomed out to fit.
        myWebView.getSettings().setUseWideViewPort(true);
        myWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                // Printing has to wait until here, because the print adapter captures what the
                // WebView has rendered.
                aepscreateWebPrintJob(con, view);
                BasePage.closeProgressDialog();
                mWebView = null;
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });


        myWebView.loadUrl(url);




        mWebView = myWebView;
    }

    /**
     * String.valueOf turns null into the text "null", so a missing field prints as "null" instead
     * of throwing. Escaping turns "A&B" into "A&amp;B".
     */
    private static String html(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    private void aepscreateWebPrintJob(Context context, WebView webView) {

        PrintManager printManager = (PrintManager) context
                .getSystemService(Context.PRINT_SERVICE);

        // Opens the system print flow for the loaded page, using the job name "Document" and
        // default attributes; the user chooses the printer or PDF output there.
        printManager.print("Document",
                webView.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());

    }

    private void createWebPrintJob(Context context, WebView webView) {

        PrintManager printManager = (PrintManager) context
                .getSystemService(Context.PRINT_SERVICE);

        // Works the same way as aepscreateWebPrintJob; it is used by the inline HTML receipt path.
        printManager.print("Document",
                webView.createPrintDocumentAdapter("Document"), new PrintAttributes.Builder().build());

    }

    /**
     * Runs a GET on aepsURLine in the background and reads the first line of the response as a
     * path. Back on the main thread, it loads aepsmainurl plus that path through
     * doaepsWebViewPrintcreditcard. It shows its own progress dialog while running.
     */
    private class DownloadPDFmage extends AsyncTask<String, Void, String> {
        String result;
        ProgressDialog mProgressDialog;

        public DownloadPDFmage(String result) {
            // This starting value is replaced by the first response line when the request
            // succeeds.
            this.result = result;
        }

        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog = new ProgressDialog(con);
            mProgressDialog.setTitle("Download Image");
            mProgressDialog.setMessage("Loading...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // Reads the shared static value when the background work runs, so a download tap
                // made in the meantime changes which address is requested.
                URL url = new URL(aepsURLine);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                try {
                    connection.setRequestMethod("GET");
                    connection.connect();

                    // Only the first line of the response is used. Any further lines are ignored,
                    // and an empty response gives an empty path.
                    Scanner s = new Scanner(connection.getInputStream());
                    try {
                        result = s.hasNextLine() ? s.nextLine() : "";
                    } finally {
                        s.close();
                    }
                } finally {
                    // The connection is released in a finally block even when reading throws; the
                    // Scanner is closed first by the inner finally.
                    connection.disconnect();
                }
                return result;
            } catch (IOException e) {
                e.printStackTrace();
                // On any I/O failure the path is empty, so onPostExecute loads aepsmainurl by
                // itself.
                return "";
            }
        }

        @Override
        protected void onPostExecute(String result){
            try {
                // onPostExecute runs on the main thread, which is where the WebView in
                // doaepsWebViewPrintcreditcard must be created.
                aepsurl=aepsmainurl+result;
                doaepsWebViewPrintcreditcard(aepsurl);

            }catch (Exception e){
                e.printStackTrace();
            }
            // The dialog is dismissed after the try block, so it closes even when starting the
            // load throws.
            mProgressDialog.dismiss();
        }
    }
}
