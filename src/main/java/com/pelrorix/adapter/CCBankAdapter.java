/*
 * Searches the caller's full list on every filter pass and shows the matches from its own copy;
 * only the bank name is drawn, only it is matched, and picking a bank writes that name into the
 * text field.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norvalia.BeansLib.EKOBankGeSe;
import com.pelrorix.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Credit card banks for an AutoCompleteTextView, matched on the bank name ignoring case.
 * getItem(position) reads the banks now shown, not the full list.
 */
public class CCBankAdapter extends ArrayAdapter<EKOBankGeSe> {
    private final Context context;
    int layoutResourceId;
    /**
     * The list every search scans; Filter runs performFiltering on a worker thread, so it must not
     * change during a search.
     */
    ArrayList<EKOBankGeSe> data;

    public CCBankAdapter(Context context, int layoutResourceId, ArrayList<EKOBankGeSe> data) {
        // The adapter shows a copy, so filtering never changes the caller's list.
        super(context, layoutResourceId, new ArrayList<>(data));
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        listHolder holder;
        // Recycled rows keep their holder in the tag, so desc is found once per row; the layout
        // must contain a desc view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.txtTitle = convertView.findViewById(R.id.desc);
            convertView.setTag(holder);
        } else {
            holder = (listHolder) convertView.getTag();
        }
        holder.txtTitle.setText(getItem(position).getBankName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<EKOBankGeSe> found = new ArrayList<>();
            // A null constraint means empty text, which matches every bank with a non-null name.
            String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            for (EKOBankGeSe item : data) {
                // Shares the null and case rules of AutoCompleteAdapter2.contains: "co" finds
                // "Cooperative Bank", and a null name never matches.
                if (AutoCompleteAdapter2.contains(item.getBankName(), text)) {
                    found.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread and swaps the shown banks for the new matches.
            clear();
            addAll((ArrayList<EKOBankGeSe>) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // This is the text placed in the field when a bank is picked.
            return ((EKOBankGeSe) resultValue).getBankName();
        }
    };

    static class listHolder {
        TextView txtTitle;
    }
}
