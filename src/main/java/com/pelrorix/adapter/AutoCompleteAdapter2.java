/*
 * Holds two lists: the caller's full list, scanned on every filter pass, and the adapter's own
 * copy, which each finished pass empties and refills with the matches that getView draws.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.pelrorix.databinding.AutocompletetextviewLayoutBinding;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Member suggestions for an AutoCompleteTextView. Typed text is matched, ignoring case, anywhere
 * in the firm name, the mobile number or the member code; a picked member writes its firm name
 * into the field. getItem(position) reads the suggestions now shown, not the full list.
 */
public class AutoCompleteAdapter2 extends ArrayAdapter<AutocompletetextviewGeSe> {
    private final Context context;
    int layoutResourceId;
    /**
     * The list every search scans; Filter runs performFiltering on a worker thread, so it must not
     * change during a search.
     */
    ArrayList<AutocompletetextviewGeSe> data;

    public AutoCompleteAdapter2(Context context, int layoutResourceId, ArrayList<AutocompletetextviewGeSe> data) {
        // The adapter shows a copy, so filtering never changes the caller's list.
        super(context, layoutResourceId, new ArrayList<>(data));
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their binding in the view tag, so binding happens once per new row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            convertView.setTag(AutocompletetextviewLayoutBinding.bind(convertView));
        }
        AutocompletetextviewLayoutBinding holder = (AutocompletetextviewLayoutBinding) convertView.getTag();
        AutocompletetextviewGeSe item = getItem(position);
        holder.aFirm.setText(item.getAfirm());
        holder.aMcode.setText(item.getAmcode());
        holder.aMobno.setText(item.getAmob());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<AutocompletetextviewGeSe> found = new ArrayList<>();
            // A null constraint becomes empty text, which any non-null field contains, so every
            // member with a non-null field matches.
            String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            for (AutocompletetextviewGeSe item : data) {
                // A match on any field adds the item once, in full-list order; typing "98" finds a
                // member whose mobile number or code contains 98.
                if (contains(item.getAfirm(), text) || contains(item.getAmob(), text) || contains(item.getAmcode(), text)) {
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
            // Runs on the main thread and swaps the shown items for the latest matches.
            clear();
            addAll((ArrayList<AutocompletetextviewGeSe>) results.values);
            notifyDataSetChanged();
        }

        @Override
        public CharSequence convertResultToString(Object resultValue) {
            return ((AutocompletetextviewGeSe) resultValue).getAfirm();
        }
    };

    /**
     * A null field never matches, and lowerText must already be lower case. Locale.ROOT keeps case
     * mapping the same under every device locale, so the Turkish dotted and dotless i do not break
     * matches. CCBankAdapter reuses this.
     */
    static boolean contains(String value, String lowerText) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(lowerText);
    }
}
