/*
 * Fills complaint-status rows for a list, reusing each inflated row through a listHolder stored as
 * the view's tag, so the six TextViews are looked up once per inflated row. getView copies the id,
 * type, date, description and reply text from the ComplaintStatusGeSe at the position. It then
 * colors the status text by comparing it, ignoring case, with three known statuses. The context
 * given to the constructor must be an Activity, because inflation goes through its layout
 * inflater.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norvalia.BeansLib.ComplaintStatusGeSe;
import com.pelrorix.R;

import java.util.ArrayList;

public class AdapterComplaintStatus extends ArrayAdapter<ComplaintStatusGeSe> {

    int layoutResourceId;
    ArrayList<ComplaintStatusGeSe> data = new ArrayList<>();
    Context context;


    public AdapterComplaintStatus(Context context, int resource,ArrayList<ComplaintStatusGeSe>objects) {
        super(context, resource, objects);
        // The layout id is kept so getView inflates the same layout the superclass was given.
        layoutResourceId = resource;
        this.context = context;
        // The field and the superclass share the list passed in, so the positions used by getView
        // refer to the same items the adapter counts.
        this.data = objects;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        listHolder holder = null;
        if (convertView == null) {

            // This cast requires the context to be an Activity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId,parent,false);

            holder = new listHolder();
            holder.cid = convertView.findViewById(R.id.c_id);
            holder.ctype = convertView.findViewById(R.id.c_type);
            holder.cdate = convertView.findViewById(R.id.cdate);
            holder.description = convertView.findViewById(R.id.description);
            holder.status = convertView.findViewById(R.id.status);
            // Captured before any status color is set, so a recycled row can be returned to its
            // inflated color instead of keeping the previous item's color.
            holder.statusColors = holder.status.getTextColors();
            holder.reply = convertView.findViewById(R.id.reply);

            convertView.setTag(holder);

        }

        else {

            // A recycled row already carries its holder, so no findViewById calls are repeated.
            holder = (listHolder)convertView.getTag();
        }
        ComplaintStatusGeSe item = data.get(position);
        holder.cid.setText(item.getCid());
        holder.ctype.setText(item.getCtype());
        holder.description.setText("Description :" +item.getCdescription());
        holder.cdate.setText(item.getCdate());
        holder.reply.setText("Reply :" +item.getReply());

        // Matching ignores case, so "completed" takes the COMPLETED branch and turns green while
        // the original text is still shown.
        if (item.getCstatus().equalsIgnoreCase("PENDING")) {
            holder.status.setTextColor(context.getColor(com.example.commonutils.R.color.colorall));
            holder.status.setText(item.getCstatus());
        }
        else if (item.getCstatus().equalsIgnoreCase("COMPLETED")) {
            holder.status.setTextColor(context.getColor(com.example.commonutils.R.color.google_green));
            holder.status.setText(item.getCstatus());
        }
        else if (item.getCstatus().equalsIgnoreCase("REJECTED")) {
            holder.status.setTextColor(context.getColor(com.example.commonutils.R.color.google_red));
            holder.status.setText(item.getCstatus());
        }
        else {
            // An unmatched status gets the color the row had when it was inflated.
            holder.status.setTextColor(holder.statusColors);
            holder.status.setText(item.getCstatus());
        }

        return convertView;
    }

    /**
     * Holds the row's views plus the status color captured when the row was inflated.
     */
    static class listHolder {
        TextView cid, ctype, cdate, description, status,reply;
        ColorStateList statusColors;
    }
}
