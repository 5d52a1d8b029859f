/*
 * Shows the service name of each operator in a spinner, in both the closed spinner and its
 * dropdown, and reuses recycled rows when the spinner hands them in.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.R;

import java.util.ArrayList;

/**
 * Spinner adapter of the transaction report's operators ("All" first), showing each service name
 * in the closed spinner and in its dropdown.
 */
public class AdapterTrnReportOperator extends ArrayAdapter<OperatorListGeSe> {

    int layoutResourceId;
    /**
     * The same list handed to ArrayAdapter, read here by position.
     */
    ArrayList<OperatorListGeSe> data;

    /**
     * @param layoutResourceId row layout with a TextView R.id.desc
     */
    public AdapterTrnReportOperator(Context context, int layoutResourceId, ArrayList<OperatorListGeSe> data) {
        super(context, layoutResourceId, data);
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

    /**
     * Inflates the row layout only when there is no recycled row, then sets R.id.desc to the
     * service name at this position; both the closed spinner and the dropdown come through here,
     * so they always look alike.
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ((TextView) row.findViewById(R.id.desc)).setText(data.get(position).getServiceName());
        return row;
    }
}
