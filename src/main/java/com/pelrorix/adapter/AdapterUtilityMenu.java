/*
 * Shows a menu of utility categories, where each String is both the row title and the value passed
 * on when tapped. Each bind picks an icon by comparing the row's text with the first eight list
 * entries. It then falls back to a cached jpg named after the text, and finally to a placeholder.
 * A tap opens OperatorGrid with the text as the "TAG" extra. The chosen drawable id and file live
 * in fields that every bind shares.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.example.commonutils.R;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.OperatorGrid;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class AdapterUtilityMenu extends RecyclerView.Adapter<AdapterUtilityMenu.MyViewHolder> {
    private final BasePage baseP;
    File tempfile;
    String edited_oprid, title;
    /**
     * Kept between binds. When a row's text equals none of the first eight entries, the id from
     * the previous bind is reused.
     */
    int imageid;
    Context context;
    int layoutResourceId;
    ArrayList<String> data;
    private File extBaseDir;

    public AdapterUtilityMenu(Context context, int layoutResourceId, ArrayList<String> data) {

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.baseP = new BasePage();
        // The storage directory is read once here and reused for every row's cached image path.
        this.extBaseDir = baseP.getExternalstorage();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        final String list = data.get(listPosition);
        holder.txtTitle.setText(data.get(listPosition));

        // For example, the text "Water" gives the path <storage>/<app name>/Water.jpg.
        tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + data.get(listPosition) + ".jpg");

        edited_oprid = data.get(listPosition);

        // Entries are matched by equals, so the first equal entry wins; a duplicate of entry 0 at
        // index 5 gets the "electricity" icon. The chain stops at the row's own index at the
        // latest, so a list shorter than eight entries is never read past its end.
        if (edited_oprid.equals(data.get(0))) {
            imageid = context.getResources().getIdentifier("electricity", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(1))) {
            imageid = context.getResources().getIdentifier("gas", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(2))) {
            imageid = context.getResources().getIdentifier("emi", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(3))) {
            imageid = context.getResources().getIdentifier("ic_wireless_internet", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(4))) {
            imageid = context.getResources().getIdentifier("insurance", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(5))) {
            imageid = context.getResources().getIdentifier("water", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(6))) {
            imageid = context.getResources().getIdentifier("landline", "drawable", context.getPackageName());
        } else if (edited_oprid.equals(data.get(7))) {
            imageid = context.getResources().getIdentifier("ic_prepaid", "drawable", context.getPackageName());
        }

        // The drawable is tried first. The cached file is tried only when the id is 0, and the
        // placeholder only when that file is absent.
        if (imageid != 0) {
            Picasso.get().load(imageid).resize(80, 80).centerInside().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(holder.imageItem);
        } else if (tempfile.exists()) {
            Picasso.get().load(tempfile).resize(80, 80).centerInside().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(holder.imageItem);
        } else {
            try {
                Picasso.get().load(R.drawable.imagenotavailable).resize(80, 80).centerInside().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(holder.imageItem);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                Intent intent = new Intent(context, OperatorGrid.class);
                // The row text itself is the extra that OperatorGrid receives under "TAG".
                intent.putExtra("TAG", list);
                // The cast that follows requires context to be an Activity. Any other Context
                // throws ClassCastException, after the new activity has already been started.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imageItem;
        LinearLayout linearLayout;

        MyViewHolder(View itemView) {
            super(itemView);


            // Ids come from com.pelrorix.R, so the layout passed in must define rootLayout,
            // item_text and item_image.
            linearLayout = (LinearLayout) itemView.findViewById(com.pelrorix.R.id.rootLayout);
            txtTitle = (TextView) itemView.findViewById(com.pelrorix.R.id.item_text);
            imageItem = (ImageView) itemView.findViewById(com.pelrorix.R.id.item_image);
            // Shown when the holder is created; bind loads the image into it.
            imageItem.setVisibility(View.VISIBLE);


        }
    }
}
