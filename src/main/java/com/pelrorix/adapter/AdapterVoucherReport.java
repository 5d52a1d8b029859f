/*
 * Lists vouchers with number, firm, date, amount and remarks, and lets the user delete one.
 * Tapping the cancel icon opens a confirmation dialog. On CONFIRM, an AsyncTaskCommon request
 * named "DeleteVoucherEntry" is sent with the voucher number. Its callback removes the voucher
 * from the list only when ResponseString reports status code "0", and otherwise shows the returned
 * status message as a toast. CANCEL only dismisses the dialog.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.AsyncTaskCommon;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.VoucherGeSe;
import com.norvalia.InterfaceLib.callback;
import com.crashlytics.android.Crashlytics;
import com.pelrorix.R;

import java.util.ArrayList;

public class AdapterVoucherReport extends RecyclerView.Adapter<AdapterVoucherReport.ReportViewHolder> {
    Context context;
    /**
     * Replaced with a new builder on each tap of a cancel icon.
     */
    AlertDialog.Builder builder;

    private final ArrayList<VoucherGeSe> mList;
    private final Activity _activity;

    public AdapterVoucherReport(ArrayList<VoucherGeSe> mList, Activity _activity, Context context) {
        this.mList = mList;
        this._activity = _activity;
        this.context = context;
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is fixed to voucher_custom_row rather than passed in.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.voucher_custom_row, parent, false);
        ReportViewHolder myViewHolder = new ReportViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final ReportViewHolder holder, final int position) {
        final VoucherGeSe report = mList.get(position);
        holder.vno.setText(report.getVoucheNo());
        holder.firmname.setText(report.getFirmName());
        holder.vdate.setText(report.getVoucherDate());
        holder.amount.setText(report.getAmount());
        // Remarks get a prefix, so "paid" shows as "Remarks paid".
        holder.remarks.setText("Remarks " + report.getRemarks());
        holder.cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder = new AlertDialog.Builder(context, com.example.commonutils.R.style.MyAlertDialogTheme);
                // Read at tap time and sent as the request argument.
                String voucherno = report.getVoucheNo();
                builder.setTitle(com.example.commonutils.R.string.app_name);
                builder.setIcon(com.example.commonutils.R.drawable.confirmation);
                builder.setMessage("Are you sure you want to delete this?");
                builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            new AsyncTaskCommon(context, new callback() {
                                @Override
                                public void run(String result) {
                                    // The outcome is read from the static ResponseString status
                                    // code and message, not from result.
                                    if (ResponseString.getStcode().equals("0")) {
                                        // Removes the row by its voucher object, so a stale
                                        // position cannot drop another row. The full refresh
                                        // that follows rebinds every row.
                                        mList.remove(report);
                                        notifyDataSetChanged();
                                    } else {
                                        BasePage.toastValidationMessage(context, ResponseString.getStmsg(), com.example.commonutils.R.drawable.error);
                                    }
                                }
                            }, voucherno, "").onPreExecute("DeleteVoucherEntry");
                        } catch (Exception e) {
                            // Exceptions thrown while starting the request are printed and logged
                            // to Crashlytics, and no message is shown to the user.
                            e.printStackTrace();
                            Crashlytics.logException(e);
                        }
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    /**
     * Removes by index and redraws every row. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public void deleteItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ReportViewHolder extends RecyclerView.ViewHolder {
        /**
         * Ids come from com.pelrorix.R, so voucher_custom_row must define them.
         */
        TextView vno, firmname, vdate, amount, refno,remarks;
        ImageView cancelIcon;

        ReportViewHolder(View itemView) {
            super(itemView);
            vno = (TextView) itemView.findViewById(R.id.voucherNo);
            firmname = (TextView) itemView.findViewById(R.id.firmname);
            vdate = (TextView) itemView.findViewById(R.id.vdate);
            amount = (TextView) itemView.findViewById(R.id.amount);
            remarks = (TextView) itemView.findViewById(R.id.remarks);
            cancelIcon = (ImageView) itemView.findViewById(R.id.cancel_voucher);

        }
    }
}
