/*
 * Shows a grid of menu entries, each a name and an icon from listview_data, and routes a tap by
 * comparing the entry's name with string resources. Most matches start an activity with a slide
 * animation and finish the host, so the context must be an Activity. The online top-up entry
 * instead calls OnlineTopupwebservice, which posts a SOAP request, pulls the JSON embedded in the
 * reply and writes the gateway flags into the static onlinetopupGese and onlinetopupArray.
 * topupdialog then reads onlinetopupGese to decide which gateway options to show, and each option
 * opens its own payment screen.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.pelrorix.AEPSSettlementReport;
import com.pelrorix.BankDetailsActivity;
import com.pelrorix.BaseActivity;
import com.pelrorix.Beans.OnlinetopupGese;
import com.pelrorix.Beans.listview_data;
import com.pelrorix.CF_AddMoney;
import com.pelrorix.CashfreeQRScan;
import com.pelrorix.CreditCardActivity;
import com.pelrorix.IcIcIUPI;
import com.pelrorix.NewCashFreePG;
import com.pelrorix.OnlineTopup;
import com.pelrorix.PGSettlement;
import com.pelrorix.PGSettlementReport;
import com.pelrorix.PPPG_CashfreePG;
import com.pelrorix.PayUPGActivity;
import com.pelrorix.R;
import com.pelrorix.SelfBanklist;
import com.pelrorix.TollFree;
import com.pelrorix.TopupReceiveList;
import com.pelrorix.TopupRequest;
import com.pelrorix.Virtualdetail;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterComplaint extends RecyclerView.Adapter<AdapterComplaint.ViewHolder> {
    /**
     * A single static instance shared by every adapter instance. Each parsed STMSG entry
     * overwrites its three status fields.
     */
    static OnlinetopupGese onlinetopupGese = new OnlinetopupGese();
    private final Context context;
    private final ArrayList<listview_data> data;

    /**
     * Created with new instead of being obtained from a running activity. It is used here only to
     * build the SOAP envelope.
     */
    BaseActivity baseActivity = new BaseActivity();
    /**
     * Static, so every adapter instance shares it. onBindViewHolder replaces it and the success
     * path clears it before refilling.
     */
    static ArrayList<OnlinetopupGese> onlinetopupArray;
    Dialog dialog;


    public AdapterComplaint(Context context, ArrayList<listview_data> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public AdapterComplaint.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_operator_row_grid, parent, false);
        return new AdapterComplaint.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterComplaint.ViewHolder holder, int position) {
        // Every bind assigns a fresh empty list to the static field. The network callback
        // therefore fills whichever list the most recent bind created.
        onlinetopupArray = new ArrayList<OnlinetopupGese>();
        listview_data bean = data.get(position);
        holder.txtTitle.setText(bean.getName());
        // getPhoto is treated as a drawable resource id.
        holder.imgIcon.setImageResource(bean.getPhoto());

        // Open the screen that matches the tapped menu entry
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so the
                // entry still matches if items have moved since binding.
                listview_data listview_data =   data.get(holder.getAdapterPosition());
                // md is compared with localised strings, so the names in data must come from the
                // same resources. A name that matches none of them does nothing on tap. If two
                // resources shared the same text, the first branch would win.
                String md = listview_data.getName();

                if(md.equals(context.getResources().getString(com.example.commonutils.R.string.topuprequest))){


                    // Each navigation branch casts context to Activity to set the transition and
                    // finish the host. A non-Activity context throws ClassCastException after
                    // startActivity has already run.
                    Intent in = new Intent(context, TopupRequest.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.virtualaccount))) {
                    Intent in = new Intent(context, Virtualdetail.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.addmoney))) {

                    Intent in = new Intent(context, PayUPGActivity.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();


                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.scanandpay))) {

                    Intent in = new Intent(context, IcIcIUPI.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();


                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.cashfereeqr))) {
                    Intent in = new Intent(context, CashfreeQRScan.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.addmoney2))) {
                    Intent in = new Intent(context, PPPG_CashfreePG.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.upi_phonepe))) {
                    Intent in = new Intent(context, PPPG_CashfreePG.class);
                    // The same screen as the addmoney2 branch. The two entries differ only by this
                    // PMODE int extra.
                    in.putExtra("PMODE",5);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.payout))) {
                    Intent in = new Intent(context, CreditCardActivity.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.topuprcv))) {
                    Intent in = new Intent(context, TopupReceiveList.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.pgsettelment))) {
                    Intent in = new Intent(context, PGSettlement.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.aeps_settlement_report))) {
                    Intent in = new Intent(context, AEPSSettlementReport.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.pgsettelmentrpt))) {
                    Intent in = new Intent(context, PGSettlementReport.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                } else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.bankdetails))) {
                    Intent in = new Intent(context, BankDetailsActivity.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                }else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.selfbamklist))) {
                    Intent in = new Intent(context, SelfBanklist.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                }
                else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.onlinetopup))) {
                    // Unlike the other entries, this one neither navigates nor finishes the host.
                    // A dialog appears only after a successful response.
                    OnlineTopupwebservice();
                }
                else if (md.equals(context.getResources().getString(com.example.commonutils.R.string.tollfree))) {
                    Intent in = new Intent(context, TollFree.class);
                    context.startActivity(in);
                    ((Activity) context).overridePendingTransition(
                            com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                }



            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The whole row root is kept as item so that a tap anywhere in the cell triggers the click
     * listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View item;
        ImageView imgIcon;
        TextView txtTitle;

        ViewHolder(View view) {
            super(view);
            item = view;
            imgIcon = (ImageView) view.findViewById(R.id.item_image);
            txtTitle = (TextView) view.findViewById(R.id.item_text);
        }
    }

    /**
     * Checks connectivity, shows a progress dialog, posts the request asynchronously and handles
     * the reply on the listener. The method returns before any response arrives.
     */
    private void OnlineTopupwebservice() {
        try {
            // When offline, the toast is shown and the method returns before the progress dialog
            // opens, so there is nothing to close.
            if (!BasePage.isInternetConnected(context)) {
                BasePage.toastValidationMessage(context, context.getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            } else {

                BasePage.showProgressDialog(context);
            }


            // The request carries the mobile number and SMS password from ResponseString, trimmed.
            // A null value from either getter throws here and lands in the outer catch.
            String request = "<MRREQ><REQTYPE>GPGS</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD></MRREQ>";

            // Wrap the request in a SOAP envelope for the GetPGstatus method
            String finalrequest = baseActivity.soapRequestdata(request,"GetPGstatus");

            // The envelope is sent as a byte body with the SOAP 1.2 content type. getBytes() uses
            // the platform default charset. The tag names the request for AndroidNetworking's
            // cancel-by-tag.
            AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(finalrequest.getBytes())
                    .setPriority(Priority.HIGH)
                    .setTag("GetPGstatus")
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {

                            JSONObject object = null;
                            try {
                                // The reply wraps JSON inside SOAP, so the text from the first '{'
                                // to the last '}' inclusive is parsed. For "<a>{"k":1}</a>",
                                // indexOf gives 3 and lastIndexOf gives 9, so substring(3,10)
                                // yields {"k":1}. With no brace, substring(-1,0) throws
                                // StringIndexOutOfBoundsException, which is caught.
                                object = new JSONObject(response.substring(response.indexOf("{"),
                                        response.lastIndexOf("}") + 1));
                            } catch (JSONException | StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                                BasePage.closeProgressDialog();
                                BasePage.toastValidationMessage(context, context.getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                            }

                            // object stays null when extraction or parsing failed, so the parsing
                            // below is skipped. The error has already been reported in the catch.
                            if(object!=null)
                            {
                                try
                                {

                                    JSONObject jobj = null;

                                    // getJSONObject and getInt throw when MRRESP or STCODE is
                                    // missing. The catch below closes the progress dialog and
                                    // shows the generic error.
                                    jobj = object.getJSONObject("MRRESP");

                                    int stcode = jobj.getInt("STCODE");
                                    BasePage.closeProgressDialog();
                                    // STCODE 0 means success and STMSG holds the gateway flags.
                                    // Any other code shows STMSG as a plain string in a toast.
                                    if (stcode == 0) {

                                        onlinetopupArray.clear();
                                        // STMSG may arrive either as an array of objects or as a
                                        // single object, and both shapes fill onlinetopupArray the
                                        // same way.
                                        if (jobj.get("STMSG") instanceof JSONArray) {
                                            JSONArray dataobj = jobj.getJSONArray("STMSG");
                                            for (int i = 0; i < dataobj.length(); i++) {
                                                JSONObject explrObject = dataobj.getJSONObject(i);
                                                onlinetopupGese.setRZPStatus(explrObject.getString("RZPSTATUS"));
                                                onlinetopupGese.setCFStatus(explrObject.getString("CFSTATUS"));
                                                onlinetopupGese.setPUStatus(explrObject.getString("PUSTAUS"));

                                                // Each iteration adds the same onlinetopupGese
                                                // object. After the loop, every element refers to it
                                                // and holds the last entry's values.
                                                onlinetopupArray.add(onlinetopupGese);
                                            }
                                        } else {

                                            JSONObject dataobj = jobj.getJSONObject("STMSG");
                                            onlinetopupGese.setRZPStatus(dataobj.getString("RZPSTATUS"));
                                            onlinetopupGese.setCFStatus(dataobj.getString("CFSTATUS"));
                                            onlinetopupGese.setPUStatus(dataobj.getString("PUSTAUS"));

                                            onlinetopupArray.add(onlinetopupGese);
                                        }
                                        // topupdialog receives the list but decides visibility
                                        // from the static onlinetopupGese instead.
                                        if(onlinetopupArray!=null)
                                        {
                                            topupdialog(onlinetopupArray);
                                        }



                                    } else {
                                        // The progress dialog was already closed above, so this
                                        // failure path only needs the toast.
                                        BasePage.toastValidationMessage(context, jobj.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }
                                }
                                catch(Exception ex){ex.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    BasePage.toastValidationMessage(context, context.getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Network and HTTP failures get the generic error message, with no
                            // detail from anError.
                            BasePage.toastValidationMessage(context, context.getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                            BasePage.closeProgressDialog();
                        }
                    });



        } catch (Exception ex) {
            // Exceptions thrown while building or enqueuing the request are only logged. No toast
            // is shown, and a progress dialog opened above is not closed here.
            ex.printStackTrace();
        }
    }

    /**
     * Builds a new Dialog on each call and stores it in the dialog field, replacing any earlier
     * reference.
     */
    void topupdialog( ArrayList<OnlinetopupGese> onlinetopupArray)
    {
        dialog = new Dialog(context);
        // A transparent window background lets the layout's own background show. requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT));
        // requestWindowFeature must run before setContentView, which is why this call comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(com.pelrorix.R.layout.online_topup_list);
        dialog.setCancelable(true);

        TextView txtrazorpay = dialog.findViewById(com.pelrorix.R.id.rzpstatus);
        TextView txtcf = dialog.findViewById(com.pelrorix.R.id.cfstatus);
        TextView txtpu = dialog.findViewById(com.pelrorix.R.id.pustatus);

        TextView txtcfQr = dialog.findViewById(com.pelrorix.R.id.cfqr);


        // Show only the payment gateways that are enabled
        if(onlinetopupGese.getRZPStatus().equals("1"))
        {
            txtrazorpay.setText(com.example.commonutils.R.string.rzrpay);
            txtrazorpay.setVisibility(View.VISIBLE);
        }
        if(onlinetopupGese.getCFStatus().equals("1"))
        {
            txtcf.setText(com.example.commonutils.R.string.cashfree);
            txtcf.setVisibility(View.VISIBLE);
        }
        if(onlinetopupGese.getPUStatus().equals("1"))
        {
            txtpu.setText(com.example.commonutils.R.string.payu);
            txtpu.setVisibility(View.VISIBLE);
        }

        // None of these listeners dismiss the dialog or finish the host, so the dialog is still
        // showing when the user returns from the payment screen.
        txtrazorpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent view = new Intent(context, OnlineTopup.class);
                context.startActivity(view);
            }
        });

        txtcf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent view = new Intent(context, NewCashFreePG.class);
                context.startActivity(view);
            }
        });
        // cfqr gets a listener but no visibility change, so its visibility comes from
        // online_topup_list alone.
        txtcfQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent view = new Intent(context, CF_AddMoney.class);
                context.startActivity(view);
            }
        });
        txtpu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent view = new Intent(context, PayUPGActivity.class);
                context.startActivity(view);
            }
        });

        // The dialog is cancelable, so back or an outside tap dismisses it without starting any
        // screen.
        dialog.show();

    }
}
