/*
 * Supplies text-only operator rows for a spinner. getCustomView builds both the collapsed and the
 * dropdown view from the service name of each OperatorListGeSe.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.OperatorListGeSe;
import com.pelrorix.R;

import java.util.ArrayList;

public class SPOfflineAdapter extends ArrayAdapter<OperatorListGeSe> {
	private final Activity context;
	int layoutResourceId;
	ArrayList<OperatorListGeSe> data = null;

	public SPOfflineAdapter(Activity context, int layoutResourceId, ArrayList<OperatorListGeSe> data) {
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
	public OperatorListGeSe getItem(int position) {
		return data.get(position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	/**
	 * Inflates the layout only when convertView is null and stores the holder as the view's tag. A
	 * recycled view gets its holder back from the tag, so the TextView is looked up once per view.
	 * This relies on every convertView passed in having been created here.
	 */
	public View getCustomView(int position, View convertView, ViewGroup parent) {
		listHolder holder;
		if (convertView == null) {
			convertView = context.getLayoutInflater().inflate(layoutResourceId, parent, false);
			holder = new listHolder();
			holder.txtTitle = convertView.findViewById(R.id.desc);
			convertView.setTag(holder);
		} else {
			holder = (listHolder) convertView.getTag();
		}

		OperatorListGeSe item = data.get(position);
		holder.txtTitle.setText(item.getServiceName());

		return convertView;
	}

	static class listHolder {
		TextView txtTitle;
	}
}
