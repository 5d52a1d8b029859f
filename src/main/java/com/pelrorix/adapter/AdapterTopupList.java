/*
 * Shows a list of top-up records in a RecyclerView, one row per TopupReceiveListGeSe, using the
 * row layout id passed to the constructor. onCreateViewHolder inflates that layout, and
 * MyViewHolder looks up seven TextViews once. onBindViewHolder then copies seven getter values
 * into them as plain text. The list is held by reference, so a caller that changes it must notify
 * the adapter before the rows update.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.pelrorix.R;

import java.util.List;

public class AdapterTopupList extends RecyclerView.Adapter<AdapterTopupList.MyViewHolder> {
     private final List<TopupReceiveListGeSe> serviceArray;
     private final Context context;
     /**
      * Layout inflated for every row. It must contain all seven view ids the holder looks up, or
      * those fields stay null and binding throws.
      */
     private final int resourceLay;

    public AdapterTopupList(Context context, List<TopupReceiveListGeSe> serviceArray, int resource) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resource;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int listPosition) {
        // Reads the item at the holder's current adapter position, and each getter result is set
        // as text unchanged.
        TopupReceiveListGeSe cd = serviceArray.get(holder.getAdapterPosition());
        holder.trndate.setText(cd.getOrderDate());
        holder.particulars.setText(cd.getOrderAmount());
        holder.credit.setText(cd.getPayMethod());
        holder.dabit.setText(cd.getTopupDate());
        holder.balance.setText(cd.getTopupAmount());
        holder.firm.setText(cd.getFirmName());
        holder.twallet.setText(cd.getWalletName());
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
         /**
          * Fields are bound as follows: trndate gets the order date, particulars the order amount,
          * credit the pay method, dabit the top-up date and balance the top-up amount.
          */
         TextView trndate;
         TextView particulars;
         TextView credit;
         TextView dabit;
         TextView balance;
         TextView firm;
         TextView twallet;
        MyViewHolder(View itemView) {
            super(itemView);

            this.trndate = (TextView) itemView.findViewById(R.id.o_date);
            this.particulars = (TextView) itemView.findViewById(R.id.o_amount);
            this.credit = (TextView) itemView.findViewById(R.id.pmode);
            this.dabit = (TextView) itemView.findViewById(R.id.tdate);
            this.balance = (TextView) itemView.findViewById(R.id.tamount);
            this.firm = (TextView) itemView.findViewById(R.id.fname);
            this.twallet = (TextView) itemView.findViewById(R.id.twallet);

        }
    }
}
