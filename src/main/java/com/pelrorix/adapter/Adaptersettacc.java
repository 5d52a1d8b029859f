/*
 * Shows settlement account rows: bank name, account name, account number, IFSC and recipient id
 * from each STACCGESE. These are copied as text into TextViews that the holder finds once in the
 * layout passed to the constructor.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.STACCGESE;
import com.pelrorix.R;

import java.util.List;

public class Adaptersettacc extends RecyclerView.Adapter<Adaptersettacc.MyViewHolder> {
    private final List<STACCGESE> serviceArray;
    private final Context context;
    /**
     * Row layout, which must define recid, bankname, ac_name, accountno and ifsc, or binding
     * throws on a null view.
     */
    private final int resourceLay;

    public Adaptersettacc(Context context, List<STACCGESE> serviceArray, int resource) {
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
        // Reads the item at the holder's current adapter position.
        STACCGESE cd = serviceArray.get(holder.getAdapterPosition());
        holder.txtBankaname.setText(cd.getBankName());
        holder.txtaccnm.setText(cd.getAccountname());
        holder.txtaccno.setText(cd.getAccountno());
        // The IFSC shown is the value from getMasterIFSC.
        holder.txtifsc.setText(cd.getMasterIFSC());
        holder.txtrecid.setText(cd.getRecipientID());

    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so size changes show only after the caller notifies the
        // adapter.
        return serviceArray.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {
         TextView txtBankaname, txtaccnm, txtaccno, txtifsc, txtrecid;

        MyViewHolder(View itemView) {
            super(itemView);

            this.txtrecid = (TextView) itemView.findViewById(R.id.recid);
            this.txtBankaname = (TextView) itemView.findViewById(R.id.bankname);
            this.txtaccnm = (TextView) itemView.findViewById(R.id.ac_name);
            this.txtaccno = (TextView) itemView.findViewById(R.id.accountno);
            this.txtifsc = (TextView) itemView.findViewById(R.id.ifsc);
        }
    }
}
