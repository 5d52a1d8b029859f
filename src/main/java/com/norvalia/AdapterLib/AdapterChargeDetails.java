/*
 * Binds a list of charge records into RecyclerView rows inflated from a layout chosen by the
 * caller. Each row shows type, subtype, an amount range and a charge amount. A record whose max
 * amount is "Slab" is drawn as a highlighted band with white text and only that word in the amount
 * cell. MyViewHolder saves the layout's own text colors when it is created. onBindViewHolder
 * restores those colors on ordinary rows, because a recycled holder may still carry the white
 * styling from a Slab row.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.CFChargeGeSe;
import com.example.commonutils.R;

import java.util.List;

public class AdapterChargeDetails extends RecyclerView.Adapter<AdapterChargeDetails.MyViewHolder> {

    /**
     * Held by reference, so getItemCount and binding always see the caller's current list
     * contents.
     */
    private final List<CFChargeGeSe> serviceArray;
    private final int resourceLay;
    private final Context context;

    public AdapterChargeDetails(Context c, List<CFChargeGeSe> sArray, int layout) {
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
        // The holder's adapter position, not the position argument, picks the record, and it must
        // be a valid index into serviceArray.
        int posit = holder.getAdapterPosition();
        CFChargeGeSe rdList = serviceArray.get(posit);
        holder.txttype.setText(rdList.gettype());
        holder.txtsubtype.setText(rdList.getsubtype());
        // The match is exact and case-sensitive, and getMaxamt must not return null.
        if (rdList.getMaxamt().equals("Slab"))
        {
            holder.tableRow.setBackgroundColor(context.getColor(R.color.statusBarColor));
            holder.txtmaxamt.setText(rdList.getMaxamt());
            holder.txtmaxamt.setTextColor(Color.WHITE);
            holder.txttype.setTextColor(Color.WHITE);
            holder.txtchgAmt.setTextColor(Color.WHITE);
        }else{
            // A min of "100" and a max of "500" shows as "100 -" above "500" on two lines.
            holder.txtmaxamt.setText(rdList.getminamt()+" -\n"+rdList.getMaxamt());
            holder.tableRow.setBackgroundColor(context.getColor(R.color.white));
            holder.txtmaxamt.setTextColor(holder.maxamtColors);
            holder.txttype.setTextColor(holder.typeColors);
            holder.txtchgAmt.setTextColor(holder.chgAmtColors);
        }
        holder.txtchgAmt.setText(rdList.getchgamt());
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txttype, txtsubtype, txtmaxamt, txtminamt, txtchgAmt, txtchgtype;
        LinearLayout tableRow;
        ColorStateList maxamtColors, typeColors, chgAmtColors;

        MyViewHolder(View view) {
            super(view);
            tableRow = view.findViewById(com.norvalia.R.id.ll_root);
            txttype = view.findViewById(com.norvalia.R.id.chgtype);
            txtsubtype = view.findViewById(com.norvalia.R.id.subtype);
            txtmaxamt = view.findViewById(com.norvalia.R.id.maxamt);
            txtchgAmt = view.findViewById(com.norvalia.R.id.chgdamt);
            // These colors are read before any binding changes them, so they are the ones the
            // layout declares.
            maxamtColors = txtmaxamt.getTextColors();
            typeColors = txttype.getTextColors();
            chgAmtColors = txtchgAmt.getTextColors();
        }
    }
}
