/*
 * getView and getDropDownView both delegate to getCustomView, so the closed spinner and its list
 * look the same. getCustomView caches the text view in a listHolder tag and sets the string at
 * that position.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner of plain strings. The closed view and the drop-down rows are built by the same code,
 * with the text in the view textViewResourceId of the given layout.
 */
public class SpinnerAdapter extends ArrayAdapter<String> {
    private final Context context;
    int layoutResourceId;
    int textViewResourceId;
    /**
     * The same list given to ArrayAdapter, so data.get(position) agrees with getCount().
     */
    ArrayList<String> data;

    public SpinnerAdapter(Context context, int layoutResourceId, int textViewResourceId, ArrayList<String> data) {
        // Passing textViewResourceId lets ArrayAdapter's own views find the same text view.
        super(context, layoutResourceId, textViewResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.textViewResourceId = textViewResourceId;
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
        listHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            // Looked up by the given id, not desc, so the layout only needs that one view.
            holder.txtTitle = convertView.findViewById(textViewResourceId);
            convertView.setTag(holder);
        } else {
            holder = (listHolder) convertView.getTag();
        }
        // The string is shown as is. A position past the list's end throws
        // IndexOutOfBoundsException.
        holder.txtTitle.setText(data.get(position));
        return convertView;
    }

    /**
     * Caches the text view so a recycled row skips findViewById.
     */
    static class listHolder {
        TextView txtTitle;
    }
}
