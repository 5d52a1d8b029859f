/*
 * Lists recharge offer plans in a ListView-style adapter, showing each plan's amount and
 * description in one row. getView inflates the given layout only when no recycled row is offered,
 * and keeps the row's two TextViews in a listHolder stored as the row's tag for reuse.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.RofferGeSe;
import com.pelrorix.R;

import java.util.ArrayList;

public class AdapterRofferPlan extends ArrayAdapter<RofferGeSe>
{
    String url;
    /**
     * Overwritten on every getView call, so it only refers to the row being bound at that moment.
     */
    listHolder holder = null;
    int layoutResourceId;
    Context context;
    ArrayList<RofferGeSe> data = null;
    private BasePage basePage;

    /**
     * The same list goes to ArrayAdapter and to the data field, so counts from the base class and
     * lookups here agree.
     */
    public AdapterRofferPlan(Context context, int layoutResourceId, ArrayList<RofferGeSe> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        basePage = new BasePage();
    }

    @Override
    public RofferGeSe getItem(int position) {
        // Reads from the adapter's own list reference rather than through the base class.
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;

        if (row == null) {
            // Uses the Activity's inflater, so the context passed in must be an Activity or this
            // cast fails.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new listHolder();
            holder.txtAmount = (TextView) row.findViewById(R.id.amount);
            holder.txtDescription = (TextView) row.findViewById(R.id.description);
            // Storing the holder in the tag lets recycled rows skip the findViewById calls in the
            // else branch.
            row.setTag(holder);

        } else {
            holder = (listHolder) row.getTag();
        }

        RofferGeSe Item = data.get(position);
        // The row views are rebound on every call, so a recycled row never shows the previous
        // plan's values.
        holder.txtAmount.setText(Item.getAmount());
        holder.txtDescription.setText(Item.getDescription());
        return row;
    }

    /**
     * Plain holder for the row's two text views, reached only through the row tag.
     */
    public static class listHolder {
        TextView txtAmount;
        TextView txtDescription;
    }
}
