/*
 * Supplies text-only spinner rows that list StateData entries by state name, with getView and
 * getDropDownView both delegating to getCustomView.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.StateData;
import com.pelrorix.R;

import java.util.ArrayList;

public class SPStateAdapter extends ArrayAdapter<StateData> {
	private final Context context;
	int layoutResourceId;
	ArrayList<StateData> data = null;

	/**
	 * The same list goes to ArrayAdapter and to the data field, so the superclass's count and the
	 * lookups here read one list.
	 */
	public SPStateAdapter(Context context, int layoutResourceId, ArrayList<StateData> data) {
		super(context, layoutResourceId, data);
		this.context = context;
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
	 * Each call inflates a new row from the layout id given to the constructor and writes the
	 * state name at that position into its desc TextView. convertView is ignored, and a position
	 * outside the list throws from ArrayList.get.
	 */
	public View getCustomView(int position, View convertView, ViewGroup parent) {
		View row;
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		row = inflater.inflate(layoutResourceId, parent, false);
		SpinnerSchemeAdapter.listHolder holder = new SpinnerSchemeAdapter.listHolder();
		holder.txtTitle = (TextView) row.findViewById(R.id.desc);
		StateData item = (StateData) data.get(position);
		holder.txtTitle.setText(item.getStateName());

		return row;
	}

	static class listHolder {
		TextView txtTitle;
	}
}
