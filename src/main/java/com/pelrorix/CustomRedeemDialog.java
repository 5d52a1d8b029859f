/*
 * Dialog for redeeming commission. It prefills an amount field with the stored commission, checks
 * the entered amount, then starts AsynctaskgetBalance with it. Validation must pass before
 * callWebService runs. The task's callback reads the status from ResponseString: on success it
 * closes the dialog and notifies the hosting context, otherwise it shows the server message.
 */
package com.pelrorix;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvalia.AsyncLib.AsynctaskgetBalance;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.DialogClickListener;
import com.norvalia.customView.SmartInputField;
import com.crashlytics.android.Crashlytics;

public class CustomRedeemDialog extends Dialog {

    private Context context;
    private TextView txtOid,tryId,tryAmount;
    private SmartInputField editAmount;
    private Button btnSubmit;

    public CustomRedeemDialog(Context context) {
        super(context);
        this.context = context;
        // init runs in the constructor, so the views and the submit listener are ready as soon as
        // the dialog is created.
        init();
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.trl_customdialoglayout);

        editAmount = findViewById(R.id.remarks);
        txtOid = findViewById(R.id.dialog_oid);
        tryId =findViewById(R.id.try_id);
        tryAmount =findViewById(R.id.try_amnt);

        Button btnAccept=findViewById(R.id.btnAccept);
        btnSubmit=findViewById(R.id.btnReject);

        // The shared layout's accept button and two extra text views are hidden, and its reject
        // button is relabelled to serve as the submit button.
        btnAccept.setVisibility(View.GONE);
        tryId.setVisibility(View.GONE);
        tryAmount.setVisibility(View.GONE);
        editAmount.setHint("Amount");
        txtOid.setText(ResponseString.getCommision());
        editAmount.setText(ResponseString.getCommision());
        btnSubmit.setText(context.getResources().getString(com.example.commonutils.R.string.btn_submit));

        btnSubmit.setOnClickListener(view -> {
            String amount=editAmount.getText().toString().trim();

            if(amount.isEmpty()){
                editAmount.setError(context.getResources().getString(com.example.commonutils.R.string.plsenteramnt));
                return;
            }
            double newAmount;
            try{
                newAmount=Double.parseDouble(amount);
            }catch(NumberFormatException e){
                editAmount.setError(context.getResources().getString(com.example.commonutils.R.string.plsenteramnt));
                return;
            }
            // The upper limit is parsed from the same stored commission string used to prefill the
            // field.
            double oldAmount=Double.parseDouble(ResponseString.getCommision());

            // Worked example: with a stored commission of "150.50", an entry of 200 shows "Amount
            // not more than 150.5" and an entry of 0 shows "Amount must be greater than 0". An
            // entry of 150.5 passes both checks.
            if(newAmount<=0){
                editAmount.setError("Amount must be greater than 0");
                return;
            }else if(newAmount>oldAmount){
                editAmount.setError("Amount not more than "+oldAmount);
                return;
            }

            editAmount.setError(null);
            callWebService(newAmount);
        });
    }

    private void callWebService(double amount) {
        try {
            if (BaseActivity.isInternetConnected(context)) {
                // The callback ignores its model argument and reads the result code and message
                // from ResponseString. The task is started by calling its onPreExecute with the
                // tag "RedeemDiscount".
                new AsynctaskgetBalance(context, getBalanceModel -> {

                    if ("0".equals(ResponseString.getStcode())) {
                        this.dismiss();
                        // Only a context that implements DialogClickListener is told that the
                        // redeem finished; otherwise the dialog just closes.
                        if(context instanceof DialogClickListener){
                            ((DialogClickListener) context).onFinishEditDialog();
                        }
                    } else {
                        BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                    }
                },"",amount,0,"","","BALANCE","DISCOUNT","TRUE").onPreExecute("RedeemDiscount");
            } else {
                BasePage.toastValidationMessage(context, context.getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            }
        } catch (Exception ex) {
            // Exceptions from starting the task are reported to Crashlytics, and the dialog stays
            // open.
            Crashlytics.logException(ex);
        }
    }

}
