/*
 * Binds ledger entries to rows of ledger_custom_row, one row per LedgerGeSe in the list given to
 * the constructor. Each row shows the particulars, transaction date, credit, debit and balance as
 * text.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.LedgerGeSe;
import com.pelrorix.R;

import java.util.ArrayList;

public class AdapterLedger extends RecyclerView.Adapter<AdapterLedger.ReportViewHolder> {
    private final ArrayList<LedgerGeSe> mList;
    private final Activity _activity;

    public AdapterLedger(ArrayList<LedgerGeSe> mList, Activity activity) {
        this.mList = mList;
        this._activity = activity;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_custom_row, parent, false);
        return new ReportViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        // Values are set exactly as the getters return them; no formatting or arithmetic is
        // applied to credit, debit or balance here.
        LedgerGeSe ledgerGeSe = mList.get(position);

        holder.particulars.setText(ledgerGeSe.getParticulars());
        holder.trndate.setText(ledgerGeSe.getTrnDate());
        holder.credit.setText(ledgerGeSe.getCredit());
        holder.debit.setText(ledgerGeSe.getDebit());
        holder.balance.setText(ledgerGeSe.getBalance());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the five TextViews so that each bind avoids findViewById lookups.
     */
    class ReportViewHolder extends RecyclerView.ViewHolder {
        private final TextView particulars,trndate,credit,debit,balance;

        ReportViewHolder(View view) {
            super(view);

            particulars = view.findViewById(R.id.particulars);
            trndate = view.findViewById(R.id.trndate);
            credit = view.findViewById(R.id.credit);
            debit = view.findViewById(R.id.debit);
            balance = view.findViewById(R.id.bal);

        }
    }
}
