/*
 * The array is handed to ArrayAdapter and also kept here. getView reads the array directly by
 * position, then sets the icon and title into a binding cached in the row's tag.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelrorix.Beans.listview_data;
import com.pelrorix.databinding.ListviewItemRowBinding;

/**
 * Menu list of listview_data entries, each row showing its icon and title. The row view returned
 * is the root of the layout (a CardView for listview_item_row).
 */
public class ListviewAdapter extends ArrayAdapter<listview_data> {
    private final Context context;
    int layoutResourceId;
    /**
     * The same array ArrayAdapter was built from, so position indexes match getCount().
     */
    listview_data[] data;

    public ListviewAdapter(Context context, int layoutResourceId, listview_data[] data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            // The layout must contain imgIcon and txtTitle for bind to succeed.
            convertView.setTag(ListviewItemRowBinding.bind(convertView));
        }
        ListviewItemRowBinding holder = (ListviewItemRowBinding) convertView.getTag();
        listview_data item = data[position];
        // getPhoto() is used as a drawable resource id, so it must name a real drawable.
        holder.imgIcon.setImageResource(item.getPhoto());
        holder.txtTitle.setText(item.getName());
        return convertView;
    }
}
