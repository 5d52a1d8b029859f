package com.norvalia.AdapterLib;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.STACCGESE;
import com.norvalia.R;

import java.util.ArrayList;

/**
 * Spinner adapter showing bank name and account number
 *
 */
public class AdapterStBank extends ArrayAdapter<STACCGESE> {

    int layoutResourceId;
    Context context;
    String url;
    ArrayList<STACCGESE> data;

    /**
     * Function to set data in spinner
     *
     * @param context    custom context of activity
     * @param layoutResourceId  custom layout xml resource id to inflate in activity
     * @param data array of STACCGESE class objects to show data in spinner
     */
    public AdapterStBank(Context context, int layoutResourceId, ArrayList<STACCGESE> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    /**
     * The closed spinner and its dropdown share one layout and binding.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, final ViewGroup parent) {
        View row = convertView;
        listHolder holder;

        if (row == null) {
            // The context must be an Activity, or this cast throws.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new listHolder();
            holder.txtTitle = (TextView) row.findViewById(R.id.desc);

            row.setTag(holder);
        } else {
            holder = (listHolder) row.getTag();
        }

        STACCGESE rdList = data.get(position);
        // A bank name equal to "select" in any case is the placeholder entry and is shown alone.
        // Other entries show the bank name and account number on two lines.
        if (rdList.getBankName().equalsIgnoreCase("select")) {
            holder.txtTitle.setText(rdList.getBankName());
        } else {
            holder.txtTitle.setText(rdList.getBankName() + "\n" + rdList.getAccountno());
        }

        return row;
    }

    static class listHolder {
        TextView txtTitle;

    }
}
