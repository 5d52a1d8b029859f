/*
 * Backs a RecyclerView of home-screen service tiles, where each HomepageGeSe supplies a title and
 * an icon. A click compares the tile's title with localized string resources to decide what
 * happens. Most matches start another activity with a slide transition and finish the host
 * activity; some only show a toast, and two hand control to the host through the
 * novitypaysdkControl or clearControl interfaces. The aeps, matm and adharpay tiles first go
 * through Get2FaAepsStatus, which posts a SOAP request through Volley and picks the next screen
 * from the TFAS value in the reply. The context passed in must be an Activity, since the click
 * branches cast it to Activity to animate and finish.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.AsynctaskMemberOutstanding;
import com.norvalia.AsyncLib.AsynctaskTopupRequestList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.HomepageGeSe;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.norvalia.InterfaceLib.trlCallback;
import com.norvalia.OSerDynamicDetail;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.pelrorix.AEPSSettlement;
import com.pelrorix.BaseActivity;
import com.pelrorix.CFMoneyTransferHome;
import com.pelrorix.CF_AddMoney;
import com.pelrorix.Chat_main_Activity;
import com.pelrorix.ComplaintRegister;
import com.pelrorix.ComplaintStatus;
import com.pelrorix.CreditCardActivity;
import com.pelrorix.DTH;
import com.pelrorix.DTHActivation_connection;
import com.pelrorix.DailyRegistration_Activity;
import com.pelrorix.EkoMTHome;
import com.pelrorix.FNAadharPay;
import com.pelrorix.FNAeps;
import com.pelrorix.Insurance;
import com.pelrorix.Interfaces.clearControl;
import com.pelrorix.Interfaces.novitypaysdkControl;
import com.pelrorix.MemberOutstanding;
import com.pelrorix.MoneyTransferHome;
import com.pelrorix.OperatorGrid;
import com.pelrorix.Postpaid;
import com.pelrorix.Prepaid;
import com.pelrorix.R;
import com.pelrorix.RPAMoneyTransferHome;
import com.pelrorix.ScanQRBarcodeActivity;
import com.pelrorix.SelfBankMaster;
import com.pelrorix.TopupRequestList;
import com.pelrorix.UtilityMenuActivity;
import com.pelrorix.settingList;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Typed on AdapterHomeIcon.ViewHolder rather than the nested ViewHolder declared below, so the
 * txtTitle, imgIcon and item fields used in binding belong to that class.
 */
public class AdapterHomeTopIcon extends RecyclerView.Adapter<AdapterHomeIcon.ViewHolder> {
    /**
     * Holds the last TFAS value read by Get2FaAepsStatus; each successful reply overwrites it, and
     * only that reply handler reads it.
     */
    String tfas;
    AlertDialog.Builder builder;
    /**
     * Sent as the isPg extra to Prepaid, Insurance and most OperatorGrid destinations. It stays
     * false unless the three-argument constructor sets it; the billpayment and bbps_pg tiles
     * ignore it and pass fixed values.
     */
    boolean isPg=false;
    /**
     * Used only for its soapRequestdata helper when Get2FaAepsStatus builds the request body; it
     * is created with new, not started as a screen.
     */
    BaseActivity baseActivity;
    /**
     * Held by reference, not copied, so the rows reflect later edits to the caller's list only
     * after the caller notifies the adapter.
     */
    private final ArrayList<HomepageGeSe> data;
    /**
     * Must be an Activity: click handlers cast it to start, animate and finish screens, and the
     * aepsn and aeps2 tiles also cast it to host interfaces.
     */
    private final Context context;
    /**
     * Leaves isPg false, so the tiles that forward it send false.
     */
    public AdapterHomeTopIcon(Context context, ArrayList<HomepageGeSe> data) {
        this.context = context;
        this.data = data;
        baseActivity = new BaseActivity();

    }
    /**
     * Same as the two-argument form, but records isPg for the tiles that forward it.
     */
    public AdapterHomeTopIcon(Context context, ArrayList<HomepageGeSe> data,boolean isPg) {
        this.context = context;
        this.data = data;
        this.isPg = isPg;
        baseActivity = new BaseActivity();
    }

