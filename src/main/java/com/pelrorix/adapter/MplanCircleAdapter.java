/*
 * Uses the hand-written listHolder pattern. The TextView R.id.desc is looked up once when a row is
 * inflated and stored in the tag. Later calls reuse it and only set the circle name of
 * getItem(position).
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.CircleListGeSe;
import com.pelrorix.R;

import java.util.ArrayList;

/**
 * List of the circles that plans can be looked up for, showing each circle's name.
 */
public class MplanCircleAdapter extends ArrayAdapter<CircleListGeSe> {
    private final Context context;
    int layoutResourceId;

    public MplanCircleAdapter(Context context, int layoutResourceId, ArrayList<CircleListGeSe> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        listHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            // findViewById returns null if the layout lacks desc, and setText below would then
            // fail.
            holder.txtTitle = convertView.findViewById(R.id.desc);
            convertView.setTag(holder);
        } else {
            holder = (listHolder) convertView.getTag();
        }
        // getItem reads ArrayAdapter's list, so the data passed in is what is shown.
        holder.txtTitle.setText(getItem(position).getCircleName());
        return convertView;
    }

    /**
     * Caches the row's one TextView so a recycled row skips findViewById.
     */
    static class listHolder {
        TextView txtTitle;
    }
}
