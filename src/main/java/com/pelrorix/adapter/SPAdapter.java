/*
 * Supplies rows for a list or spinner from a fixed listview_data array, with getView and
 * getDropDownView both delegating to getCustomView so the closed and open spinner look the same.
 * Index 0 is drawn as a text-only prompt taken from a string resource. Every later index shows its
 * name, with its photo fetched by Picasso.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorix.Beans.listview_data;
import com.pelrorix.R;
import com.squareup.picasso.Picasso;

public class SPAdapter extends ArrayAdapter<listview_data> {
	private final Activity context;
	int layoutResourceId;
	listview_data data[] = null;

	public SPAdapter(Activity context, int layoutResourceId, listview_data[] data) {
		super(context, layoutResourceId, data);
		this.context = (Activity) context;
		this.data = data;
		this.layoutResourceId = layoutResourceId;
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
	 * Inflates a fresh row on every call and does not reuse convertView, so hiding the icon at
	 * position 0 never carries over to another row. The holder is local and only groups the two
	 * views looked up here.
	 */
	public View getCustomView(int position, View convertView, ViewGroup parent) {
		View row = null;
		LayoutInflater inflater = context.getLayoutInflater();
		row = inflater.inflate(layoutResourceId, parent, false);
		listHolder holder = new listHolder();
		holder.imgIcon = (ImageView) row.findViewById(R.id.item_image);
		holder.txtTitle = (TextView) row.findViewById(R.id.item_text);
		listview_data item = data[position];
		// The first entry is the "select operator" prompt without an icon
		if(position == 0){
			holder.imgIcon.setVisibility(View.GONE);
			holder.txtTitle.setText(context.getResources().getString(com.example.commonutils.R.string.lbl_operator));
		}else{
			holder.txtTitle.setText(item.name);
			Picasso.get().load(item.photo).into(holder.imgIcon);
		}



		return row;
	}

	static class listHolder {
		ImageView imgIcon;
		TextView txtTitle;
	}
}
