/*
 * Fetches a payment QR code and account details from a SOAP service, then lets the user share or
 * save the QR image or open a UPI app for a typed amount. onCreate wires the views and buttons.
 * When ResponseString.getDMR() is 2 it asks the user to pick a wallet, and the choice arrives
 * through selectCall; otherwise it fixes wallet 1. Both paths call Getqrcode. Getqrcode fills
 * shared fields (base64, strupi, the amount bounds and the account fields) from the reply, and the
 * button handlers read those fields, which stay empty strings until a reply arrives.
 */
package com.pelrorix;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.core.content.FileProvider;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.Interfaces.clearControl;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * clearControl's onClearControl is left empty; selectCall is the override that starts the fetch
 * after a wallet is chosen.
 */
public class CashfreeQRScan extends BaseActivity implements clearControl{
	ImageView iv_qrcode,backarrow;
	TextView tv_accno,tv_ifsccode;
	Button btnshare,btndownload,btnupi;
	LinearLayout detailslayout;
	EditText et_amount;
	/**
	 * Filled by Getqrcode from the reply's STMSG entry. strupi has each "$$" turned into "&" only
	 * when VIS is "1".
	 */
	String SVIS = "",SAccno = "",base64 = "",Sifsc = "",Svuh = "",strupi = "";
	/**
	 * Parsed amount, kept between clicks; text that is not an integer sets it to 0, so "12.5" is
	 * rejected as not positive.
	 */
	int amount;
	/**
	 * Both bounds start at 0.0, so until a reply sets them every positive amount fails the range
	 * check, because it is above the maximum of 0.0.
	 */
	Double SMinamt = 0.0,SMaxamt = 0.0;
	/**
	 * Reassigned on every share or download click with the file saveToFileAndUri writes.
	 */
	File sharefile;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cashfreeqr_scan);
		// A separate BaseActivity instance used only to call walletSelection, with this activity
		// passed as the context.
		final BaseActivity activity = new BaseActivity();

		iv_qrcode = (ImageView) findViewById(R.id.iv_qrcode);
		tv_accno = (TextView) findViewById(R.id.tv_accno);
		tv_ifsccode = (TextView) findViewById(R.id.tv_ifsccode);

		detailslayout = (LinearLayout) findViewById(R.id.detailslayout);

		et_amount = (EditText) findViewById(R.id.et_amount);

		btndownload = (Button) findViewById(R.id.btndownload);
		btnshare = (Button) findViewById(R.id.btnshare);
		btnupi = (Button) findViewById(R.id.btnupi);

		Updatetollfrg(getResources().getString(R.string.cashfereeqr));
		backarrow = (ImageView) findViewById(R.id.back);
		backarrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!SafeClickListener.checkValidation()) {
					return;
				}
				onBackPressed();
			}
		});

		if(ResponseString.getDMR() == 2)
			activity.walletSelection(CashfreeQRScan.this, new CharSequence[]{"Regular Wallet", "AEPS Wallet"});
		else {
			selectedWallet = 1;
			// selectedWallet must be set before Getqrcode, because the request sends it in the WT
			// element.
			Getqrcode();
		}

		btnshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!SafeClickListener.checkValidation())
					return;

				Intent intent = new Intent(Intent.ACTION_SEND);
				try {
					if(base64 != null){
						convertBase64ToBitmap(base64);
						// The decoded QR is written as QRCode.jpeg and shared through the
						// FileProvider authority "<package>.provider". The read-permission flag
						// lets the chosen app open the content URI.
						sharefile = saveToFileAndUri(base64, "QRCode.jpeg", ".jpeg");
						if (sharefile.exists() || sharefile!= null) {
							intent.setType("image/*");
							intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(CashfreeQRScan.this, getPackageName() + ".provider", sharefile));
							intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
							Intent shareIntent = Intent.createChooser(intent, "Pay with...");
							startActivity(shareIntent);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					// A failure in decoding, writing or resolving the file URI ends here with the
					// generic error toast.
					toastValidationMessage(CashfreeQRScan.this, getResources().getString(R.string.error_occured), R.drawable.error);
				}
			}
		});

		btndownload.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!SafeClickListener.checkValidation()) {
					return;
				}
				try {
					// Saving happens only after a reply has set strupi to a non-empty value;
					// before that the click does nothing.
					if (!strupi.equals("")) {
						try {
							convertBase64ToBitmap(base64);
							sharefile = saveToFileAndUri(base64, "QRCode.jpeg", ".jpeg");
							if (sharefile.exists() || sharefile!= null) {
								BasePage.toastValidationMessage(CashfreeQRScan.this,"Download Completed Please Check IN Filemeanger", R.drawable.success);
							}
						} catch (Exception e) {
							e.printStackTrace();
							toastValidationMessage(CashfreeQRScan.this, getResources().getString(R.string.error_occured), R.drawable.error);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btnupi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!SafeClickListener.checkValidation())
					return;

				Intent intent = new Intent();

				String amt = et_amount.getText().toString();
				// An empty box leaves amount at its previous value, but the empty case is caught
				// first by the check below.
				if(et_amount.getText().toString().length() != 0) {
					try {
						amount = Integer.parseInt(et_amount.getText().toString());
					} catch (NumberFormatException e) {
						amount = 0;
					}
				}

				if(et_amount.getText().toString().length() == 0) {
					toastValidationMessage(CashfreeQRScan.this,getResources().getString(R.string.plsenteramnt), R.drawable.error);
				} else if(amount <= 0) {
					toastValidationMessage(CashfreeQRScan.this,getResources().getString(R.string.plsentercrectamnt), R.drawable.error);
				} else if(Double.parseDouble(amt) < SMinamt || Double.parseDouble(amt) > SMaxamt){
					toastValidationMessage(CashfreeQRScan.this,getResources().getString(R.string.pls_enter_amount)+SMinamt+" and "+SMaxamt, R.drawable.error);
				} else {
					if (!strupi.equals("")) {
						// The typed amount goes right after an "&am=" in the link, so
						// "...&am=&x=1" with 100 becomes "...&am=100&x=1". A link without "&am="
						// is opened unchanged.
						String upiUri = strupi.replace("&am=", "&am="+et_amount.getText().toString());
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(upiUri));
						Intent upiIntent = Intent.createChooser(intent, "Pay with...");
						// Request code 123 is matched in onActivityResult to clear the amount box.
						startActivityForResult(upiIntent, 123);
					}
				}
			}
		});

	}

	/**
	 * Posts a SOAP request with the session mobile number, SMS password and wallet. On STCODE 0 it
	 * stores the STMSG fields and updates the views; any other code shows STMSG as the error text.
	 * Empty replies, network errors and parse errors show the generic error.
	 */
	private void Getqrcode() {
		try {
			if (isInternetConnected(CashfreeQRScan.this)) {
				showProgressDialog(CashfreeQRScan.this);
				String reqData = "<MRREQ><REQTYPE>GCFVQC</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd()+ "</SMSPWD><WT>" + selectedWallet+ "</WT></MRREQ>";

				String request = soapRequestdata(reqData, "GetCFVPAQRCode");
				String url = "https://service.example/mRechargeWSA/OtherService.asmx";

				AndroidNetworking.post(url).setContentType("application/soap+xml").addByteBody(request.getBytes()).setTag("GetCFVPAQRCode")
						.setPriority(Priority.HIGH)
						.build()
						.getAsString(new StringRequestListener() {
							@Override
							public void onResponse(String response) {
								if(!response.isEmpty()){
									try {
										// Keeps only the JSON between the first "{" and the last
										// "}". A reply with no "{" makes indexOf return -1, so
										// substring throws and the catch shows the error toast.
										response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
										JSONObject serverResponseObject = new JSONObject(response);

										JSONObject mrresp = serverResponseObject.getJSONObject("MRRESP");
										int statusCode = mrresp.getInt("STCODE");

										closeProgressDialog();
										if (statusCode == 0) {
											// STMSG is either a single object or an array of objects
											Object arrayOrNot = mrresp.get("STMSG");
											// With an array, every element overwrites the same
											// fields, so the last element's values are the ones
											// the buttons use.
											if (arrayOrNot instanceof JSONArray) {
												JSONArray datajsonarray = mrresp.getJSONArray("STMSG");
												for (int i = 0; i < datajsonarray.length(); i++) {
													JSONObject dataobj = datajsonarray.getJSONObject(i);

													SVIS = dataobj.getString("VIS");
													SAccno= dataobj.getString("VA");
													base64 = dataobj.getString("QRC");
													Sifsc = dataobj.getString("VIFSC");
													// A non-numeric MINAMT or MAXAMT throws and ends in
													// the error toast, with the fields above already
													// overwritten.
													SMinamt = Double.parseDouble(dataobj.getString("MINAMT"));
													SMaxamt = Double.parseDouble(dataobj.getString("MAXAMT"));
													Svuh = dataobj.getString("VUH");
													strupi = dataobj.getString("UPI");

													// VIS "0" shows the account and IFSC panel and VIS
													// "1" shows the QR image; any other value changes no
													// view but still sets the fields.
													if(SVIS.equals("0")){
														detailslayout.setVisibility(View.VISIBLE);
														tv_ifsccode.setText(Sifsc);
														tv_accno.setText(SAccno);
													}
													if(SVIS.equals("1")){
														Intent intent = new Intent();

														if(!strupi.equals(""))
														{
															// Restores "&" separators sent as "$$", so the
															// "&am=" replacement in the UPI handler can match.
															strupi = strupi.replace("$$","&");
														}

														if(!base64.equals("")){
															Bitmap bitmap = convertBase64ToBitmap(base64);
															// decodeByteArray returns null for bytes that are
															// not an image, and the placeholder is shown
															// instead.
															if (bitmap != null) {
																iv_qrcode.setImageBitmap(bitmap);
															} else{
																iv_qrcode.setImageResource(R.drawable.imagenotavailable);
															}
														}
													}

												}
											}

											// Same handling as one array element, used when STMSG
											// is a single object.
											if (arrayOrNot instanceof JSONObject) {
												JSONObject dataobj = mrresp.getJSONObject("STMSG");

												SVIS = dataobj.getString("VIS");
												SAccno= dataobj.getString("VA");
												base64 = dataobj.getString("QRC");
												Sifsc = dataobj.getString("VIFSC");
												SMinamt = Double.parseDouble(dataobj.getString("MINAMT"));
												SMaxamt = Double.parseDouble(dataobj.getString("MAXAMT"));
												Svuh = dataobj.getString("VUH");
												strupi = dataobj.getString("UPI");

												if(SVIS.equals("0")){
													detailslayout.setVisibility(View.VISIBLE);
													tv_ifsccode.setText(Sifsc);
													tv_accno.setText(SAccno);
												}
												if(SVIS.equals("1")){
													Intent intent = new Intent();

													if(!strupi.equals(""))
													{
														strupi = strupi.replace("$$","&");
													}

													if(!base64.equals("")){
														Bitmap bitmap = convertBase64ToBitmap(base64);
														if (bitmap != null) {
															iv_qrcode.setImageBitmap(bitmap);
														} else{
															iv_qrcode.setImageResource(R.drawable.imagenotavailable);
														}
													}
												}
											}
										} else {
											toastValidationMessage(CashfreeQRScan.this, mrresp.getString("STMSG"), R.drawable.error);
										}
										closeProgressDialog();
									} catch (Exception e) {
										e.printStackTrace();
										toastValidationMessage(CashfreeQRScan.this, getResources().getString(R.string.error_occured),R.drawable.error);
										closeProgressDialog();
									}

								} else {
									closeProgressDialog();
									toastValidationMessage(CashfreeQRScan.this, getResources().getString(R.string.error_occured), R.drawable.error);
								}
							}

							@Override
							public void onError(ANError anError) {
								closeProgressDialog();
								toastValidationMessage(CashfreeQRScan.this, getResources().getString(R.string.error_occured), R.drawable.error);
							}
						});

			} else
				toastValidationMessage(CashfreeQRScan.this, getResources().getString(R.string.checkinternet), R.drawable.error);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the UPI chooser's code clears the amount, and the result code is not checked, so it
		// clears whatever the payment app reports.
		if (requestCode == 123) {
			et_amount.setText("");
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes this screen and opens HomePage with CLEAR_TOP and the extra backpage set to
		// "support".
		finish();
		Intent i = new Intent(CashfreeQRScan.this, HomePage.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("backpage","support");
		startActivity(i);
		overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
	}

	/**
	 * Decodes Base64 with the DEFAULT flags; a malformed string makes Base64.decode throw
	 * IllegalArgumentException, which callers catch.
	 */
	private Bitmap convertBase64ToBitmap(String encodedImage) {
		byte[] decodedByteArray = Base64.decode(
				encodedImage.getBytes(), Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decodedByteArray, 0,
				decodedByteArray.length);
	}

	@Override
	public void onClearControl() {

	}

	@Override
	public void selectCall(int selection) {
		// The selection argument is not read; Getqrcode sends whatever selectedWallet holds.
		Getqrcode();
	}

}
