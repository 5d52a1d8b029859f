/*
 * Shows insurance transaction rows in a RecyclerView, binding fourteen text fields from each
 * InsuranceListGeSe. Tapping a row's more-details view passes that item's transaction id to the
 * hosting Activity. The Activity must implement the callback interface, because the adapter casts
 * it. Both list fields refer to the same list passed to the constructor, so the count and the
 * bound items agree.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.InterfaceLib.callback;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.Beans.InsuranceListGeSe;
import com.pelrorix.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterInsuranceReport extends RecyclerView.Adapter<AdapterInsuranceReport.ReportViewHolder>{
    private final List<InsuranceListGeSe> mList;
    /**
     * Assigned the same reference as mList, so it is not a separate copy; getItemCount reads its
     * size.
     */
    private final List<InsuranceListGeSe> mListFiltered;
    private final Activity _activity;

    public AdapterInsuranceReport(ArrayList<InsuranceListGeSe> mList, Activity activity) {
        this.mList = mList;
        mListFiltered = mList;
        this._activity = activity;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insurance_report_row, parent, false);
        return new AdapterInsuranceReport.ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        InsuranceListGeSe dc_list =null;

        dc_list= mListFiltered.get(position);
        // Because both fields hold one list, this fetch returns the same item as the line above.
        dc_list=mList.get(position);

        holder.refid.setText(dc_list.getRefid());
        holder.pwrefid.setText(dc_list.getPwrefid());
        holder.policyno.setText(dc_list.getPolicyno());
        holder.insure.setText(dc_list.getInsure());
        holder.custname.setText(dc_list.getCustname());
        holder.custmono.setText(dc_list.getCustmono());
        holder.remarks.setText(dc_list.getRemarks());
        holder.trdate.setText(dc_list.getTrdate());
        holder.nop.setText(dc_list.getNop());
        holder.amount.setText(dc_list.getAmount());
        holder.rtdr.setText(dc_list.getRtdr());
        holder.rtdn.setText(dc_list.getRtdn());
        holder.rttds.setText(dc_list.getRttds());
        holder.status.setText(dc_list.getStatus());

        // A final copy lets the click listener keep the item bound to this row.
        final InsuranceListGeSe finalDc_list = dc_list;
        holder.moredetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored whenever SafeClickListener.checkValidation() returns false.
                if(!SafeClickListener.checkValidation())
                    return;
                getinsurancedetails(finalDc_list.getTrid());
            }
        });
    }
    /**
     * Hands the transaction id to the Activity through the callback interface; a host Activity
     * that does not implement it fails with ClassCastException on the first tap.
     */
    private void getinsurancedetails(String trid) {
        ((callback)_activity).run(trid);

    }
    @Override
    public int getItemCount() {
        return mListFiltered.size();
    }

    /**
     * Looks up all fifteen views once per holder; moredetails is the tap target and gets no text
     * from the item.
     */
    static class ReportViewHolder extends RecyclerView.ViewHolder {
        private final TextView refid, pwrefid, policyno, insure,custname,custmono,remarks,trdate,nop,amount,rtdr,rtdn,rttds,status,moredetails;
        ReportViewHolder(View view) {
            super(view);
            refid = view.findViewById(R.id.refno);
            pwrefid = view.findViewById(R.id.pwrefno);
            policyno = view.findViewById(R.id.policyno);
            insure = view.findViewById(R.id.insure);
            custname = view.findViewById(R.id.cusnm);
            custmono = view.findViewById(R.id.cusmo);
            remarks = view.findViewById(R.id.remarks);
            trdate = view.findViewById(R.id.t_date);
            nop = view.findViewById(R.id.nop);
            amount = view.findViewById(R.id.amount);
            rtdr = view.findViewById(R.id.rtdr);
            rtdn = view.findViewById(R.id.rtdn);
            rttds = view.findViewById(R.id.rttds);
            status = view.findViewById(R.id.tstatus);
            moredetails = view.findViewById(R.id.moredetails);
        }
    }
}
