/*
 * Spinner adapter over a list of strings that inflates one layout for both the closed spinner and
 * its dropdown rows, showing the imgSpinner icon only in the closed view and caching view lookups
 * in a ViewHolder.
 */
package com.pelrorix;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class SpinnerPaymentAdapter  extends ArrayAdapter<String> {
    private final Activity activity;
    /**
     * Layout inflated for every row; it must contain the R.id.name TextView and the
     * R.id.imgSpinner ImageView.
     */
    private final int textViewResourceId;
    /**
     * The same list handed to ArrayAdapter, indexed directly by position.
     */
    ArrayList<String> list;

    public SpinnerPaymentAdapter(Activity activity,int textViewResourceId,ArrayList list ) {
        super(activity, textViewResourceId, list);
        this.activity = activity;
        this.textViewResourceId = textViewResourceId;
        this.list=list;
    }

    /**
     * Holder for the list items.
     */
    static class ViewHolder{
        TextView agentName;
        ImageView imgSpinner;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View viewToUse;
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            viewToUse = inflater.inflate(textViewResourceId, null,true);

            holder = new ViewHolder();
            holder.agentName = (TextView) viewToUse.findViewById(R.id.name);
            holder.imgSpinner = (ImageView) viewToUse.findViewById(R.id.imgSpinner);
            // The holder is kept in the tag so a recycled convertView skips findViewById.
            viewToUse.setTag(holder);
        } else {
            viewToUse=convertView;
            holder = (ViewHolder) convertView.getTag();
        }


            String agent=list.get(position);
            holder.agentName.setText(agent);
            // Visibility is set explicitly on every call rather than relying on the inflated
            // default.
            holder.imgSpinner.setVisibility(View.VISIBLE);


        return viewToUse;
    }



    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View viewToUse;
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            viewToUse = inflater.inflate(textViewResourceId, null,true);
            holder = new ViewHolder();
            holder.agentName = (TextView) viewToUse.findViewById(R.id.name);
            holder.imgSpinner = (ImageView) viewToUse.findViewById(R.id.imgSpinner);
            viewToUse.setTag(holder);
        } else {
            viewToUse=convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        String agent=list.get(position);
            holder.agentName.setText(agent);
            // Dropdown rows hide the icon and collapse the space it takes.
            holder.imgSpinner.setVisibility(View.GONE);
        return viewToUse;
    }
}