    @Override
    public AdapterHomeIcon.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_row, parent, false);
        return new AdapterHomeIcon.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterHomeIcon.ViewHolder holder, int position) {
        // The bound position only fills the row. The click handler rereads the item by adapter
        // position, so a row that moved after binding still acts on its current item.
        HomepageGeSe homepageGeSe = data.get(position);
        holder.txtTitle.setText(homepageGeSe.getName());
        // getDrawableId must return a valid drawable resource id, because setImageResource
        // resolves it directly.
        holder.imgIcon.setImageResource(homepageGeSe.getDrawableId());
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Replaces the shared helper on every click, so Get2FaAepsStatus always builds its
            // request with a fresh instance.
            baseActivity = new BaseActivity();
                // Dispatch is by displayed title. Each branch compares against a localized string
                // resource, so a tile works only if its name came from the same resource in the
                // same locale. A title that matches nothing falls through all branches, and the
                // click does nothing.
                String navTitle=data.get(holder.getAdapterPosition()).getName();
                if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.lbl_prepaid))) {
                    Intent myIntent = new Intent(context, Prepaid.class);
                    myIntent.putExtra("TAG", "prepaid");
                    myIntent.putExtra("isPg",isPg);
                    // The transition is set right after startActivity so the slide applies to this
                    // launch; finishing then removes the home screen from the back stack.
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                } else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.lbl_dth))) {
                    // DTH, postpaid and both bill-payment tiles do not finish the host, so back
                    // returns here; most other launch branches finish it.
                    Intent myIntent = new Intent(context, DTH.class);
                    myIntent.putExtra("TAG", "DTH");
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                } else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.lbl_postpaid))) {
                    Intent myIntent = new Intent(context, Postpaid.class);
                    myIntent.putExtra("TAG", "postpaid");
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.billpayment))) {
                    // Passes isPg as false regardless of the field; the bbps_pg branch below opens
                    // the same screen with true.
                    Intent myIntent = new Intent(context, UtilityMenuActivity.class);
                    myIntent.putExtra("isPg", false);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.bbps_pg))) {
                    // The bbps_pg tile reaches UtilityMenuActivity with isPg forced to true.
                    Intent myIntent = new Intent(context, UtilityMenuActivity.class);
                    myIntent.putExtra("isPg", true);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.electricity))) {
                    // The category tiles all open OperatorGrid with TAG set to the category's own
                    // label text plus the isPg flag, so OperatorGrid receives a display string
                    // rather than an id.
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.electricity));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.creditcard2))) {
                    // creditcard2 opens OperatorGrid with the creditcard label as TAG, while the
                    // creditcard tile below opens CreditCardActivity; the two resource strings
                    // must differ for both tiles to be reachable.
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.creditcard));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.creditcard))) {
                    // Opens CreditCardActivity with no extras.
                    Intent myIntent = new Intent(context, CreditCardActivity.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.lic))) {
                    // The LIC tile skips the operator list and opens OSerDynamicDetail directly,
                    // with a fixed service id, service name and opcode; pre and backpage both
                    // carry the LIC label.
                    Intent myIntent = new Intent(context, OSerDynamicDetail.class);
                    myIntent.putExtra("pre", context.getResources().getString(com.example.commonutils.R.string.lic));
                    myIntent.putExtra("serid", "1000264");
                    myIntent.putExtra("serName", "LIC PREMIUM");
                    myIntent.putExtra("opcode","LIC");
                    myIntent.putExtra("backpage", context.getResources().getString(com.example.commonutils.R.string.lic));
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);

                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.internet))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.internet));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.lbl_landline))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.lbl_landline));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.gas))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.gas));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.eductionfess))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.eductionfess));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();

                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.cabletv))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.cabletv));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.housingsociety))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.housingsociety));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.aepsn))) {
                    ((novitypaysdkControl) context).onPageControl(context.getResources().getString(com.example.commonutils.R.string.aepsn));
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.municipaltaxes))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.municipaltaxes));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.hospital))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.hospital));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.municipalservices))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.municipalservices));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.txt_complaint_status))) {
                    // Complaint status, add money and complaint registration start with no extras
                    // and finish the host.
                    Intent myIntent = new Intent(context, ComplaintStatus.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.txt_addmoney))) {
                    Intent myIntent = new Intent(context, CF_AddMoney.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.txt_complaint))) {
                    Intent myIntent = new Intent(context, ComplaintRegister.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.subscriptionservices))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.subscriptionservices));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.broadbandbill))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.broadbandbill));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.entertainment))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.entertainment));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.loanrepayment))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.loanrepayment));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.insurancepayment))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.insurancepayment));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.lbl_waterbill))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.lbl_waterbill));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.insurance))) {
                    // Insurance opens its own screen and still carries isPg; the insurancepayment
                    // tile above is the OperatorGrid path.
                    Intent myIntent = new Intent(context, Insurance.class);
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.emi))) {
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.emi));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.dth_activation))) {
                    // DTH activation opens DTHActivation_connection with no extras.
                    Intent myIntent = new Intent(context, DTHActivation_connection.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.mtransfer))) {
                    // The four money-transfer titles map one-to-one onto four different home
                    // screens, so the screen a user reaches depends only on which of these titles
                    // the tile carries.
                    Intent myIntent = new Intent(context,EkoMTHome.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.mtransfer2))) {
                    Intent myIntent = new Intent(context,MoneyTransferHome.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.mtransfer3))) {
                    Intent myIntent = new Intent(context,CFMoneyTransferHome.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.mtransfer4))) {
                    Intent myIntent = new Intent(context,RPAMoneyTransferHome.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.cms))) {
                    // The cms, PAN card and travel tiles only show a notice, and the user stays on
                    // this screen.
                    Toast.makeText(context,"Services Available On The Website.",Toast.LENGTH_LONG).show();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.PANCard))) {
                    Toast.makeText(context,"Services Available On The Website.",Toast.LENGTH_LONG).show();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.scanpay))) {
                    // Scan-and-pay starts the QR scanner and finishes the host, like the other
                    // launch branches.
                    Intent myIntent = new Intent(context,ScanQRBarcodeActivity.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.bus_st))) {
                    Toast.makeText(context,"Services Available On The Website",Toast.LENGTH_LONG).show();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.flightbooking))) {
                    Toast.makeText(context,"Services Available On The Website",Toast.LENGTH_LONG).show();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.train))) {
                    Toast.makeText(context,"Services Available On The Website",Toast.LENGTH_LONG).show();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.hotelbooking))) {
                    Toast.makeText(context,"Services Available On The Website",Toast.LENGTH_LONG).show();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.aeps2))) {
                    ((clearControl) context).onClearControl();
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);

                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.aeps))) {
                    // The aeps tile does not navigate here; the screen is chosen later from the
                    // server's TFAS reply.
                    Get2FaAepsStatus(context.getResources().getString(com.example.commonutils.R.string.aeps));
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.ecommerce))) {
                    // no action for e-commerce
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.fasttag))) {
                    // The fasttag tile follows the OperatorGrid pattern, with its label as TAG.
                    Intent myIntent = new Intent(context, OperatorGrid.class);
                    myIntent.putExtra("TAG",context.getResources().getString(com.example.commonutils.R.string.fasttag));
                    myIntent.putExtra("isPg",isPg);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.aeps_settelment))) {
                    // AEPS settlement and settings open with no extras.
                    Intent myIntent = new Intent(context, AEPSSettlement.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.setting))) {
                    Intent myIntent = new Intent(context, settingList.class);
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.selfbamklist))) {
                    // Opens SelfBankMaster with the pagetype extra set to support.
                    Intent myIntent = new Intent(context, SelfBankMaster.class);
                    myIntent.putExtra("pagetype","support");
                    context.startActivity(myIntent);
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }
                else if (navTitle.equals(ResponseString.getChatTitle())) {
                    // The chat tile is matched against a runtime title from ResponseString rather
                    // than a resource, so it works only once that value is set and equals the
                    // tile's name.
                    context.startActivity(new Intent(context, Chat_main_Activity.class));
                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                    ((Activity) context).finish();
                }


                // These checks are separate ifs that run after the else-if chain, so they are
                // reached even when nothing above matched. matm and adharpay go through the same
                // status request as aeps.
                if(navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.matm))) {
                    Get2FaAepsStatus(context.getResources().getString(com.example.commonutils.R.string.matm));
                }
                if(navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.adharpay))) {
                    Get2FaAepsStatus(context.getResources().getString(com.example.commonutils.R.string.adharpay));
                }
                // The return skips the contact-us check below; this is the only early exit in the
                // handler.
                if(navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.mpos))) {
                    Toast.makeText(context,"Coming Soon",Toast.LENGTH_LONG).show();
                    return;
                }
                if(navTitle.equals(context.getResources().getString(com.example.commonutils.R.string.contactus))) {
                    // Starts empty, so if building the text throws, an empty message is still
                    // shown instead of nothing.
                    String mobileNo = "";
                    try {
                        // The number and the second email come from the shared ResponseString
                        // values; a null value is concatenated as the text null.
                        mobileNo = "Number : "+ResponseString.getCuccn()+"\nEmail For Account Related - account@shop.example\nFor Other  : "+ResponseString.getCUemail();
                    } catch (NullPointerException e) {
                        // A NullPointerException raised while building the text is printed and
                        // reported to Crashlytics, then swallowed, leaving mobileNo empty.
                        e.printStackTrace();
                        Crashlytics.logException(e);
                    }
                    // Shown through BaseActivity's static toast helper with the contact-us
                    // drawable.
                    BaseActivity.toastValidationMessage(context,mobileNo,com.example.commonutils.R.drawable.contactus);
                }
            }
        });
    }
    /**
     * Asks the service for the user's TFAS state and routes pagename by the answer. The request is
     * queued asynchronously, so this method returns at once, and all navigation happens later in
     * the response listener on the main thread. pagename is compared with the aeps and adharpay
     * labels and passed on unchanged, so it should be one of the three tile labels.
     */
    private void Get2FaAepsStatus(final String pagename) {
        try {
            // The mobile number and SMS password are read from the shared ResponseString, so the
            // login data must already be set when a tile is clicked.
            String sXML = "<MRREQ><REQTYPE>FNAG2FAS</REQTYPE><MOBILENO>"+ResponseString.getMobno()+"</MOBILENO><SMSPWD>"+ResponseString.getSmspwd()+"</SMSPWD></MRREQ>";
            // Passes the inner request and the operation name FNAEPS_Get2FAStatus through
            // soapRequestdata, and the result becomes the body that is sent.
            sXML=  baseActivity.soapRequestdata(sXML,"FNAEPS_Get2FAStatus");
            // The base URL is used as is, so any separator before DMRService.asmx must already be
            // part of it.
            String sURL = CommonSettingGeSe.getURL() + "DMRService.asmx";
            // Request a string response
            final String finalSXML = sXML;
            StringRequest commissionRequest = new StringRequest(Request.Method.POST,
                    sURL, new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response)
                {
                    // A null or empty reply is ignored: no toast and no navigation.
                    if (response != null && !response.isEmpty()) {
                        try {
                            String jsonResponse;
                            // The reply carries JSON inside the SOAP text, and the slice from the
                            // first { to the last } inclusive recovers it. For example, a body
                            // ending in {"MRRESP":{"STCODE":"0"}}</x> yields just the braced part.
                            // With no { at all, indexOf returns -1, substring throws, and the
                            // catch below only prints the trace.
                            jsonResponse = response.substring(response.indexOf("{"),response.lastIndexOf("}")+1);
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            Log.d("jsonObject  group2", "" + jsonObject);
                            // Everything lives under MRRESP; a missing key throws JSONException
                            // and ends handling in the catch.
                            JSONObject outputJSON = jsonObject.getJSONObject("MRRESP");
                            String strcode = outputJSON.getString("STCODE");
                            // STCODE is stored globally before it is checked, so later readers of
                            // ResponseString see this call's status.
                            ResponseString.setStcode(strcode);
                            // The result is discarded, but the lookup still throws when STMSG is
                            // absent, which aborts handling before any navigation.
                            outputJSON.get("STMSG");
                            // Any code other than the string 0 counts as failure: STMSG is stored
                            // and shown with the 571 prefix.
                            if (!strcode.equals("0")) {
                                ResponseString.setStmsg(outputJSON.getString("STMSG"));
                                Toast.makeText(context, "571 "+ResponseString.getStmsg(), Toast.LENGTH_LONG).show();
                            }
                            else {
                                // TFAS and AANO are both required on success; if either is
                                // missing, the handler stops in the catch.
                                tfas = outputJSON.getString("TFAS");
                                String aadharNo = outputJSON.getString("AANO");
                               // TFAS 0 opens the service screen directly: FNAeps for the aeps
                               // label and FNAadharPay for the adharpay label. Any other pagename,
                               // such as the matm label, opens no screen in this case.
                               if (tfas.equals("0")) {
                                   if(pagename.equals(context.getResources().getString(com.example.commonutils.R.string.aeps))){
                                   Intent intent = new Intent(context, FNAeps.class);
                                   intent.putExtra("pagename",context.getResources().getString(com.example.commonutils.R.string.aeps));
                                   context.startActivity(intent);
                                   ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                   ((Activity) context).finish();
                               }
                                   if(pagename.equals(context.getResources().getString(com.example.commonutils.R.string.adharpay))){
                                       Intent intent = new Intent(context, FNAadharPay.class);
                                       intent.putExtra("pagename",context.getResources().getString(com.example.commonutils.R.string.adharpay));
                                       context.startActivity(intent);
                                       ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                       ((Activity) context).finish();
                                   }
                               }

                                // TFAS 1 and 2 both open DailyRegistration_Activity with the AANO
                                // value as aadharno, the TFAS value and pagename. The two branches
                                // differ only in the tfas value carried, and any other TFAS value
                                // leaves the user where they are.
                                if (tfas.equals("1")) {
                                    Intent in = new Intent(context, DailyRegistration_Activity.class);
                                    in.putExtra("aadharno", aadharNo);
                                    in.putExtra("tfas", tfas);
                                    in.putExtra("pagename", pagename);
                                    context.startActivity(in);
                                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                    ((Activity) context).finish();
                                } else if (tfas.equals("2")) {
                                    Intent in = new Intent(context, DailyRegistration_Activity.class);
                                    in.putExtra("aadharno", aadharNo);
                                    in.putExtra("tfas", tfas);
                                    in.putExtra("pagename", pagename);
                                    context.startActivity(in);
                                    ((Activity) context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                                    ((Activity) context).finish();
                                }

                            }
                        } catch (Exception e)
                        {
                            // Parse and navigation errors are only printed; the user sees no
                            // message.
                            e.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures and timeouts reach here after the retry below is used up;
                    // they are logged, sent to Crashlytics and shown as a toast with the 571
                    // prefix.
                    VolleyLog.d("571", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    Toast.makeText(context, "571 "+error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
            ) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    // getBytes with no argument encodes with the platform default charset.
                    return finalSXML.getBytes();
                }
                @Override
                public String getBodyContentType() {
                    // application/soap+xml is the SOAP 1.2 media type.
                    return "application/soap+xml";
                }
            };


            // Uses the initial timeout from Constants.connectTimeout and allows one retry, so the
            // server can receive the POST up to twice; the backoff multiplier lengthens the
            // timeout for the retry.
            commissionRequest.setRetryPolicy(new DefaultRetryPolicy(
                    Constants.connectTimeout,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Adding the string request to the queue
            AppController.getInstance().addToRequestQueue(commissionRequest,
                    "CircleList_Req");

        }
        catch (Exception e)
        {
            // If building or queueing the request fails, the error is only printed and no network
            // call is made.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the backing list directly, so an empty list shows no tiles.
        return data.size();
    }

    /**
     * Caches the title, icon and root views found by id in an item view, so binding need not
     * search for them again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imgIcon;
        View item;
        ViewHolder(View itemView) {
            super(itemView);
            txtTitle = (TextView) itemView.findViewById(R.id.item_text);
            imgIcon = (ImageView) itemView.findViewById(R.id.item_image);
            // The whole row is the click target, not just the icon or the text.
            item = itemView;
        }
    }private void TRLcallwebService(final Context context) {
        // Loads the top-up request list and, on success, opens TopupRequestList and finishes the
        // host. Success is read from the shared ResponseString status, and the result list is not
        // inspected. The parameter context shadows the field: the toasts use the parameter, while
        // the launch and finish use the adapter's own context.
        try {

            // Without connectivity no task is created, and the user only sees the check-internet
            // message.
            if (BasePage.isInternetConnected(context)) {
                // The callback runs when the task reports back and chooses between launching the
                // list and showing the stored STMSG as an error toast.
                AsynctaskTopupRequestList asyncT = new AsynctaskTopupRequestList(context, new trlCallback() {
                    @Override
                    public void run(ArrayList<TRLDefaultGeSe> result) {

                        if (ResponseString.getStcode().equals("0")) {
                            Intent in = new Intent(context, TopupRequestList.class);
                            AdapterHomeTopIcon.this.context.startActivity(in);
                            ((Activity) AdapterHomeTopIcon.this.context).finish();
                        } else {
                            BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                        }
                    }

                }, "FIRMNAME", "ORDERID", "ORDERAMT",
                        "MEMBERCODE", "TOPUPAMT", "BANKNAME",
                        "PAYMENTMODE", "DISCPER", "DISCRS", "ORDERDATE", "WT", "WTN");
                // Hands the request type GetTopupRequestList to the task through onPreExecute.
                asyncT.onPreExecute("GetTopupRequestList");

            } else {
                BasePage.toastValidationMessage(context, context.getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            }

        } catch (Exception e) {
            // A failure while setting up the task is printed and reported to Crashlytics.
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }
    /**
     * Follows the same pattern for member outstanding: mPageno is passed to the task with the
     * column names, and success opens MemberOutstanding with the slide transition before finishing
     * the host. Unlike the top-up call, nothing here catches exceptions, so a failure during setup
     * propagates to the caller.
     */
    private void webServiceCalling(final Context context, int mPageno) {

        if (BasePage.isInternetConnected(context)) {
            AsynctaskMemberOutstanding asyncT = new AsynctaskMemberOutstanding(context, new MOutstandingCallback() {
                @Override
                public void run(ArrayList<MOutstandingGeSe> result) {
                    // Success is decided by the shared status code, not by the returned list, so
                    // an empty list with status 0 still opens the screen.
                    if (ResponseString.getStcode().equals("0")) {

                        Intent in = new Intent(context, MemberOutstanding.class);
                        AdapterHomeTopIcon.this.context.startActivity(in);
                        ((Activity) AdapterHomeTopIcon.this.context).overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
                        ((Activity) AdapterHomeTopIcon.this.context).finish();
                    } else {
                        BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                    }
                }

            }, "", mPageno, "MEMBERID", "MEMBERCODE", "FIRMNAME", "REFILL", "RECEIVED", "DEBIT", "OUTSTANDING");
            // Hands the request type GetMemberOutstanding to the task.
            asyncT.onPreExecute("GetMemberOutstanding");

        } else {
            // The message text is looked up through the adapter's context, while the toast is
            // shown on the parameter context.
            BasePage.toastValidationMessage(context, AdapterHomeTopIcon.this.context.getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
        }

    }
}
