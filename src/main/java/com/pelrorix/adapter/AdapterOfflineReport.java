/*
 * Lists transaction report entries in a RecyclerView. Each row shows the transaction number, date,
 * amount, service and customer number, and the status text is coloured according to its value. The
 * receipt button is visible only for a "Success" status. Tapping it, when
 * SafeClickListener.checkValidation() allows, reads the values back from the row's text views and
 * passes them with the adapter's context to BasePage.doBBPSWebViewPrint. Each holder keeps the
 * status view's starting colours so that unmatched statuses get them back after recycling.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OfflineReportGeSe;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.BaseActivity;
import com.pelrorix.R;

import java.util.List;

public class AdapterOfflineReport extends RecyclerView.Adapter<AdapterOfflineReport.MyViewHolder> {

    /**
     * This one field holds the record currently being bound and is overwritten on every
     * onBindViewHolder call. The click handler does not read it and uses the row's text views
     * instead.
     */
    OfflineReportGeSe list;
    BaseActivity baseActivity;
    /**
     * A single BasePage instance handles the receipt clicks of every row.
     */
    private final BasePage baseP = new BasePage();
    private final Context context;
    private final List<OfflineReportGeSe> serviceArray;
    private final int resourceLay;

    public AdapterOfflineReport(
            Context context,
            List<OfflineReportGeSe> serviceArray,
            int resourceLay) {

        baseActivity = new BaseActivity();
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.resourceLay, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        list = serviceArray.get(holder.getAdapterPosition());

        holder.txtTrnNo.setText(list.getTrnNo());
        holder.txtTrnDate.setText(list.getTrnDate());
        holder.txtAmount.setText(list.getAmount());
        holder.txtServiceName.setText(list.getService());
        holder.txtCustNo.setText(list.getCustomerMob());

        // The match ignores case, so "SUCCESS" and "success" both show the button. Every other
        // status hides it, which also clears the button from a recycled row that showed it before.
        if(list.getStatusText().equalsIgnoreCase("Success")){
            holder.download_receipt.setVisibility(View.VISIBLE);
        }
        else {
            holder.download_receipt.setVisibility(View.GONE);
        }

        // Case-insensitive checks run in order and the first match picks the colour. For example,
        // "pending" becomes blue, "Success" becomes Color.rgb(0, 100, 0), and "under queue"
        // becomes cyan. In every branch the status text is shown exactly as the record gives it.
        if (list.getStatusText().equalsIgnoreCase("PENDING")) {
            holder.txtStatus.setTextColor(Color.BLUE);
            holder.txtStatus.setText(list.getStatusText());
        } else if (list.getStatusText().equalsIgnoreCase("Success")) {
            holder.txtStatus.setTextColor(Color.rgb(0, 100, 0));
            holder.txtStatus.setText(list.getStatusText());
        } else if (list.getStatusText().equalsIgnoreCase("Failed")) {
            holder.txtStatus.setTextColor(Color.RED);
            holder.txtStatus.setText(list.getStatusText());
        } else if (list.getStatusText().equalsIgnoreCase("Hold")) {
            holder.txtStatus.setTextColor(Color.YELLOW);
            holder.txtStatus.setText(list.getStatusText());
        } else if (list.getStatusText().equalsIgnoreCase("Refunded")) {
            holder.txtStatus.setTextColor(Color.MAGENTA);
            holder.txtStatus.setText(list.getStatusText());
        } else if (list.getStatusText().equalsIgnoreCase("Under Queue")) {
            holder.txtStatus.setTextColor(Color.CYAN);
            holder.txtStatus.setText(list.getStatusText());
        } else {
            // A status not in the list falls back to the holder's stored default colours. Without
            // this, a recycled row that was red for "Failed" would keep showing red for an unknown
            // status.
            holder.txtStatus.setTextColor(holder.defaultStatusColors);
            holder.txtStatus.setText(list.getStatusText());
        }

        // A new listener is attached on each bind and replaces the previous one, so a recycled
        // button always prints the row it is currently showing.
        holder.download_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When checkValidation() returns false, the tap does nothing.
                if (!SafeClickListener.checkValidation()) return;

                // The values are read from the displayed text views rather than from a record. The
                // receipt therefore carries exactly what this row shows, including the status text
                // set above.
                String str_cust_no = holder.txtCustNo.getText().toString();
                String str_trn_date = holder.txtTrnDate.getText().toString();
                String str_amount = holder.txtAmount.getText().toString();
                String str_service_name = holder.txtServiceName.getText().toString();
                String str_status = holder.txtStatus.getText().toString();
                String str_trn_no = holder.txtTrnNo.getText().toString();

                baseP.doBBPSWebViewPrint(context,str_trn_no, str_trn_date, str_amount, str_service_name, str_cust_no, str_status);
            }
        });

    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtBillNo, txtCustName, txtMobNo, txtTrnNo, txtTrnDate, txtAmount, txtStatus,
                txtServiceName, txtCustNo;
        Button download_receipt;
        /**
         * These colours are captured in the constructor before any bind changes the status colour,
         * so they hold the layout's original text colours.
         */
        ColorStateList defaultStatusColors;

        MyViewHolder(View itemView) {
            super(itemView);
            this.txtTrnNo = (TextView) itemView.findViewById(R.id.trn_id);
            this.txtTrnDate = (TextView) itemView.findViewById(R.id.trn_date);
            this.txtAmount = (TextView) itemView.findViewById(R.id.amount);
            this.txtStatus = (TextView) itemView.findViewById(R.id.status);
            this.defaultStatusColors = this.txtStatus.getTextColors();
            this.txtServiceName = (TextView) itemView.findViewById(R.id.service_name);
            this.txtCustNo = (TextView) itemView.findViewById(R.id.cust_no);
            this.download_receipt = (Button) itemView.findViewById(R.id.download_receipt);
        }


    }
}
