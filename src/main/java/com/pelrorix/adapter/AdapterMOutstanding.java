/*
 * Shows member outstanding figures, one row per MOutstandingGeSe, in a layout chosen by the
 * caller. Any layout passed in must contain the six view ids the holder looks up, such as firm and
 * outstandingValue.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.MOutstandingGeSe;
import com.pelrorix.R;

import java.util.List;

public class AdapterMOutstanding extends RecyclerView.Adapter<AdapterMOutstanding.MyViewHolder> {


    private final List<MOutstandingGeSe> serviceArray;

    private final Context context;
    /**
     * The layout resource inflated for every row; the caller supplies it rather than it being
     * fixed here.
     */
    private final int resourceLay;

    public AdapterMOutstanding(Context context, List<MOutstandingGeSe> serviceArray, int resourceLay) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resourceLay;

    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView firm,received,refill,debit, mcode,outstanding;

        MyViewHolder(View view) {
            super(view);
            firm = view.findViewById(R.id.firm);
            received = view.findViewById(R.id.receivedValue);
            refill = view.findViewById(R.id.refillValue);
            debit = view.findViewById(R.id.debitvalue);
            mcode = view.findViewById(R.id.mcode);
            outstanding = view.findViewById(R.id.outstandingValue);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Uses the holder's current adapter position, not the position argument, to pick the item.
        int pos = holder.getAdapterPosition();
        // Firm name, received, refill, debit, outstanding and member code are copied as text with
        // no computation.
        MOutstandingGeSe mOutstandingGeSe = serviceArray.get(pos);
        holder.firm.setText(mOutstandingGeSe.getFirmName());
        holder.received.setText(mOutstandingGeSe.getReceived());
        holder.refill.setText(mOutstandingGeSe.getRefill());
        holder.debit.setText(mOutstandingGeSe.getDebit());
        holder.outstanding.setText(mOutstandingGeSe.getOutstanding());
        holder.mcode.setText(mOutstandingGeSe.getMemberCode());
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }


}
