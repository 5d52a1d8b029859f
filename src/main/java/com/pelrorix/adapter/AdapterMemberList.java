/*
 * Shows member records in a RecyclerView. Each row is inflated from a layout id chosen by the
 * caller, and its text views are filled from one record. The whole list can be swapped through
 * onFilterData, which replaces the backing reference and rebinds every row. The DMR balance row is
 * shown and filled only when ResponseString.getDMR() returns 2; in every other case it is hidden.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.pelrorix.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterMemberList extends RecyclerView.Adapter<AdapterMemberList.MyViewHolder> {
    private final Context context;
    private final int resourceLay;
    /**
     * The constructor overwrites this empty list, so binding and item counts read the caller's
     * list object itself.
     */
    private List<MemebrListGeSe> serviceArray  = new ArrayList<>();

    public AdapterMemberList(Context context, List<MemebrListGeSe> serviceArray, int resourceLay) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;
    }

    /**
     * This keeps the given reference rather than copying it, so later changes the caller makes to
     * filterArray appear here. notifyDataSetChanged is needed because no per-item change is
     * reported.
     */
    public void onFilterData(List<MemebrListGeSe> filterArray) {
        this.serviceArray = filterArray;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.resourceLay, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final MemebrListGeSe list = serviceArray.get(holder.getAdapterPosition());
        // Both branches set visibility because holders are recycled. A row shown while the mode
        // was 2 has to be hidden again when it is bound while getDMR() returns anything else.
        if(ResponseString.getDMR()==2) {
            holder.dmr_row.setVisibility(View.VISIBLE);
        }else {
            holder.dmr_row.setVisibility(View.GONE);
        }
        holder.fname.setText(list.getFirmName());
        holder.mcode.setText(list.getMemberCode());
        holder.mname.setText(list.getMemberName());
        holder.mobno.setText(list.getMobileNo());
        holder.discount.setText(list.getCommision());
        holder.balance.setText(list.getBalance());
        // The DMR text is written only in mode 2. In other modes the row is hidden, so any text
        // left over from earlier use stays out of sight.
        if(ResponseString.getDMR()==2){
        holder.dmr.setText(list.getDMRBal());}
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView fname, mname, mcode, mobno,discount,balance,dmr;
        LinearLayout dmr_row;
        MyViewHolder(View itemView) {
            super(itemView);
            this.fname = (TextView) itemView.findViewById(R.id.firmname);
            this.mname = (TextView) itemView.findViewById(R.id.membername);
            this.mcode = (TextView) itemView.findViewById(R.id.membercode);
            this.mobno = (TextView) itemView.findViewById(R.id.mobNo);
            this.discount = (TextView) itemView.findViewById(R.id.discount);
            this.balance = (TextView) itemView.findViewById(R.id.balance);
            this.dmr = (TextView) itemView.findViewById(R.id.dmr_bal);
            this.dmr_row = (LinearLayout) itemView.findViewById(R.id.dmr_row);
        }
    }
}
