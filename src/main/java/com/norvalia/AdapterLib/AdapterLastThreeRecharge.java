/*
 * Binds recent transactions into compact RecyclerView rows showing customer number, amount,
 * service name and a status whose text color depends on its value. onCreateViewHolder inflates the
 * caller's layout. MyViewHolder looks up the four text views once and saves the status view's
 * initial colors for statuses outside the color map. onBindViewHolder finds the record by the
 * holder's adapter position and overwrites every field, including the color, so a recycled holder
 * keeps nothing from its last row.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.LastThreeRechargeGeSe;
import com.norvalia.R;

import java.util.List;

public class AdapterLastThreeRecharge extends RecyclerView.Adapter<AdapterLastThreeRecharge.MyViewHolder> {

    /**
     * Kept by reference: the item count and binding read the caller's list directly, so changes to
     * it must be followed by the usual RecyclerView notify calls.
     */
    private final List<LastThreeRechargeGeSe> serviceArray;
    private final int resourceLay;
    private final Context context;

    public AdapterLastThreeRecharge(Context c, List<LastThreeRechargeGeSe> sArray, int layout) {
        serviceArray = sArray;
        context = c;
        resourceLay = layout;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(resourceLay, parent, false);

        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Uses the holder's adapter position rather than the position argument, and the value must
        // be a valid index into serviceArray.
        int posit = holder.getAdapterPosition();
        LastThreeRechargeGeSe rdList = serviceArray.get(posit);

        holder.txtMobNo.setText(rdList.getCustomerno());
        // The amount is shown as given, with no currency prefix, unlike the full transaction list.
        holder.txtAmount.setText(rdList.getAmount());
        holder.txtoprname.setText(rdList.getServiceName());

        // Uses the same case-insensitive color map as AdapterLastRecharge. An unlisted status
        // gets the view's default color, and getStatus must not return null.
        if (rdList.getStatus().equalsIgnoreCase("PENDING")) {
            holder.txtStatus.setTextColor(Color.BLUE);
            holder.txtStatus.setText(rdList.getStatus());
        } else if (rdList.getStatus().equalsIgnoreCase("Success")) {
            holder.txtStatus.setTextColor(Color.rgb(0, 100, 0));
            holder.txtStatus.setText(rdList.getStatus());
        } else if (rdList.getStatus().equalsIgnoreCase("Failed")) {
            holder.txtStatus.setTextColor(Color.RED);
            holder.txtStatus.setText(rdList.getStatus());
        } else if (rdList.getStatus().equalsIgnoreCase("Hold")) {
            holder.txtStatus.setTextColor(Color.YELLOW);
            holder.txtStatus.setText(rdList.getStatus());
        } else if (rdList.getStatus().equalsIgnoreCase("Refunded")) {
            holder.txtStatus.setTextColor(Color.MAGENTA);
            holder.txtStatus.setText(rdList.getStatus());
        } else if (rdList.getStatus().equalsIgnoreCase("Under Queue")) {
            holder.txtStatus.setTextColor(Color.CYAN);
            holder.txtStatus.setText(rdList.getStatus());
        } else {
            holder.txtStatus.setTextColor(holder.defaultStatusColors);
            holder.txtStatus.setText(rdList.getStatus());
        }
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    /**
     * Holds direct references to the row's views so that binding does no view lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtMobNo, txtoprname, txtAmount, txtStatus;
        ColorStateList defaultStatusColors;

        MyViewHolder(View view) {
            super(view);

            txtMobNo = view.findViewById(R.id.mobNo);
            txtoprname = view.findViewById(R.id.Opername);
            txtAmount = view.findViewById(R.id.trnamount);
            txtStatus = view.findViewById(R.id.trnstatus);
            // Taken right after inflation, before any status color is applied, so it reflects the
            // layout's own color rather than a previous row's.
            defaultStatusColors = txtStatus.getTextColors();
        }
    }
}
