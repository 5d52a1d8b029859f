/*
 * Inflates the layout id passed in, binds it once per holder with the settlement row binding, and
 * on each bind copies fifteen fields of one report entry into the row's text views.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.AePSSettlementReportGeSe;
import com.pelrorix.databinding.AepssettlmentListviewRowBinding;

import java.util.ArrayList;

/**
 * Settlement report rows (AePS and PG settlements) in the row layout passed in. Each value is
 * shown as the server sent it; the bank and account number share one line.
 */
public class AdapterAEPSSettlementRpt extends RecyclerView.Adapter<AdapterAEPSSettlementRpt.MyViewHolder> {
    private final Context context;
    private final ArrayList<AePSSettlementReportGeSe> mList;
    /**
     * Whatever layout is passed must hold every view the binding class expects, since bind looks
     * them up by id and fails on a missing one.
     */
    private final int resourceLay;

    public AdapterAEPSSettlementRpt(Context context, ArrayList<AePSSettlementReportGeSe> mList, int resource) {
        this.context = context;
        this.mList = mList;
        this.resourceLay = resource;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here; RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // mList must not be null and is held, not copied, so later changes show only after its
        // owner notifies the adapter.
        AePSSettlementReportGeSe report = mList.get(position);
        AepssettlmentListviewRowBinding row = holder.binding;
        // setText gets the raw server strings with no formatting; a null value shows as empty
        // text.
        row.trnID.setText(report.getTrnId());
        row.trnDate.setText(report.getTrnDate());
        row.trnType.setText(report.getTrnType());
        row.trnsAmount.setText(report.getTrnsAmount());
        row.charge.setText(report.getcharge());
        row.discPer.setText(report.getDiscPer());
        row.discRs.setText(report.getDiscRs());
        row.bankName.setText(report.getBankname());
        row.accountNo.setText(report.getAccountNo());
        row.txtMode.setText(report.getmode());
        row.utr.setText(report.getutr());
        row.status.setText(report.getStatusText());
        row.remarks.setText(report.getRemarks());
        row.actionDate.setText(report.getActionDate());
        row.actionRemarks.setText(report.getActionRem());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final AepssettlmentListviewRowBinding binding;

        MyViewHolder(View view) {
            super(view);
            // Binding happens once when the holder is made, so rebinding a recycled row does no
            // view lookups.
            binding = AepssettlmentListviewRowBinding.bind(view);
        }
    }
}
