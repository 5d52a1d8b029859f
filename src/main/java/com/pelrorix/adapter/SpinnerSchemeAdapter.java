/*
 * getView and getDropDownView both delegate to getCustomView, so the closed spinner and its list
 * share one row layout. getCustomView builds every row from scratch and shows the scheme name at
 * that position. It takes positions from data, the list also given to ArrayAdapter.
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

/**
 * Spinner of membership schemes, showing each scheme's name. Its listHolder is shared by
 * SPStateAdapter and SPPatternGroupAdapter.
 */
public class SpinnerSchemeAdapter extends ArrayAdapter<PatternGroupGeSe> {
	private final Context context;
	int layoutResourceId;
	/**
	 * Replaced in the constructor, so it holds the caller's list that ArrayAdapter also uses.
	 */
	ArrayList<PatternGroupGeSe> data = null;

	public SpinnerSchemeAdapter(Context context, int layoutResourceId, ArrayList<PatternGroupGeSe> data) {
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
	 * Inflates a new row on every call, so the layout must contain desc.
	 */
	public View getCustomView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so no row is reused and each call costs one inflation.
		View row = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
		// The holder is never stored as a tag, so nothing is cached between calls.
		listHolder holder = new listHolder();
		holder.txtTitle = (TextView) row.findViewById(R.id.desc);
		// A position past the list's end throws IndexOutOfBoundsException.
		holder.txtTitle.setText(data.get(position).getSchemeName());
		return row;
	}

	static class listHolder {
		TextView txtTitle;
	}
}
