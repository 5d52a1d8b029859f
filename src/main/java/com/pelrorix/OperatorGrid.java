/*
 * Shows a searchable list of operators or billers for one payment category, picked by the "TAG"
 * string in the launching intent. onCreate maps that tag to a service id string resource and a
 * short prefix. If storage permissions are already granted, it clears cached operator images once.
 * It then loads the category's operators, sorts them by name and binds them to a RecyclerView
 * through OprGridViewAdapter. A text watcher requeries the local operator table as the user types
 * and restores the full list when the field is cleared. Back always returns to HomePage.
 */
package com.pelrorix;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.adapter.OprGridViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Fields are shared between onCreate and the anonymous listeners it registers, so they must stay
 * instance fields rather than locals.
 */
public class OperatorGrid extends BaseActivity {
    RelativeLayout relMain;
    /**
     * Holds the full sorted list for the category. Search results go into a separate list, so this
     * one stays intact for afterTextChanged to restore.
     */
    private ArrayList<OperatorListGeSe> OprList;
    TextView non, tvLbl;
    private OprGridViewAdapter mAdapter;
    private RecyclerView recyclerView;
    EditText search_operator;
    DatabaseHelper dbHelper;
    private File extBaseDir;
    String oprType;
    /**
     * Both are set once by the tag chain in onCreate and then passed to every adapter. ServiceType
     * also filters the search query, and a prefix of "pr" turns on reading of the PLANS_LINK
     * column.
     */
    private String ServiceType = "", prefix = "";
    /**
     * Read from the intent with a default of false and passed unchanged into each adapter this
     * screen creates.
     */
    boolean isPg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.operator_list);

        ImageView back = (ImageView) findViewById(com.norvalia.R.id.back);
        search_operator = (EditText) findViewById(R.id.dialog_et_operator);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is ignored whenever checkValidation returns false, so rapid repeated
                // taps do not trigger several back navigations.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                OperatorGrid.this.onBackPressed();
            }
        });
        non = (TextView) findViewById(R.id.none);
        tvLbl = (TextView) findViewById(R.id.tv_lbl);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        Intent intent = getIntent();
        // The caller must supply TAG, because the chain below calls equalsIgnoreCase on it and a
        // missing extra would throw a NullPointerException.
        oprType = intent.getStringExtra("TAG");
        isPg= intent.getBooleanExtra("isPg", false);


        // Each branch compares case-insensitively, and the first match wins. The first two
        // branches test literals, and the rest test string resources. For example, a TAG of
        // "PrePaid" matches here and gives prefix "pr". Any tag that matches nothing falls through
        // to the final else and is treated as DTH.
        if (oprType.equalsIgnoreCase("prepaid")) {


            Updatetollfrg("Mobile Recharge");


            // The resource value is appended unquoted into the search query's ServiceType filter,
            // so it is compared exactly as stored in the resource.
            ServiceType = getResources().getString(com.example.commonutils.R.string.prepaidserviceid);
            prefix = "pr";

        } else if (oprType.equalsIgnoreCase("postpaid")) {

            Updatetollfrg("Postpaid");

            ServiceType = getResources().getString(com.example.commonutils.R.string.postpaidserviceid);
            prefix = "po";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.electricity))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.electricity));

            ServiceType = getResources().getString(com.example.commonutils.R.string.electricityserviceid);
            prefix = "ele";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.gas))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.gas));

            ServiceType = getResources().getString(com.example.commonutils.R.string.gasserviceid);
            prefix = "gas";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.emi))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.emi));

            ServiceType = getResources().getString(com.example.commonutils.R.string.emiserviceid);
            prefix = "emi";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.lbl_landline))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.lbl_landline));

            ServiceType = getResources().getString(com.example.commonutils.R.string.landserviceid);
            prefix = "land";



        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.internet))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.internet));

            ServiceType = getResources().getString(com.example.commonutils.R.string.internetserviceid);
            prefix = "int";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.lbl_waterbill))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.lbl_waterbill));

            ServiceType = getResources().getString(com.example.commonutils.R.string.waterserviceid);
            prefix = "water";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.fasttag))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.fasttag));

            ServiceType = getResources().getString(com.example.commonutils.R.string.fasttagid);
            prefix = "fasttag";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.housingsociety))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.housingsociety));

            ServiceType = getResources().getString(com.example.commonutils.R.string.housingsocietysid);
            prefix = "hsociety";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.hospital))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.hospital));

            ServiceType = getResources().getString(com.example.commonutils.R.string.hospitalsid);
            prefix = "hospital";

        }  else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.municipalservice))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.municipalservice));

            ServiceType = getResources().getString(com.example.commonutils.R.string.municipalservicesid);
            prefix = "munisrc";

        }
        else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.loan))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.loan));

            ServiceType = getResources().getString(com.example.commonutils.R.string.loansid);
            prefix = "loan";

        }
        else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.entertainment))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.entertainment));

            ServiceType = getResources().getString(com.example.commonutils.R.string.entertainmentsid);
            prefix = "entertainment";

        }
        else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.otherutility))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.otherutility));

            ServiceType = getResources().getString(com.example.commonutils.R.string.otherutilitysid);
            prefix = "otheruti";

        }
        else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.otherservice))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.otherservice));

            ServiceType = getResources().getString(com.example.commonutils.R.string.otherservicesid);
            prefix = "othersrc";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.travelsub))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.travelsub));

            ServiceType = getResources().getString(com.example.commonutils.R.string.travelsubsid);
            prefix = "travelsub";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.eductionfess))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.eductionfess));

            ServiceType = getResources().getString(com.example.commonutils.R.string.educationfeesid);
            prefix = "edu";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.cabletv))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.cabletv));

            ServiceType = getResources().getString(com.example.commonutils.R.string.cabletvid);
            prefix = "cable";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.municipaltaxes))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.municipaltaxes));

            ServiceType = getResources().getString(com.example.commonutils.R.string.municipaltaxesid);
            prefix = "municipaltaxes";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.subscriptionservices))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.subscriptionservices));

            ServiceType = getResources().getString(com.example.commonutils.R.string.subscriptiobfeessid);
            prefix = "subfees";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.broadbandbill))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.broadbandbill));

            ServiceType = getResources().getString(com.example.commonutils.R.string.broadbandbillid);
            prefix = "broadband";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.loanrepayment))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.loanrepayment));

            ServiceType = getResources().getString(com.example.commonutils.R.string.loanrepaymentid);
            prefix = "loanrepay";

        } else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.creditcard))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.creditcard));

            ServiceType = getResources().getString(com.example.commonutils.R.string.creditcardid);
            prefix = "credit";

        }

        else if (oprType.equalsIgnoreCase(getResources().getString(com.example.commonutils.R.string.insurancepayment))) {

            Updatetollfrg(getResources().getString(com.example.commonutils.R.string.insurancepayment));

            ServiceType = getResources().getString(com.example.commonutils.R.string.insurancepaymentid);
            prefix = "insurancepay";

        }

        else {
            // Fallback for every unmatched tag. The screen gets the DTH title, the DTH service id
            // and prefix "d".
            Updatetollfrg("DTH Recharge");


            ServiceType = getResources().getString(com.example.commonutils.R.string.dthserviceid);
            prefix = "d";

        }


        // API 33 (TIRAMISU) replaced broad storage permissions with per-media ones. Below it,
        // read/write external storage is requested; from 33 on, only READ_MEDIA_IMAGES.
        String permissions[] = {};
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        } else
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};


        // Cache cleanup runs only if the permissions are already held. Otherwise they are
        // requested with request code 1, cleanup is skipped for this launch, and the operator list
        // below still loads either way.
        if (hasPermissions(OperatorGrid.this, permissions)) {
            session = new SessionManage(OperatorGrid.this);
            // The session value under key "0" starts as "0" and is set to "1" only after the
            // deletion loop finishes. The cleanup therefore repeats on each launch until one run
            // completes without an exception.
            String Image = session.getString("0", "0");

            // On first run, delete cached operator images so they are fetched again
            if (Image.equals("0")) {
                try {
                    OprList = getUtilityServices(this, true);
                    String[] fileNames = new String[OprList.size()];
                    for (int k = 0; k < OprList.size(); k++) {
                        fileNames[k] = OprList.get(k).getServiceId();
                        // For each service the cached image path is <external dir>/<app
                        // name>/<service id>.jpg. A service id of "12", for example, deletes
                        // "12.jpg" in that folder if both the folder and the file exist.
                        extBaseDir = getExternalstorage();
                        if (new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName()).exists()) {
                            final File sourceDir = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" +
                                    OprList.get(k).getServiceId() + ".jpg");
                            if (sourceDir.exists()) {
                                sourceDir.delete();
                            }
                        }
                    }
                    session.setString1("0", "1");
                } catch (IndexOutOfBoundsException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        } else
            ActivityCompat.requestPermissions(OperatorGrid.this, permissions, 1);

        OprList = new ArrayList<OperatorListGeSe>();
        // The loader receives the service id, the prefix and this screen's name. Its result is
        // used directly by isEmpty below, so it must not be null.
        OprList = OperatorList(OperatorGrid.this, ServiceType, prefix, "OperatorGrid");




        // When the list is empty, only the "none" view is shown and no text watcher is attached,
        // so typing in the search field has no effect.
        if (OprList.isEmpty()) {
            non.setVisibility(View.VISIBLE);
            tvLbl.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);

        } else {
            non.setVisibility(View.GONE);
            tvLbl.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // Sorts case-insensitively by service name, so "alpha" comes before "Beta". Search
            // results later come straight from the cursor and are not re-sorted.
            Collections.sort(OprList, new Comparator<OperatorListGeSe>() {
                @Override
                public int compare(OperatorListGeSe s1, OperatorListGeSe s2) {
                    return s1.getServiceName().compareToIgnoreCase(s2.getServiceName());
                }
            });


            // Every adapter on this screen is built with the same row layout, prefix, oprType and
            // isPg. Only the list passed in changes.
            mAdapter = new OprGridViewAdapter(this, R.layout.gridview_operator_row, OprList, prefix, oprType,isPg);
            recyclerView.setHasFixedSize(false);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(mAdapter);

            search_operator.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    // Runs before every edit, re-marking the field focusable each time.
                    search_operator.setFocusable(true);

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Below three characters nothing changes, so the list keeps whatever was shown
                    // last. For example, typing "abc" runs a query, but deleting back to "ab"
                    // keeps the "abc" results until the field is fully cleared.
                    String text = s.toString();
                    int l = text.length();

                    // Search the local operator table once at least 3 characters are typed
                    if (OprList != null) {
                        if (l >= 3) {

                            ArrayList<OperatorListGeSe> newList = new ArrayList<>();
                            Cursor cur=null;
                            try {
                                // A new helper is opened for every qualifying keystroke and closed
                                // in the finally block, so no connection outlives one search.
                                dbHelper = new DatabaseHelper(OperatorGrid.this);

                                // Single quotes in the typed text are doubled so a name like o'ne
                                // still matches as '%o''ne%'. The surrounding % signs make LIKE a
                                // substring match, which is then limited to this screen's
                                // ServiceType.
                                String selectQuery = "Select * From " + DatabaseHelper.sqtable_OperatorList + " Where ServiceName like '%" + text.replace("'", "''") + "%'AND ServiceType=" +ServiceType;
                                cur = dbHelper.getData(selectQuery, DatabaseHelper.sqtable_OperatorList);
                                OperatorListGeSe operatorListGeSe;

                                String OprName, OpSms, OprId, Service, PlansLink="";
                                // Checking the count first avoids calling moveToFirst on an empty
                                // cursor. When nothing matches, newList stays empty and the
                                // adapter is still replaced, so the list shows no rows.
                                if (cur != null && cur.getCount() > 0) {
                                    cur.moveToFirst();
                                    do {
                                        OprId = cur.getString(cur.getColumnIndex("OperatorID"));
                                        OprName = cur.getString(cur.getColumnIndex("ServiceName"));
                                        OpSms = cur.getString(cur.getColumnIndex("SMSCode"));
                                        Service = cur.getString(cur.getColumnIndex("ServiceID"));

                                        // PLANS_LINK is read only for prepaid. PlansLink is
                                        // declared outside the loop, so each prepaid row
                                        // overwrites it, while every row in other categories keeps
                                        // the initial empty string.
                                        if(prefix.equalsIgnoreCase("pr"))
                                        {
                                            PlansLink = cur.getString(cur.getColumnIndex("PLANS_LINK"));
                                        }
                                        operatorListGeSe = new OperatorListGeSe();

                                        operatorListGeSe.setServiceName(OprName);
                                        operatorListGeSe.setSMSCode(OpSms);
                                        operatorListGeSe.setOprID(OprId);
                                        operatorListGeSe.setServiceId(Service);
                                        operatorListGeSe.setPlansLink(PlansLink);
                                        newList.add(operatorListGeSe);
                                    } while (cur.moveToNext());
                                }

                                // Each search builds a new adapter and layout manager instead of
                                // updating the current adapter's data.
                                mAdapter = new OprGridViewAdapter(OperatorGrid.this, R.layout.gridview_operator_row, newList, prefix, oprType,isPg);
                                recyclerView.setHasFixedSize(false);
                                recyclerView.setLayoutManager(new LinearLayoutManager(OperatorGrid.this));
                                recyclerView.setAdapter(mAdapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {

                                // The cursor is closed before the helper so the query result is
                                // released first.
                                if (cur != null) {
                                    cur.close();
                                }
                                dbHelper.close();
                            }

                        }


                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // This callback runs after onTextChanged for the same edit. Once the field is
                    // empty, the full sorted OprList is re-bound, undoing any search results.
                    if (search_operator.getText().toString().equals("")) {
                        try {


                            mAdapter = new OprGridViewAdapter(OperatorGrid.this, R.layout.gridview_operator_row, OprList, prefix, oprType,isPg);
                            recyclerView.setHasFixedSize(false);
                            recyclerView.setLayoutManager(new LinearLayoutManager(OperatorGrid.this));
                            recyclerView.setAdapter(mAdapter);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
            // Back never simply pops this screen. It always starts HomePage with CLEAR_TOP and a
            // "backpage" extra of "home".
            Intent intent = new Intent(OperatorGrid.this, HomePage.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("backpage","home");

        startActivity(intent);
        // The transition override is applied right after startActivity so the slide animation
        // replaces the default one, and finish removes this screen from the stack.
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();


    }
}
