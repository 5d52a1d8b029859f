/*
 * The adapter shows a copy of the caller's list, while data keeps the full set. On each typed
 * change, performFiltering scans data in the background and collects matching banks.
 * publishResults then swaps that result into the shown copy, and getView draws from that copy.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.norvalia.BeansLib.SelfBankGese;
import com.pelrorix.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Bank names for the AutoCompleteTextView where a bank is picked, matched on the bank name ignoring case.
 * getItem(position) reads the banks now shown, not the full list.
 */
public class SelfBankAdapter extends ArrayAdapter<SelfBankGese> {
    private final Context context;
    int layoutResourceId;
    /**
     * The full, unfiltered list. Every filter pass starts from it, so deleting a letter can bring
     * banks back.
     */
    ArrayList<SelfBankGese> data;

    public SelfBankAdapter(Context context, int layoutResourceId, ArrayList<SelfBankGese> data) {
        // The adapter shows a copy, so filtering never changes the caller's list.
        super(context, layoutResourceId, new ArrayList<>(data));
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        listHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            holder = new listHolder();
            holder.txtTitle = convertView.findViewById(R.id.desc);
            convertView.setTag(holder);
        } else {
            holder = (listHolder) convertView.getTag();
        }
        // getItem indexes the filtered copy, so position refers to the banks now shown.
        holder.txtTitle.setText(getItem(position).getBankName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // One Filter instance serves every request, so AutoCompleteTextView always filters through
        // this code.
        return filter;
    }

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<SelfBankGese> found = new ArrayList<>();
            // A null constraint, as when the field is cleared, becomes the empty string. It is
            // lower-cased with Locale.ROOT so the device language does not change the matching.
            String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            for (SelfBankGese item : data) {
                // Each bank's name is tested with AutoCompleteAdapter2.contains against the
                // lower-cased text.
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
            // Runs on the main thread. Clearing and refilling the copy changes what is shown,
            // while data stays as it was.
            clear();
            addAll((ArrayList<SelfBankGese>) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            // The bank name is the text put into the field when a suggestion is picked.
            return ((SelfBankGese) resultValue).getBankName();
        }
    };

    static class listHolder {
        TextView txtTitle;
    }
}
