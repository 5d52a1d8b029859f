package com.pelrorix.adapter;

import android.content.Context;

import com.pelrorix.Beans.listview_data;

/**
 * The dialogs' name for ListviewAdapter: the same icon and title rows.
 */
public class ListviewAdapterone extends ListviewAdapter {

    public ListviewAdapterone(Context context, int layoutResourceId, listview_data[] data) {
        super(context, layoutResourceId, data);
    }
}
