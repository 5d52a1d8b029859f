/*
 * Draws the closed spinner and each dropdown row with the same inflated layout, filling its single
 * desc text view from the bank at that position in the caller's list.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.EKOBankGeSe;
import com.pelrorix.R;

import java.util.ArrayList;

/**
 * Spinner of the bank accounts a top-up can be paid into, showing bank name and account number.
 */
public class BankAdapter extends ArrayAdapter<EKOBankGeSe> {
    private final Context context;
    int layoutResourceId;
    ArrayList<EKOBankGeSe> data;

    public BankAdapter(Context context, int layoutResourceId, ArrayList<EKOBankGeSe> data) {
        // The caller's list is passed on as is, not copied, so the adapter and data hold the same
        // entries.
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // Recycled rows carry their holder in the tag, so desc is found once per row; the layout
        // must contain a desc view.
        listHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.txtTitle = convertView.findViewById(R.id.desc);
            convertView.setTag(holder);
        } else {
            holder = (listHolder) convertView.getTag();
        }
        // Reads data rather than getItem, which is the same list here; each entry needs a non-null
        // bank name or equalsIgnoreCase throws.
        EKOBankGeSe bank = data.get(position);
        // A bank name equal to "select" in any case is the placeholder entry and is shown alone.
        if (bank.getBankName().equalsIgnoreCase("select")) {
            holder.txtTitle.setText(bank.getBankName());
        } else {
            // Real banks get two lines, name then bank code.
            holder.txtTitle.setText(bank.getBankName() + "\n" + bank.getBankcode());
        }
        return convertView;
    }

    static class listHolder {
        TextView txtTitle;
    }
}
