/*
 * Shows a list of discount rows fetched from a SOAP web service, with the row layout chosen by the
 * "type" extra. onCreate either loads pattern 0 at once or first loads a pattern list into a
 * spinner, and each spinner pick then calls getDiscMatrix with the chosen pattern id.
 * getDiscMatrix posts a SOAP request through the shared Volley queue, cuts the JSON out of the
 * reply, turns each STMSG entry into a discountMatrixGeSe and binds the rows to lv_discount
 * through one of three adapters. A progress dialog is shown before each load and closed in each
 * reply and error callback, and back navigation returns to HomePage.
 */
package com.pelrorix;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.AppController;
import com.norvalia.AsyncLib.AsynctaskPatternList;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.PatternGroupGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.PGinterface;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.adapter.DiscountAdapter;
import com.pelrorix.adapter.DiscountAePSAdapter;
import com.pelrorix.adapter.DiscountMTAdapter;
import com.pelrorix.adapter.SPPatternGroupAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiscountMatrix extends BaseActivity {

    /**
     * Prefixes the log lines and the error toasts raised from getDiscMatrix, so the user sees
     * which screen failed.
     */
    private static final String TAG_DISC = "DiscountMatrix";
    /**
     * Shared tag for all discount requests, so cancelAll can find the ones still queued.
     */
    private static final String TAG_DISC_REQ = "DiscountMatrix_Req";
    private static final String url = "https://www.service-host.example/mRechargeWSA/service.asmx";

    ListView lv_discount;
    Spinner spinnerPattern;
    TextView txtPattern;
    AsynctaskPatternList myPattern;
    /**
     * Pattern groups shown in the spinner; the loader callback replaces the whole list, and the
     * selection listener indexes it by spinner position.
     */
    ArrayList<PatternGroupGeSe> patternArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reportlist);
        Updatetollfrg(getResources().getString(R.string.discount_matrix));

        ImageView imgBack = findViewById(R.id.back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SafeClickListener.checkValidation gates the tap; when it returns false the click
                // is ignored.
                if (!SafeClickListener.checkValidation()) return;
                DiscountMatrix.this.onBackPressed();
            }
        });
        lv_discount = findViewById(R.id.list_report);
        patternArray = new ArrayList<>();
        spinnerPattern = findViewById(R.id.patternList);
        txtPattern = findViewById(R.id.pattern_text);
        // "type" picks the row adapter after each load: "1" selects DiscountMTAdapter, "2" selects
        // DiscountAePSAdapter, and any other value selects DiscountAdapter; DiscountMatrixDialog
        // sets it from the position of the tapped row.
        String type = getIntent().getStringExtra("type");
        // Members at or above Constants.rtlevel get no pattern choice, so the matrix for pattern
        // id 0 is requested at once and the spinner and its label are not made visible.
        if (Constants.membertype >= Constants.rtlevel) {
            getDiscMatrix(0, type);
        } else {

            // Other members must pick a pattern first, so the dialog stays up until the pattern
            // list arrives or the load fails.
            showProgressDialog(this);
            spinnerPattern.setVisibility(View.VISIBLE);
            txtPattern.setVisibility(View.VISIBLE);
            if (!patternArray.isEmpty() && patternArray.size() > 0) {
                refreshPatternSpinner();
                closeProgressDialog();
            } else {
                if (isInternetConnected(this)) {
                    // Callback for the pattern loader: it swaps in the received list, rebuilds the
                    // spinner and closes the dialog.
                    PGinterface pgInterface = new PGinterface() {
                        @Override
                        public void run(ArrayList<PatternGroupGeSe> patternArray) {

                            DiscountMatrix.this.patternArray = patternArray;
                            refreshPatternSpinner();
                            closeProgressDialog();
                        }
                    };

                    try {
                        myPattern = new AsynctaskPatternList(DiscountMatrix.this, pgInterface, "PATTERNID", "PATTERNNAME");
                        // The loader is started with the GetPatternList method name; if starting
                        // it throws, the dialog is closed so it does not stay on screen.
                        myPattern.onPreExecute("GetPatternList", 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        closeProgressDialog();
                        Crashlytics.logException(e);
                    }
                } else {
                    closeProgressDialog();
                    // Without a connection the spinner stays empty, so no matrix is ever requested
                    // on this path.
                    toastValidationMessage(this, getResources().getString(R.string.checkinternet), R.drawable.error);
                }
            }

            // The listener is attached after the loader starts, but it reads the patternArray
            // field rather than a captured copy, so it sees the list the callback installs.
            spinnerPattern.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (patternArray != null && patternArray.size() > 0) {
                        // The selected entry's string id is parsed to the int the request needs,
                        // and the type extra captured from onCreate is passed along unchanged.
                        getDiscMatrix(Integer.parseInt(patternArray.get(position).getPatternId()), type);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }


    /**
     * Builds a fresh adapter over patternArray on each call, and a null list leaves the spinner as
     * it was. Binding a non-empty adapter makes the spinner select its first entry, which fires
     * the selection listener and so loads that pattern's matrix without a tap.
     */
    private void refreshPatternSpinner() {
        try {
            if (patternArray != null) {
                SPPatternGroupAdapter adapter = new SPPatternGroupAdapter(DiscountMatrix.this,
                        R.layout.listview_raw, patternArray, true);

                adapter.notifyDataSetChanged();
                spinnerPattern.setAdapter(adapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }


    /**
     * Holds one discount row as the raw strings from the reply: service name from SN, discount
     * from DP and discount type from DT. It is a non-static inner class, so each instance is tied
     * to this activity.
     */
    public class discountMatrixGeSe {
        String service_name;
        String discount;
        String dis_type;

        public void setServiceName(String service_name) {
            this.service_name = service_name;
        }

        public String getServiceName() {
            return this.service_name;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscount() {
            return this.discount;
        }

        public void setDiscountType(String dis_type) {
            this.dis_type = dis_type;
        }

        public String getDiscountType() {
            return this.dis_type;
        }
    }

    /**
     * Sends one GetDiscountMatrix call for the given pattern and type, and binds the parsed rows
     * to lv_discount in the Volley response callback. For example, a retailer-level member opening
     * the AePS entry calls this with pattern 0 and type "2".
     */
    public void getDiscMatrix(int patternId, final String type) {
        final int discPatternId = patternId;

        try {
            showProgressDialog(this);

            // sRequestClass.getDiscMatrix builds the payload with the code "GDM", and
            // soapRequestdata combines it with the method name into the request body, which
            // getBody below sends.
            final String requestData =
                    soapRequestdata(sRequestClass.getDiscMatrix("GDM", discPatternId, type), "GetDiscountMatrix");
            StringRequest serverRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d(TAG_DISC, response);

                    try {

                        // The JSON sits inside a SOAP envelope, so the text from the first '{' to
                        // the last '}' is taken as the JSON; for a reply like
                        // <r>{"MRRESP":{...}}</r> only the braces part is kept. If there is no
                        // '{', start is -1, substring throws, and the generic catch below handles
                        // it.
                        int start = response.indexOf('{');
                        int end = response.lastIndexOf('}');
                        String jsondata = response.substring(start, end + 1);
                        JSONObject obj = new JSONObject(jsondata);
                        Log.d("jsonObject", "" + obj);
                        JSONObject jobj = obj.getJSONObject("MRRESP");

                        // STCODE is stored in ResponseString before it is checked, and only "0"
                        // counts as success.
                        ResponseString.setStcode(jobj.getString("STCODE"));
                        if (ResponseString.getStcode().equals("0")) {
                            ArrayList<discountMatrixGeSe> discountMatrixList = new ArrayList<>();
                            // STMSG can be an array of rows, a single row object or plain text,
                            // and each shape is handled in turn below.
                            Object stmsg = jobj.get("STMSG");

                            if (stmsg instanceof JSONArray) {

                                JSONArray stmsgarray = jobj.getJSONArray("STMSG");

                                for (int i = 0; i < stmsgarray.length(); i++) {
                                    JSONObject stmsgobj = stmsgarray.getJSONObject(i);
                                    discountMatrixGeSe gsse = new discountMatrixGeSe();
                                    gsse.setServiceName(stmsgobj.getString("SN"));
                                    gsse.setDiscount(stmsgobj.getString("DP"));
                                    gsse.setDiscountType(stmsgobj.getString("DT"));
                                    discountMatrixList.add(gsse);
                                }
                            } else if (stmsg instanceof JSONObject) {
                                // Got a JSONObject as stmsg
                                JSONObject jsonObjMsg = jobj.getJSONObject("STMSG");
                                discountMatrixGeSe gsse = new discountMatrixGeSe();
                                gsse.setServiceName(jsonObjMsg.getString("SN"));
                                gsse.setDiscount(jsonObjMsg.getString("DP"));
                                gsse.setDiscountType(jsonObjMsg.getString("DT"));
                                discountMatrixList.add(gsse);
                            } else {
                                // Neither JSONArray nor JSONObject (like just a string)
                                String stmsgString = jobj.getString("STMSG");
                                ResponseString.setStmsg(stmsgString);
                            }

                            // Example: the dialog's third row sends type "2", so the AePS adapter
                            // and its own row layout are used.
                            if (type.equals("1")) {
                                DiscountMTAdapter discountAdapter = new DiscountMTAdapter(DiscountMatrix.this, R.layout.discount_matrix_mt_row,
                                        discountMatrixList);
                                lv_discount.setAdapter(discountAdapter);
                            } else if (type.equals("2")) {
                                DiscountAePSAdapter discountAdapter = new DiscountAePSAdapter(DiscountMatrix.this, R.layout.discount_matrix_aeps_row,
                                        discountMatrixList);
                                lv_discount.setAdapter(discountAdapter);
                            } else {
                                DiscountAdapter discountAdapter = new DiscountAdapter(DiscountMatrix.this, R.layout.discount_matrix_row,
                                        discountMatrixList);
                                lv_discount.setAdapter(discountAdapter);
                            }
                            closeProgressDialog();
                        } else {
                            // On a non-zero STCODE the list view keeps whatever was bound before,
                            // and the activity result is set to cancelled.
                            ResponseString.setStmsg(jobj.getString("STMSG"));
                            closeProgressDialog();
                            setResult(RESULT_CANCELED);
                        }
                    } catch (JSONException e) {
                        // JSON errors and any other exception both close the dialog, log to
                        // Crashlytics and show the same retry toast.
                        closeProgressDialog();
                        e.printStackTrace();
                        toastValidationMessage(DiscountMatrix.this,
                                TAG_DISC + "  Sorry for the inconvenience. \n Please Try Later", R.drawable.error);
                        Crashlytics.logException(e);
                    } catch (Exception e) {
                        closeProgressDialog();
                        e.printStackTrace();
                        Crashlytics.logException(e);
                        toastValidationMessage(DiscountMatrix.this,
                                TAG_DISC + "  Sorry for the inconvenience. \n Please Try Later", R.drawable.error);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The dialog is closed first, then the toast text is picked from the error's
                    // class. NoConnectionError is a subclass of NetworkError in Volley, so it has
                    // to be tested before NetworkError to get its own message.
                    VolleyLog.d(TAG_DISC, "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    closeProgressDialog();
                    if (error instanceof TimeoutError) {
                        toastValidationMessage(DiscountMatrix.this, TAG_DISC + "  "
                                + getResources().getString(R.string.timeout) + " " + getResources().getString(R.string.tryAgain), R.drawable.error);
                    } else if (error instanceof NoConnectionError) {
                        toastValidationMessage(DiscountMatrix.this, TAG_DISC + "  "
                                + getResources().getString(R.string.checkinternet), R.drawable.error);
                    } else if (error instanceof AuthFailureError) {
                        toastValidationMessage(DiscountMatrix.this, TAG_DISC + "  "
                                + getResources().getString(R.string.networkAuth) + " " + getResources().getString(R.string.tryAgain), R.drawable.error);
                    } else if (error instanceof ServerError) {
                        toastValidationMessage(DiscountMatrix.this, TAG_DISC + "  "
                                + getResources().getString(R.string.serverError) + " " + getResources().getString(R.string.tryAgain), R.drawable.error);
                    } else if (error instanceof NetworkError) {
                        toastValidationMessage(DiscountMatrix.this, TAG_DISC + "  "
                                + getResources().getString(R.string.networkError) + " " + getResources().getString(R.string.tryAgain), R.drawable.error);
                    } else {
                        toastValidationMessage(DiscountMatrix.this, TAG_DISC + "  "
                                + getResources().getString(R.string.error_occured) + " " + getResources().getString(R.string.tryAgain), R.drawable.error);
                    }
                }
            }) {
                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the prepared envelope as the POST body, encoded with the platform's
                    // default charset.
                    return requestData.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    // Declares the SOAP 1.2 media type instead of Volley's default form-encoded
                    // content type.
                    return "application/soap+xml";
                }
            };

            // Uses BaseActivity.connectTimeout as the timeout, allows one retry after the first
            // attempt, and keeps Volley's default backoff multiplier.
            serverRequest.setRetryPolicy(new DefaultRetryPolicy(BaseActivity.connectTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag lets cancelAll drop the request of an earlier spinner pick still in flight,
            // so its reply cannot overwrite this list.
            AppController.getInstance().getRequestQueue().cancelAll(TAG_DISC_REQ);
            AppController.getInstance().addToRequestQueue(serverRequest, TAG_DISC_REQ);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Both the back key and the header image lead here. FLAG_ACTIVITY_CLEAR_TOP removes the
        // activities above an existing HomePage, "backpage" is set to "report" for it, and finish
        // closes this screen.
        Intent i = new Intent(DiscountMatrix.this, HomePage.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("backpage", "report");
        startActivity(i);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }
}
