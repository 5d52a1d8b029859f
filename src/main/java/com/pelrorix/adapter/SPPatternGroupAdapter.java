/*
 * Supplies text-only spinner rows for a list of PatternGroupGeSe. The isPatten flag, fixed at
 * construction, decides whether each row shows the pattern name or the group name. Both the
 * collapsed and the dropdown views come from getCustomView.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.PatternGroupGeSe;
import com.pelrorix.R;

import java.util.ArrayList;

public class SPPatternGroupAdapter extends ArrayAdapter<PatternGroupGeSe> {
	private final Context context;
	int layoutResourceId;
	boolean isPatten;
	ArrayList<PatternGroupGeSe> data = null;

	public SPPatternGroupAdapter(Context context, int layoutResourceId, ArrayList<PatternGroupGeSe> data, boolean isPatten) {
		super(context, layoutResourceId, data);
		this.context = context;
		this.data = data;
		this.layoutResourceId = layoutResourceId;
		this.isPatten = isPatten;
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
	 * Inflates a new row on each call through the system layout inflater of the adapter's context;
	 * convertView is not reused. The holder is local and only pairs the row with its desc
	 * TextView.
	 */
	public View getCustomView(int position, View convertView, ViewGroup parent) {
		View row;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		row = inflater.inflate(layoutResourceId, parent, false);
		SpinnerSchemeAdapter.listHolder holder = new SpinnerSchemeAdapter.listHolder();
		holder.txtTitle = (TextView) row.findViewById(R.id.desc);
		PatternGroupGeSe item = (PatternGroupGeSe) data.get(position);
		if(isPatten)
			holder.txtTitle.setText(item.getPatternName());
		else
			holder.txtTitle.setText(item.getGroupName());

		return row;
	}

	static class listHolder {
		TextView txtTitle;
	}
}
