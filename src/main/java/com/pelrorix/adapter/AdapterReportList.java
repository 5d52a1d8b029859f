/*
 * Shows a grid of report and menu tiles built from a list of listview_data items, and sends each
 * tap to a screen or action by comparing the tapped item's name with string resources.
 * onCreateViewHolder inflates a tile, and onBindViewHolder fills its icon and title and attaches
 * the click listener that does the routing. Most branches start an activity, play a slide-in
 * animation and finish the host, so the context must be an Activity. The last-recharge and
 * member-outstanding tiles first run a server task and only navigate when ResponseString reports
 * status code "0"; otherwise they show its message as an error toast.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskLastRecharge;
import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.LastRechargeCallback;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.crashlytics.android.Crashlytics;
import com.pelrorix.AEPSRptInput;
import com.pelrorix.AepsReport;
import com.pelrorix.Beans.listview_data;
import com.pelrorix.ChangePwd;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.CreditCardReort;
import com.pelrorix.DiscountMatrixDialog;
import com.pelrorix.EarningReport;
import com.pelrorix.Fino_MatmReport;
import com.pelrorix.InsuranceReport;
import com.pelrorix.LastRecharge;
import com.pelrorix.MemberDiscLedgerReportInput;
import com.pelrorix.MemberLedger;
import com.pelrorix.MemberList;
import com.pelrorix.MemberOutstanding;
import com.pelrorix.MyLedger;
import com.pelrorix.New_KYCUpload;
import com.pelrorix.OSerRptInput;
import com.pelrorix.R;
import com.pelrorix.ScanQRPayReportInput;
import com.pelrorix.SelfBankMaster;
import com.pelrorix.TopupList;
import com.pelrorix.TransactionReportInput;
import com.pelrorix.TransactionStatus;
import com.pelrorix.settingList;

import java.util.ArrayList;

public class AdapterReportList extends RecyclerView.Adapter<AdapterReportList.ViewHolder> {
    /**
     * Used to start activities, read string resources and show toasts; the click handlers cast it
     * to Activity, so it must be the hosting Activity.
     */
    private final Context context;
    /**
     * Held by reference and read at bind, click and count time, so changes to this list reach the
     * grid only after the matching notify call.
     */
    private final ArrayList<listview_data> data;

    /**
     * The list is not copied; the caller and the adapter share it.
     */
    public AdapterReportList(Context context, ArrayList<listview_data> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Inflates with the parent for layout params but without attaching, because RecyclerView adds
     * the row to the parent itself.
     */
    @Override
    public AdapterReportList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row;
        // Inflate the grid row layout.
        row = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_operator_row_grid, parent, false);

        // This will return the ViewHolder onto onBindViewHolder(), below.
        return new AdapterReportList.ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(AdapterReportList.ViewHolder holder, int position) {
        // Each tile's title and icon come straight from the item at this position; getPhoto must
        // return a drawable resource id.
        listview_data gridview_model = data.get(position);
        holder.txtTitle.setText(gridview_model.getName());
        holder.imgIcon.setImageResource(gridview_model.getPhoto());
        // One listener per bind; rebinding a recycled holder replaces the previous listener, so a
        // tile never keeps a stale handler.
        holder.item.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reads the item at click time through getAdapterPosition, not the bound position,
                // so the name matches the row as it stands after any moves.
                String strOperatorName = data.get(holder.getAdapterPosition()).getName();

                // Routing is by display text: a name must equal the string resource exactly, in
                // the current locale, or the tap does nothing. The checks are separate ifs with no
                // else, so every branch whose label matches runs, in the order written.
                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.lbl_myledger))){
                    Intent iMyledger = new Intent(context, MyLedger.class);
                    context.startActivity(iMyledger);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.lbl_memberledger))){
                    Intent iMembellr = new Intent(context, MemberLedger.class);
                    context.startActivity(iMembellr);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.finomatmrpt))){
                    Intent iMembellr = new Intent(context, Fino_MatmReport.class);
                    context.startActivity(iMembellr);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.lbl_memberdiscledger))){
                    Intent iMembellr = new Intent(context, MemberDiscLedgerReportInput.class);
                    context.startActivity(iMembellr);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.insurance))){
                    Intent iMembellr = new Intent(context, InsuranceReport.class);
                    context.startActivity(iMembellr);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                // The payout-report label opens CreditCardReort; the cast to Activity before
                // startActivity makes no difference to the result.
                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.pout_report))){
                    Intent iCCrpt = new Intent(context, CreditCardReort.class);
                    ((Activity)context).startActivity(iCCrpt);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }


                // Unlike the plain navigation branches, this one needs a server response before it
                // can open LastRecharge.
                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.ministatement))){
                    try
                    {
                        // Without a connection, no task is started and only the check-internet
                        // toast is shown.
                        if (BasePage.isInternetConnected(context))
                        {
                            // The task is started by calling its onPreExecute directly with
                            // "GetLastRecharge", after the callback and the list of field names.
                            // The callback decides between navigating and showing an error.
                            new AsynctaskLastRecharge(context, new LastRechargeCallback() {
                                @Override
                                public void run(ArrayList<LastRechargeGeSe> lastRechargeGeSeArrayList) {
                                    // Success is read from the shared static ResponseString, not
                                    // from the list argument, which is not passed on to the next
                                    // screen.
                                    if (ResponseString.getStcode().equals("0"))
                                    {
                                        Intent iLastRechrge = new Intent(context, LastRecharge.class);
                                        // The returnPage extra tells LastRecharge it was opened
                                        // from the report grid.
                                        iLastRechrge.putExtra("returnPage","report");
                                        context.startActivity(iLastRechrge);
                                        ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                        ((Activity) context).finish();
                                    } else {
                                        // On any non-"0" status, the server's message is shown and
                                        // the grid stays open.
                                        BasePage.toastValidationMessage(context,  ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                    }
                                }
                            }, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS", "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE").onPreExecute("GetLastRecharge");
                        }
                        else
                        {
                            BasePage.toastValidationMessage(context,  context.getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                        }

                    }
                    catch(Exception ex)
                    {
                        // Exceptions from starting the task are logged locally and to Crashlytics
                        // instead of crashing the tap handler.
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                        // Installs ExceptionHandler as the process-wide default handler from then
                        // on; it does not handle the exception just caught.
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(context));
                    }
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.trnreport))){
                    Intent iMyledger = new Intent(context, TransactionReportInput.class);
                    context.startActivity(iMyledger);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.lbl_memberlst))){
                    // The member list is loaded through a fresh BasePage before navigating. A null
                    // or empty list shows the member-not-found toast and keeps the grid open.
                    ArrayList<MemebrListGeSe> saveMemberGetSe = new BasePage().GetList(context);

                    if (saveMemberGetSe != null && saveMemberGetSe.size() > 0)
                    {
                        Intent iMemberList = new Intent(context, MemberList.class);
                        context.startActivity(iMemberList);
                        ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                        ((Activity) context).finish();
                    }
                    else
                    {
                        BasePage.toastValidationMessage(context, context.getResources().getString(com.example.commonutils.R.string.membernotfound), com.example.commonutils.R.drawable.error);
                    }
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.discount_matrix))){
                    // The dialog picks the service group and opens DiscountMatrix with its type.
                    new DiscountMatrixDialog().show(((Activity) context).getFragmentManager(), "DiscountMatrixDialog");
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.topuplist))){
                    Intent iTopuplist = new Intent(context, TopupList.class);
                    context.startActivity(iTopuplist);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.moutstanding))){
                    try
                    {
                        // Passes 1 as the mode argument forwarded to the outstanding task;
                        // failures are logged but, unlike the ministatement branch, no default
                        // handler is installed.
                        webServiceCalling(context,1);
                    }
                    catch(Exception ex){
                        ex.printStackTrace();
                        Crashlytics.logException(ex);
                    }
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.offlineservicesreport))){
                    Intent iOSerrpt = new Intent(context, OSerRptInput.class);
                    context.startActivity(iOSerrpt);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.trnstatus))){
                    Intent iTrnStatus = new Intent(context, TransactionStatus.class);
                    // The activity_name extra "report" tells TransactionStatus which screen opened
                    // it.
                    iTrnStatus.putExtra("activity_name", "report");
                    context.startActivity(iTrnStatus);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }


                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.earning_report))){
                    Intent iEarningRep = new Intent(context, EarningReport.class);
                    context.startActivity(iEarningRep);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.aepsreport_f))) {// with name aeps report
                    Intent iAeps_rept = new Intent(context, AepsReport.class);
                    // AepsReport serves three tiles, this one and the two below, told apart only
                    // by the sertype extra ("25", "43", "52") and the pagenm title taken from the
                    // tile's own label.
                    iAeps_rept.putExtra("sertype", "25");
                    iAeps_rept.putExtra("pagenm", context.getResources().getString(com.example.commonutils.R.string.aepsreport_f));
                    context.startActivity(iAeps_rept);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.aepsreport_e))) {// with name aeps report
                    // This entry goes to an input screen first and passes only the page title,
                    // with no sertype.
                    Intent iAepsRef = new Intent(context, AEPSRptInput.class);
                    iAepsRef.putExtra("pagenm", context.getResources().getString(com.example.commonutils.R.string.aepsreport_e));
                    context.startActivity(iAepsRef);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                // Same target as the tile above, with sertype "43" and this tile's own label as
                // pagenm.
                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.ccreport))) {//CC Report
                    Intent iCCPay = new Intent(context, AepsReport.class);
                    iCCPay.putExtra("sertype", "43");
                    iCCPay.putExtra("pagenm", context.getResources().getString(com.example.commonutils.R.string.ccreport));
                    context.startActivity(iCCPay);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                // Third use of AepsReport, with sertype "52".
                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.aadhapayreport))) {//AadhaarPay Report
                    Intent iAadhaarPay = new Intent(context, AepsReport.class);
                    iAadhaarPay.putExtra("sertype", "52");
                    iAadhaarPay.putExtra("pagenm", context.getResources().getString(com.example.commonutils.R.string.aadhapayreport));
                    context.startActivity(iAadhaarPay);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                // The local name iMemberList is reused here, but the target is
                // ScanQRPayReportInput.
                if (strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.scanpayreport))) {
                    Intent iMemberList = new Intent(context, ScanQRPayReportInput.class);
                    context.startActivity(iMemberList);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }

                // KYC upload and change password do not finish the grid, so back returns to it.
                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.kyc_upload))) {
                    Intent iKycupload = new Intent(context, New_KYCUpload.class);
                    context.startActivity(iKycupload);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.changepassword))) {
                    Intent iPwdChange = new Intent(context, ChangePwd.class);
                    context.startActivity(iPwdChange);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.rateus))) {
                    // Builds a store URI from this app's package name so the link follows the
                    // installed package.
                    Uri marketUri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent i = new Intent(Intent.ACTION_VIEW, marketUri);
                    try {
                        // If no installed app handles the URI, startActivity throws
                        // ActivityNotFoundException, which is caught and printed. The animation is
                        // then skipped and nothing is shown to the user.
                        context.startActivity(i);
                        ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                    }
                }

                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.shareapp))) {
                    //share app

                    Intent objIntent;
                    // Builds a plain-text ACTION_SEND with a fixed store link, then wraps it in a
                    // chooser so the user picks the target app each time.
                    objIntent = new Intent();
                    objIntent.setAction(Intent.ACTION_SEND);
                    objIntent.putExtra(Intent.EXTRA_TEXT,"https://play.google.com/store/apps/details?id=com.pelrorix");
                    objIntent.setType("text/plain");
                    // A null title lets the platform show its default chooser heading.
                    Intent shareIntent = Intent.createChooser(objIntent, null);
                    context.startActivity(shareIntent);
                }

                // The selfbamk resource name is used as it stands; it opens SelfBankMaster.
                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.selfbamk))){
                    Intent iselfBank = new Intent(context, SelfBankMaster.class);
                    context.startActivity(iselfBank);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                }

                // The settings tile leaves the grid the same way as the report tiles, finishing it
                // after the slide.
                if(strOperatorName.equals(context.getResources().getString(com.example.commonutils.R.string.setting))){
                    Intent iSetting = new Intent(context, settingList.class);
                    context.startActivity(iSetting);
                    ((Activity)context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }




            }
        });
    }

    /**
     * The parameter context shadows the field. The intent is built with the parameter, but it is
     * started through AdapterReportList.this.context; both are the same object when called from
     * the click handler. The value i goes to the task right after an empty string, followed by the
     * field names to read.
     */
    private void webServiceCalling(Context context,int i) {
        if (BasePage.isInternetConnected(context)) {
            new AsynctaskMemberOutstanding(context, new MOutstandingCallback() {
                @Override
                public void run(ArrayList<MOutstandingGeSe> mOutstandingGeSes) {
                    // As with the last-recharge task, success is read from the static
                    // ResponseString and the returned list is not used.
                    if (ResponseString.getStcode().equals("0")) {
                        Intent iOutstrep = new Intent(context, MemberOutstanding.class);
                        // Starts MemberOutstanding and finishes the grid only on status "0", so
                        // the outstanding screen never opens after a failed request.
                        AdapterReportList.this.context.startActivity(iOutstrep);
                        ((Activity)AdapterReportList.this.context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                        ((Activity) AdapterReportList.this.context).finish();
                    } else {
                        BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                    }
                }
            }, "", i,"MEMBERID","MEMBERCODE","FIRMNAME","REFILL","RECEIVED","DEBIT","OUTSTANDING").onPreExecute("GetMemberOutstanding");
        } else {
            // The connectivity check happens here, so callers get the check-internet toast instead
            // of an exception when offline.
            BasePage.toastValidationMessage(context, context.getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
        }
    }


    @Override
    public int getItemCount() {
        // The count follows the shared list's current size.
        return data.size();
    }


    /**
     * Caches the icon and title views so binding does not call findViewById again for recycled
     * rows.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TextView txtTitle;
        View item;
        ViewHolder(View itemView) {
            super(itemView);

            imgIcon = itemView.findViewById(R.id.item_image);
            txtTitle = itemView.findViewById(R.id.item_text);

            // The whole row is kept as the click target, so a tap anywhere on the tile triggers
            // routing.
            this.item = itemView;
        }
    }
}
