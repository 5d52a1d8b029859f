/*
 * Shows a complaint form for one transaction. onCreate fills in the transaction id and mobile
 * number and offers a fixed list of remarks in a spinner. The submit button sends the chosen
 * remark with the transaction id through AsyncTaskCommon under the "ComplaintRegister" action. The
 * callback reads ResponseString's static status code and message: on code "0" the dialog closes,
 * otherwise it stays open and only a toast shows.
 */
package com.norvalia;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.CustomSpinners.CustomSpinner;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;

public class CustomComplaintDialog extends Dialog {
	
	private final Context context;
	private final String trnId;
	private final String mobileno;
	private Button btnSubmit;
	private TextView trnid;
	private TextView txtmobileno;
	private String remarks = "";
	private CustomSpinner cmplntRemarks;

	/**
	 * The constructor only stores its arguments; views are looked up in onCreate, after
	 * setContentView, because before that the layout is not inflated and findViewById finds
	 * nothing.
	 */
	public CustomComplaintDialog(Context context, String trnId, String mobileno) {
		super(context);
		this.context = context;
		this.trnId = trnId;
		this.mobileno = mobileno;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_complaint_dialog);
		setTitle("Complaint");
		
		trnid = (TextView)findViewById(R.id.trnno);
		txtmobileno = (TextView)findViewById(R.id.mobileno);
		btnSubmit = (Button)findViewById(R.id.btnSubmit);
		cmplntRemarks = (CustomSpinner)findViewById(R.id.number_spinner);
		
		trnid.setText(trnId);
		txtmobileno.setText(mobileno);
		// There are eight fixed remarks; the placeholder passed on the next line must match,
		// character for character, the string the listener tests.
		String[] remarks_list = {"Customer Not Get Balance","Wrong Operator Recharge","Wrong Sub ID Recharge","Wrong Number Recharge","Wrong Amount Recharge","Late Recharge Success","Wrong Benefit Recharge","Double Recharge Success"};

		cmplntRemarks.initializeStringValues(remarks_list,"--- Select Remark ---");
		cmplntRemarks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				String remarksTxt = parent.getSelectedItem().toString();
				// Picking the placeholder is ignored, so remarks keeps its earlier value, which is
				// "" if no real remark was ever chosen.
				if (!remarksTxt.equals("--- Select Remark ---")) {
					remarks = remarksTxt;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// The lambda reads the remarks field at click time, so the latest selection is sent; with
		// none chosen, the message becomes " Trn No.: " followed by the id.
		btnSubmit.setOnClickListener(view -> callWebService(trnId, remarks));
		
	}
	private void callWebService(String trnNo, String remark) {
		try {
			if (BasePage.isInternetConnected(getContext())) {
				// Example: remark "Wrong Amount Recharge" and trnNo "T42" send "Wrong Amount
				// Recharge Trn No.: T42" with "1" as the other argument; the direct onPreExecute
				// call with the action name starts the request.
				new AsyncTaskCommon(getContext(), new callback() {
					@Override
					public void run(String message) {
						if (ResponseString.getStcode().equals("0")){
							dismiss();
							Toast.makeText(context, ResponseString.getStmsg(), Toast.LENGTH_LONG).show();
						} else {
							Toast.makeText(context, ResponseString.getStmsg(), Toast.LENGTH_LONG).show();
						}

					}

				}, "1", remark + " Trn No.: " + trnNo).onPreExecute("ComplaintRegister");
			} else {
				BasePage.toastValidationMessage(getContext(), getContext().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
			}
		} catch (Exception ex) {
			// An exception thrown while building or starting the request is printed and reported
			// to Crashlytics instead of propagating, and the dialog stays open.
			ex.printStackTrace();
			Crashlytics.logException(ex);
		}
	}
	
	

}
