/*
 * Shows an earning report for a date range as a table with fixed headers, plus three totals.
 * onCreate sets both ends of the range to today, shows them and calls getReports. Picking a range
 * in the date-picker dialog makes onDateSet store the new range and call getReports again.
 * getReports checks the range, posts a SOAP request and cuts the JSON out of the reply; on status
 * 0 it fills the totals and installs a new MyAdapter over the parsed rows. The range lives in
 * static fields that onCreate, onDateSet and getReports all read or write.
 */
package com.pelrorix;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.EarningReportGeSe;
import com.norvalia.sRequestClass;
import com.norvalia.tablefixheaders.TableFixHeaders;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.adapter.SampleTableAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passed as the listener to the date-picker dialog, so the chosen range arrives through onDateSet.
 */
public class EarningReport extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    TextView ttlAmount, ttlDisc, ttlCHarge;

    /**
     * Both ends of the range, with months stored 1-based; being static, they are shared by every
     * instance of this screen and are reset to today by each onCreate.
     */
    private static int fromyear, frommonth, fromday, toyear, tomonth,
            today;
    TextView txtFromDate;
    private TableFixHeaders tableFixHeaders;
    /**
     * Captured once in onCreate; the picker always opens at this date, not at the last chosen
     * range.
     */
    Calendar cal;
    String currentdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.earning_report_layout);
        String Service_title = getResources().getString(com.example.commonutils.R.string.earning_report);
        Updatetollfrg(Service_title);

        ImageView imgBack = findViewById(com.norvalia.R.id.back);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!SafeClickListener.checkValidation()) return;
                onBackPressed();
            }
        });

        txtFromDate = findViewById(R.id.fromDate);

        ttlAmount = findViewById(R.id.total_amount);
        ttlDisc = findViewById(R.id.total_discount);
        ttlCHarge = findViewById(R.id.total_charge);

        tableFixHeaders = findViewById(R.id.earning_table);
        ArrayList<EarningReportGeSe> data = new ArrayList<>();
        // The table starts with an empty adapter so it can be drawn before the reply arrives; with
        // no rows, getCellString returns an empty string even for header cells.
        tableFixHeaders.setAdapter(new MyAdapter(this, data));

        cal = Calendar.getInstance();
        fromyear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added: March reads as 2 and is stored as 3.
        frommonth = cal.get(Calendar.MONTH) + 1;
        fromday = cal.get(Calendar.DAY_OF_MONTH);

        toyear = fromyear;
        tomonth = frommonth;
        today = fromday;

        // Day/month/year with no zero padding, the same date on both sides since the range starts
        // as a single day; the fifth of March shows as 5/3 followed by the year.
        currentdate = fromday + "/" + frommonth + "/" + fromyear + " - " + today + "/" + tomonth + "/" + toyear;

        txtFromDate.setText(currentdate);


        txtFromDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The dialog gets the 0-based month straight from cal, unlike the 1-based stored
                // fields.
                DatePickerDialog datePickerDialog1 = DatePickerDialog.newInstance(EarningReport.this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                datePickerDialog1.setAutoHighlight(true);
                datePickerDialog1.setAllowEnterTransitionOverlap(true);
                datePickerDialog1.setAllowReturnTransitionOverlap(true);
                datePickerDialog1.show(getFragmentManager(), "Datepickerdialog");
            }
        });


        // The first load covers today only.
        getReports();


    }

    private void getReports() {
        String frm_dt, to_dt;
        // Dates are sent in the same unpadded day/month/year form shown on screen.
        frm_dt = fromday + "/" + frommonth + "/" + fromyear;
        to_dt = today + "/" + tomonth + "/" + toyear;

        BasePage bp = new BasePage();
        // If validateDate rejects the range, no request is made and the table keeps its current
        // rows.
        if (!bp.validateDate(EarningReport.this,
                frommonth, fromyear, fromday,
                tomonth, toyear,
                today, "validatebothFromToDate")) return;


        try {
            // Without a connection only a toast is shown and nothing is posted.
            if (!BasePage.isInternetConnected(EarningReport.this)) {
                BasePage.toastValidationMessage(EarningReport.this, getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
                return;
            }

            // A fresh list per request, filled by the callback and given to a new adapter, so rows
            // from an earlier range never mix with new ones.
            final ArrayList<EarningReportGeSe> data = new ArrayList<>();
            StringBuilder strBuf = new StringBuilder();
            strBuf.append(sRequestClass.getEarningRpt("GER", frm_dt, to_dt));
            String xmlcall = strBuf.toString();
            String SOAP_ACTION = "GetEarningReport";
            // soapRequestdata wraps the "GER" body for the GetEarningReport action; the result is
            // posted as the raw body with a SOAP 1.2 content type.
            xmlcall = new BasePage().soapRequestdata(xmlcall, SOAP_ACTION);

            // The dialog is closed as soon as onResponse is called, in onError, and in
            // onPause.
            BasePage.showProgressDialog(EarningReport.this);
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(xmlcall.getBytes())
                    .setTag("GetEarningReport")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            BasePage.closeProgressDialog();
                            if (!response.isEmpty()) {
                                try {

                                    JSONObject jsonObject = null;
                                    String MRRESP;
                                    // Cut the JSON payload out of the SOAP envelope
                                    int startvalue = response.indexOf("{");
                                    int lastindex = response.lastIndexOf("}");
                                    MRRESP = response.substring(startvalue, lastindex + 1);
                                    jsonObject = new JSONObject(MRRESP);
                                    jsonObject = jsonObject.getJSONObject("MRRESP");
                                    int stcode = jsonObject.getInt("STCODE");

                                    Log.d("Tavrin", jsonObject.toString());
                                    // STCODE 0 means success; any other code shows STMSG as the
                                    // error text instead.
                                    if (stcode == 0) {
                                        Object check = jsonObject.get("STMSG");
                                        // STMSG may arrive as an array or as a single object, and
                                        // both give one row per entry with the same fields; if it
                                        // is neither, no rows are added but the totals are still
                                        // shown.
                                        if (check instanceof JSONArray) {
                                            JSONArray jsonArray = jsonObject.getJSONArray("STMSG");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                                EarningReportGeSe earningReportGeSe = new EarningReportGeSe();
                                                earningReportGeSe.setServiceID(jsonObject1.getLong("SID"));
                                                earningReportGeSe.setServiceName(jsonObject1.getString("SNAME"));
                                                earningReportGeSe.setTotalTrn(jsonObject1.getLong("TTRN"));
                                                earningReportGeSe.setCharge(jsonObject1.getDouble("CHG"));
                                                earningReportGeSe.setDiscount(jsonObject1.getDouble("DISC"));
                                                earningReportGeSe.setTotalAmt(jsonObject1.getDouble("TAMT"));
                                                data.add(earningReportGeSe);
                                            }
                                        } else if (check instanceof JSONObject) {
                                            JSONObject jsonObject1 = jsonObject.getJSONObject("STMSG");
                                            EarningReportGeSe earningReportGeSe = new EarningReportGeSe();
                                            earningReportGeSe.setServiceID(jsonObject1.getLong("SID"));
                                            earningReportGeSe.setServiceName(jsonObject1.getString("SNAME"));
                                            earningReportGeSe.setTotalTrn(jsonObject1.getLong("TTRN"));
                                            earningReportGeSe.setCharge(jsonObject1.getDouble("CHG"));
                                            earningReportGeSe.setDiscount(jsonObject1.getDouble("DISC"));
                                            earningReportGeSe.setTotalAmt(jsonObject1.getDouble("TAMT"));
                                            data.add(earningReportGeSe);
                                        }
                                        // Totals are taken as text from the TAMT, TDISC and TCHG
                                        // fields of the reply, not summed from the rows.
                                        ttlAmount.setText(jsonObject.getString("TAMT"));
                                        ttlDisc.setText(jsonObject.getString("TDISC"));
                                        ttlCHarge.setText(jsonObject.getString("TCHG"));
                                        tableFixHeaders.setAdapter(new MyAdapter(EarningReport.this, data));
                                    } else {
                                        BasePage.toastValidationMessage(EarningReport.this, jsonObject.getString("STMSG"), com.example.commonutils.R.drawable.error);
                                    }
                                } catch (Exception e) {

                                    // A parse failure, a missing key or a wrong value type
                                    // anywhere above lands here and shows the common error toast.
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(EarningReport.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                                }
                            } else {
                                // An empty body is treated the same as a failed parse.
                                BasePage.toastValidationMessage(EarningReport.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            BasePage.closeProgressDialog();
                            // When the error carries a non-zero code, its body and detail are
                            // logged; otherwise only the detail. Both cases end in the same toast.
                            if (anError.getErrorCode() != 0) {

                                Log.d("Tavrin", "onError errorCode : " + anError.getErrorCode());
                                Log.d("Tavrin", "onError errorBody : " + anError.getErrorBody());
                                Log.d("Tavrin", "onError errorDetail : " + anError.getErrorDetail());
                            } else {
                                Log.d("Tavrin", "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.toastValidationMessage(EarningReport.this, getResources().getString(com.example.commonutils.R.string.common_error), com.example.commonutils.R.drawable.error);
                        }
                    });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Serves four data columns plus a name column at index -1, and a header row at index -1, over
     * a list it never changes; every cell gets the same width and height.
     */
    public class MyAdapter extends SampleTableAdapter {

        private final ArrayList<EarningReportGeSe> data;
        private final int width;
        private final int height;

        MyAdapter(Context context, ArrayList<EarningReportGeSe> data) {
            super(context);

            Resources resources = context.getResources();

            // Cell size comes from sdp dimension resources, read once per adapter.
            this.width = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._80sdp);
            this.height = resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._50sdp);
            this.data = data;
        }

        @Override
        public int getRowCount() {
            return data.size();
        }

        @Override
        public int getColumnCount() {
            return 4;
        }

        @Override
        public int getWidth(int column) {
            return width;
        }

        @Override
        public int getHeight(int row) {
            return height;
        }

        @Override
        public String getCellString(int row, int column) {
            // With no rows, header text is suppressed too, so an empty report shows blank headers.
            if (data.size() == 0) {
                return "";
            }
            Log.d("Tavrin","Row= "+row+" Col="+column);
            /*For TableHeader*/
            if (row == -1) {
                if (column == -1) {
                    return "Name";
                } else if (column == 0) {
                    return "Total Trn";
                } else if (column == 1) {
                    return "Total Amt";
                } else if (column == 2) {
                    return "Disc";
                } else {
                    return "Charge";
                }
            }
            /*For Table Row Data*/
            else {
                if (column == -1) {
                    return data.get(row).getServiceName();
                } else if (column == 0) {
                    // Numbers become text by concatenation, so a double total of 150 shows as
                    // "150.0" and 150.5 as "150.5".
                    return data.get(row).getTotalTrn() + "";
                } else if (column == 1) {
                    return data.get(row).getTotalAmt() + "";
                } else if (column == 2) {
                    return data.get(row).getDiscount() + "";
                } else {
                    return data.get(row).getCharge() + "";
                }
            }
        }
        @Override
        public int getLayoutResource(int row, int column) {
            final int layoutResource;
            // Only types 0 and 1 are mapped; a new type from getItemViewType needs its own case
            // here or this throws.
            switch (getItemViewType(row, column)) {
                case 0:
                    layoutResource = R.layout.item_table1_header;
                    break;
                case 1:
                    layoutResource = R.layout.item_table1;
                    break;
                default:
                    throw new RuntimeException("Exception In Table Generate");
            }
            return layoutResource;
        }

        @Override
        public int getItemViewType(int row, int column) {
            // Only the header row is type 0; the name-column cells of data rows use the row
            // layout. getViewTypeCount must stay equal to the number of types returned here.
            if (row < 0) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                          int dayOfMonth, int yearEnd, int monthOfYearEnd,
                          int dayOfMonthEnd) {

        // The picker gives 0-based months, hence the +1 on both ends; the end date comes from the
        // end fields of the range picker.
        fromday = dayOfMonth;
        frommonth = monthOfYear + 1;
        fromyear = year;
        today = dayOfMonthEnd;
        tomonth = monthOfYearEnd + 1;
        toyear = yearEnd;
        String selectedRange = fromday + "/" + frommonth + "/" + fromyear + " - " + today + "/" + tomonth + "/" + toyear;

        txtFromDate.setText(selectedRange);

        // Each new selection sends a fresh request for the whole range.
        getReports();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The progress dialog shown by getReports is closed here, so it is not left open when the
        // screen goes into the background.
        closeProgressDialog();
    }

    @Override
    public void onBackPressed() {
        // The screen finishes, then HomePage is started with FLAG_ACTIVITY_CLEAR_TOP, a "backpage"
        // extra of "report" and a slide-right animation.
        finish();
        Intent pendingTask = new Intent(this,
                HomePage.class);
        pendingTask.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        pendingTask.putExtra("backpage", "report");
        startActivity(pendingTask);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left,
                com.example.commonutils.R.anim.push_out_right);
    }
}
