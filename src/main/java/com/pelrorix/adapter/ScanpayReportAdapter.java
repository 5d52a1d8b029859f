/*
 * A RecyclerView adapter over the caller's report list. onCreateViewHolder inflates one fixed row
 * layout for every view type. ReportViewHolder looks up its eleven TextViews once, and
 * onBindViewHolder rewrites every one of them for the report at that position. Because the list is
 * held by reference, the caller must call the RecyclerView notify methods after changing it.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.R;
import com.pelrorix.ScanQRpayReportGeSe;

import java.util.ArrayList;

/**
 * Scan and pay report rows. Customer and recipient show name and mobile number, the bank line
 * shows bank and account number; the status is the server's status text.
 */
public class ScanpayReportAdapter extends RecyclerView.Adapter<ScanpayReportAdapter.ReportViewHolder> {
    /**
     * Not copied, so the item count and rows always reflect the caller's current list.
     */
    private final ArrayList<ScanQRpayReportGeSe> mList;
    private final Context context;

    public ScanpayReportAdapter(ArrayList<ScanQRpayReportGeSe> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public ReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the parent's layout params apply and
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.scanpay_report_row, parent, false);
        return new ReportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportViewHolder holder, int position) {
        ScanQRpayReportGeSe report = mList.get(position);
        // All eleven fields are set on each bind. A recycled holder therefore shows nothing from
        // the report it held before.
        holder.trnId.setText(report.getTransactionID());
        holder.trnDate.setText(report.getTransactionDate());
        // Name and mobile number are joined by one space, for example "Ravi 9876543210". The
        // recipient and bank lines below follow the same form.
        holder.customer.setText(report.getCustomerName() + " " + report.getCustomerMobileNo());
        holder.recipient.setText(report.getRecipientName() + " " + report.getRecipientMobileNo());
        holder.bankAccount.setText(report.getBankName() + " " + report.getAccountNo());
        // The amount and fee are shown exactly as the server's strings, with no number formatting.
        holder.amount.setText(report.getAmount());
        holder.fee.setText(report.getTransactionFee());
        holder.bankRef.setText(report.getBankRefNo());
        holder.channel.setText(report.getChannel());
        holder.status.setText(report.getStatusMsg());
        holder.remarks.setText(report.getRemarks());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row's TextViews so onBindViewHolder never repeats findViewById.
     */
    static class ReportViewHolder extends RecyclerView.ViewHolder {
        final TextView trnId, trnDate, customer, recipient, bankAccount, amount, fee, bankRef, channel, status, remarks;

        ReportViewHolder(View view) {
            super(view);
            // Each id must exist in scanpay_report_row, or the field is null and binding fails.
            trnId = view.findViewById(R.id.trn_id);
            trnDate = view.findViewById(R.id.trn_date);
            customer = view.findViewById(R.id.customer);
            recipient = view.findViewById(R.id.recipient);
            bankAccount = view.findViewById(R.id.bank_account);
            amount = view.findViewById(R.id.amount);
            fee = view.findViewById(R.id.fee);
            bankRef = view.findViewById(R.id.bank_ref);
            channel = view.findViewById(R.id.channel);
            status = view.findViewById(R.id.status);
            remarks = view.findViewById(R.id.remarks);
        }
    }
}
