/*
 * Screen listing bank account rows read from a JSON string cached in SessionManage under
 * PREF_KEY_CURRENT_LOG. onCreate shows a progress dialog and parses BDETAILS, which may be an
 * array or a single object, into BankGeSe rows. It hands those rows to the inner BankListAdapter
 * or shows the no-data text instead, and every exit path closes the dialog. Back always returns to
 * HomePage with backpage set to support.
 */
package com.pelrorix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.HelperLib.SessionManage;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.Beans.BankGeSe;
import com.pelrorix.CrashingReport.ExceptionHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankDetailsActivity extends BaseActivity {
    private Context context;
    ImageView backarrow;
    private RecyclerView recyclerBank;
    private TextView txtNoData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_list_dialog);
        // The handler is installed only when the current default is not already an
        // ExceptionHandler, so opening several screens does not replace it each time.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(BankDetailsActivity.this));
        }

        backarrow = (ImageView)findViewById(com.norvalia.R.id.back);
        backarrow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Clicks are ignored whenever SafeClickListener.checkValidation returns false.
                if (!SafeClickListener.checkValidation()){return;}
                onBackPressed();

            }
        });
        String titile = getResources().getString(com.example.commonutils.R.string.bankdetails);
        Updatetollfrg(titile);

        recyclerBank = (RecyclerView)findViewById(R.id.report_list);
        txtNoData = (TextView)findViewById(R.id.txtNodata);

        SessionManage session = new SessionManage(this);

        showProgressDialog(this);
        // Expected shape is {"MRRESP":{"BDETAILS": ...}}. A missing or unparsable key throws
        // JSONException. The catch below closes the dialog and shows the no-data text.
        String data = session.getBankStrValue("PREF_KEY_CURRENT_LOG");
        try {
            JSONObject manageJSONObject = new JSONObject(data);
            JSONObject MRRESPObject = manageJSONObject.getJSONObject("MRRESP");
            // get returns the raw value so its type picks the branch: BDETAILS may hold one
            // account as an object or several as an array.
            Object checkarray = MRRESPObject.get("BDETAILS");
            JSONArray manageJSONArray;
            ArrayList<BankGeSe> list = new ArrayList<>();
            if (checkarray instanceof JSONArray) {
                manageJSONArray = MRRESPObject.getJSONArray("BDETAILS");
                // Each element must carry all six keys; one missing key throws JSONException, and
                // the catch drops every row already built.
                for(int i = 0; i<manageJSONArray.length();i++){
                    JSONObject statusobj = manageJSONArray.getJSONObject(i);
                    BankGeSe bankGeSe = new BankGeSe();
                    bankGeSe.setBankName(statusobj.getString("BNAME"));
                    bankGeSe.setACName(statusobj.getString("ANAME"));
                    bankGeSe.setBankcode(statusobj.getString("ANO"));
                    bankGeSe.setBranchName(statusobj.getString("BRNAME"));
                    bankGeSe.setMasterIFSC(statusobj.getString("IFSC"));
                    bankGeSe.setACType(statusobj.getString("ACTYPE"));
                    list.add(bankGeSe);
                }
            }
            else if (checkarray instanceof JSONObject) {
                JSONObject  obj = MRRESPObject.getJSONObject("BDETAILS");
                BankGeSe bankGeSe = new BankGeSe();
                bankGeSe.setBankName(obj.getString("BNAME"));
                bankGeSe.setACName(obj.getString("ANAME"));
                bankGeSe.setBankcode(obj.getString("ANO"));
                bankGeSe.setBranchName(obj.getString("BRNAME"));
                bankGeSe.setMasterIFSC(obj.getString("IFSC"));
                bankGeSe.setACType(obj.getString("ACTYPE"));
                list.add(bankGeSe);
            }else {
                closeProgressDialog();
                toastValidationMessage(this, MRRESPObject.getString("BDETAILS"), com.example.commonutils.R.drawable.error);
                return;
            }

            // An empty BDETAILS array reaches this point with no rows and shows the no-data text.
            if (list.size() > 0) {
                final BankListAdapter adapter = new BankListAdapter(list, this);
                LinearLayoutManager llm = new LinearLayoutManager(this);
                recyclerBank.setLayoutManager(new LinearLayoutManager(this));
                recyclerBank.setItemAnimator(new DefaultItemAnimator());
                recyclerBank.setAdapter(adapter);
                txtNoData.setVisibility(View.GONE);
                recyclerBank.setVisibility(View.VISIBLE);
            }else{
                recyclerBank.setVisibility(View.GONE);
                txtNoData.setVisibility(View.VISIBLE);
            }
            closeProgressDialog();
        }catch (JSONException e){
            e.printStackTrace();
            recyclerBank.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
            closeProgressDialog();
        }
    }

    @Override
    public void onBackPressed() {
        Intent it = new Intent(this, HomePage.class);
        // CLEAR_TOP closes any activities above an existing HomePage in this task instead of
        // piling another screen on top; finish then removes this screen even if it was not
        // cleared.
        it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        it.putExtra("backpage","support");
        startActivity(it);
        // The enter and exit animations are set right after startActivity so they apply to this
        // transition.
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
        finish();
    };


    /***RecyclerViewAdpter***/
    public  class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ReportViewHolder> {
        private  final ArrayList<BankGeSe> mList;
        private  final Context con;

        public BankListAdapter(ArrayList<BankGeSe> list, Context context) {
            this.mList = list;
            this.con = context;

        }

        @NonNull
        @Override
        public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated against the parent with attachToRoot false, because RecyclerView attaches
            // row views itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bank_list_row, viewGroup, false);
            return new ReportViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ReportViewHolder viewHolder, int i) {

            final  BankGeSe data = mList.get(i);
            viewHolder.txtBName.setText(data.getBankName());
            viewHolder.txtACName.setText(data.getACName());
            // The account number comes from the Bankcode property, which holds the ANO value set
            // during parsing.
            viewHolder.txtACNumber.setText(data.getBankcode());
            viewHolder.txtBranch.setText(data.getBranchName());
            viewHolder.txtIFSC.setText(data.getMasterIFSC());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class ReportViewHolder extends RecyclerView.ViewHolder {
            private final TextView txtBName,txtACName,txtACNumber,txtBranch,txtIFSC;
            private TextView txtType;

            /**
             * Looks up the row's text views once when the holder is created, so onBindViewHolder
             * only sets text when a row is reused.
             */
            ReportViewHolder(View view) {
                super(view);
                txtBName = view.findViewById(R.id.b_name);
                txtACName = view.findViewById(R.id.ac_name);
                txtACNumber = view.findViewById(R.id.ac_number);
                txtBranch = view.findViewById(R.id.branch);
                txtIFSC = view.findViewById(R.id.ifsc);
            }

        }
    }
}
