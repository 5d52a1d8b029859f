/*
 * Both the closed spinner and its drop-down rows come from getCustomView. That method caches the
 * R.id.desc text view in a listHolder tag and shows the box type name at that position. Positions
 * are those of data.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.ActivationDetails;
import com.pelrorix.R;

import java.util.ArrayList;

/**
 * Spinner of DTH activation box types, showing each one's name. Positions match the list, which the
 * screen indexes directly on selection.
 */
public class SpinnerAdapterDTHBox_Type extends ArrayAdapter<ActivationDetails> {
    private final Context context;
    int layoutResourceId;
    /**
     * The same list passed to ArrayAdapter, so its positions match the spinner's selected
     * position.
     */
    ArrayList<ActivationDetails> data;

    public SpinnerAdapterDTHBox_Type(Context context, int layoutResourceId, ArrayList<ActivationDetails> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The selected item's view and the drop-down rows share one layout and binding path.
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
            // The layout must contain desc, or setText below fails on a null view.
            holder.txtTitle = convertView.findViewById(R.id.desc);
            convertView.setTag(holder);
        } else {
            holder = (listHolder) convertView.getTag();
        }
        // Only the box type name is shown. Other ActivationDetails values stay for the screen to
        // read by position.
        holder.txtTitle.setText(data.get(position).getBoxTypeName());
        return convertView;
    }

    /**
     * Caches the row's TextView so recycled rows skip findViewById.
     */
    static class listHolder {
        TextView txtTitle;
    }
}
