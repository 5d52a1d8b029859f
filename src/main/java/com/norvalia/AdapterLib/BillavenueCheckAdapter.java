package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.BillAvenueGeSe;
import com.norvalia.InterfaceLib.checkedlist;
import com.norvalia.R;

import java.util.ArrayList;

/**
 * The optional amounts of a fetched BillAvenue bill, each with a check box. Each tick or untick
 * hands the values of all ticked amounts, in list order, to the screen (a checkedlist).
 */
public class BillavenueCheckAdapter extends RecyclerView.Adapter<BillavenueCheckAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<BillAvenueGeSe> data;
    private final int layoutResourceId;
    private final boolean[] checked;

    /**
     * @param context          the screen, which must implement checkedlist
     * @param layoutResourceId row layout with a CheckBox R.id.chkamt
     */
    public BillavenueCheckAdapter(Context context, ArrayList<BillAvenueGeSe> data, int layoutResourceId) {
        this.context = context;
        this.data = data;
        this.layoutResourceId = layoutResourceId;
        this.checked = new boolean[data.size()];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(layoutResourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        BillAvenueGeSe amount = data.get(position);
        holder.chkamt.setOnCheckedChangeListener(null);
        holder.chkamt.setText(amount.getAmtname() + " : " + amount.getAmtvalue());
        holder.chkamt.setChecked(checked[position]);
        holder.chkamt.setOnCheckedChangeListener((button, isChecked) -> {
            checked[holder.getAdapterPosition()] = isChecked;
            ArrayList<String> values = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                if (checked[i]) {
                    values.add(data.get(i).getAmtvalue());
                }
            }
            ((checkedlist) context).run(values);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox chkamt;

        ViewHolder(View itemView) {
            super(itemView);
            chkamt = itemView.findViewById(R.id.chkamt);
        }
    }
}
