/*
 * Binds home-screen grid tiles, each showing a title and an icon from a listview_data item, and
 * turns a tile tap into navigation. The click handler reads the tapped item's name and compares it
 * with string resources. Most matches start a screen with a slide transition and finish the
 * current Activity, and one opens a dialog fragment. Two matches first run a web request, whose
 * callback decides whether to navigate or to show an error toast. The context must be an Activity,
 * because every branch casts it to one.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.AsyncLib.AsynctaskTopupRequestList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.norvalia.InterfaceLib.trlCallback;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.R;
import com.pelrorix.Beans.listview_data;
import com.pelrorix.MemberList;
import com.pelrorix.MemberOutstanding;
import com.pelrorix.OnlineTopup;
import com.pelrorix.Registration;
import com.pelrorix.TopupRequestList;
import com.pelrorix.TopupTransfer;
import com.pelrorix.TransactionStatus;
import com.pelrorix.Virtualdetail;
import com.pelrorix.VoucherEntry;
import com.pelrorix.VoucherReportsInput;
import com.pelrorix.customdialogdmroption2;
import com.pelrorix.memberdebit;

import java.util.ArrayList;

public class AdapterHomeIcon extends RecyclerView.Adapter<AdapterHomeIcon.ViewHolder> {

    /**
     * Shared with the caller; the item names in this list are what the click handler matches
     * against.
     */
    private final ArrayList<listview_data> data;
    private final Context context;
    public AdapterHomeIcon(Context context, ArrayList<listview_data> data) {

        this.context =context;
        this.data = data;
    }

    // Define a ViewHolder class
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imgIcon;
        View item;

        /**
         * Looks up the title and icon views once per holder; item keeps the whole row as the click
         * target.
         */
        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(com.pelrorix.R.id.item_text);
            imgIcon = itemView.findViewById(com.pelrorix.R.id.item_image);
            item = itemView;

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates gridview_row without attaching it, leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.pelrorix.R.layout.gridview_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Set the data to the View
        listview_data listview_data;
        // Title and icon come from the item at the bound position; the click listener is set again
        // on each bind, replacing the previous one.
        listview_data = data.get(position);

        holder.txtTitle.setText(listview_data.getName());
        holder.imgIcon.setImageResource(listview_data.getPhoto());

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so the item
                // looked up matches the row's current place in the adapter.
                int pos = holder.getAdapterPosition();
                listview_data home_imglst = data.get(pos);
                String action = home_imglst.getName();
                // Dispatch is by exact equality with a localized string, so a tile name must match
                // the resource text character for character; a name that matches no branch does
                // nothing on tap.
                if (action.equals(context.getResources().getString(R.string.aeps_settelment))) {
                    // Shows the dialog through the Activity's framework fragment manager with the
                    // tag "aeps_settelment".
                    new customdialogdmroption2().show(((Activity) context).getFragmentManager(), "aeps_settelment");
                }
                else if (action.equals(context.getResources().getString(R.string.vcaccount))) {
                    final Intent intent = new Intent(context,Virtualdetail.class);
                    // This and the following plain navigation branches share one pattern: start
                    // the screen, apply the slide transition, then finish, so the home Activity
                    // leaves the back stack.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (action.equals(context.getResources().getString(R.string.moutstanding))){

                    try {

                        // Navigation here waits for the member-outstanding request; any exception
                        // is printed and logged to Crashlytics rather than propagating out of the
                        // click handler.
                        webServiceCalling(context, 1);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }

                }
                else if (action.equals(context.getResources().getString(R.string.addmoney))){
                    final Intent intent = new Intent(context, OnlineTopup.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (action.equals(context.getResources().getString(R.string.txt_Registration))){
                   final Intent intent = new Intent(context, Registration.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (action.equals(context.getResources().getString(R.string.txt_topup))){
                    final Intent intent = new Intent(context, TopupTransfer.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (action.equals(context.getResources().getString(R.string.trnstatus))){
                    final Intent intent = new Intent(context, TransactionStatus.class);
                    // The extra tells the opened screen that it was reached from the home page.
                    intent.putExtra("activity_name","Homepage");
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (action.equals(context.getResources().getString(R.string.txt_mdebit))){
                    final Intent intent = new Intent(context, memberdebit.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (action.equals(context.getResources().getString(R.string.txt_voucher))){
                    final Intent intent = new Intent(context, VoucherEntry.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (action.equals(context.getResources().getString(R.string.txt_vouchersummary))){
                    final Intent intent = new Intent(context, VoucherReportsInput.class);
                    intent.putExtra("activity_name","Homepage");
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (action.equals(context.getResources().getString(R.string.lbl_memberlst))){
                    Intent intent = new Intent(context, MemberList.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    ((Activity) context).finish();   
                }
                else if (action.equalsIgnoreCase(context.getResources().getString(R.string.topuprequestlist))) {
                    ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                    // Unlike the other branches, this one compares ignoring case, and navigation
                    // happens later in the request callback.
                    TRLcallwebService(context);
                }
            }
        });


    }

    /**
     * Checks connectivity first, then starts an outstanding-balance request with addreq as its
     * request flag and the listed column names; without a connection only an error toast is shown.
     */
    private void webServiceCalling(final Context reportList, int addreq){
        if (BasePage.isInternetConnected(reportList)) {
            AsynctaskMemberOutstanding asynctaskMemberOutstanding= new AsynctaskMemberOutstanding(reportList, new MOutstandingCallback() {
                @Override
                public void run(ArrayList<MOutstandingGeSe> callback) {
                    // Reads the status code from ResponseString: "0" opens MemberOutstanding and
                    // finishes this Activity, and any other value shows the accompanying message
                    // as an error toast.
                    if (ResponseString.getStcode().equals("0")) {
                        Intent intent = new Intent(reportList, MemberOutstanding.class);
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();

                    } else {
                        BasePage.toastValidationMessage(reportList, ResponseString.getStmsg(), R.drawable.error);
                    }

                }
            }, "", addreq, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING");
            // The request is started by calling onPreExecute with the service method name
            // "GetMemberOutstanding".
            asynctaskMemberOutstanding.onPreExecute("GetMemberOutstanding");
        }
        else
            BasePage.toastValidationMessage(reportList, context.getResources().getString(R.string.checkinternet),R.drawable.error);
    }

    @Override
    public int getItemCount() {
        // Return the size of your data set (invoked by the layout manager)
        return data.size();
    }
    /**
     * Follows the same flow as webServiceCalling for the top-up request list, but the whole body
     * is wrapped so any exception is printed and sent to Crashlytics.
     */
    private void TRLcallwebService(final Context homePage) {
        try{
            if (BasePage.isInternetConnected(homePage)) {
                AsynctaskTopupRequestList asynctaskTopupRequestList =new AsynctaskTopupRequestList(homePage, new trlCallback() {
                    @Override
                    public void run(ArrayList<TRLDefaultGeSe> callback) {
                        // Status "0" opens TopupRequestList and finishes this Activity; any other
                        // status toasts the returned message.
                        if(ResponseString.getStcode().equals("0")) {
                            Intent intent = new Intent(homePage,TopupRequestList.class);
                            context.startActivity(intent);
                            ((Activity) context).finish();
                            ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        }else{
                            BasePage.toastValidationMessage(homePage,ResponseString.getStmsg(),R.drawable.error);
                        }
                    }
                }, "FIRMNAME", "ORDERID", "ORDERAMT","MEMBERCODE", "TOPUPAMT", "BANKNAME", "PAYMENTMODE", "DISCPER", "DISCRS", "ORDERDATE", "WT","WTN");
                // Starts the request under the service method name "GetTopupRequestList".
                asynctaskTopupRequestList.onPreExecute("GetTopupRequestList");
            }
            else
                BasePage.toastValidationMessage(homePage, homePage.getResources().getString(R.string.checkinternet),R.drawable.error);

        }catch(Exception e){
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }

}
