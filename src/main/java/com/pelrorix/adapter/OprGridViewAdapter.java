/*
 * Shows a list of operator records as a RecyclerView grid in which each cell shows a service name
 * and, for the pr, po and d tags, an icon. A tap either reports the operator through
 * OnOprSelectListener or opens a follow-up screen chosen by TAG and Operatortype. The constructors
 * store the cell layout, the list, TAG and the operator type, and build a BasePage whose external
 * storage directory roots the icon cache. onBindViewHolder picks an icon from a bundled drawable,
 * a cached file or a download request. It then sets a click handler that reads the tapped row back
 * out of data by its current adapter position. filterData swaps the whole list, so the grid and
 * the clicks always work on the list given last.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.OSerDynamicDetail;
import com.example.commonutils.R;
import com.example.commonutils.SafeClickListener;
import com.pelrorix.BaseActivity;
import com.pelrorix.DTH;
import com.pelrorix.Postpaid;
import com.pelrorix.Prepaid;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class OprGridViewAdapter extends RecyclerView.Adapter<OprGridViewAdapter.MyViewHolder> {
    /**
     * Inflated for each cell; the layout needs views with ids item_text and item_image, because
     * onBindViewHolder uses both through the holder without a null check.
     */
    int layoutResourceId;
    /**
     * Used for resources, drawable lookup and starting screens; every routing branch casts it to
     * Activity to set the transition and finish, so it must be an Activity whenever listener is
     * null.
     */
    Context context;
    /**
     * Backing list for getItemCount, onBindViewHolder and the click handler; the constructors and
     * filterData store the caller's reference as given.
     */
    ArrayList<OperatorListGeSe> data = null;
    private final ArrayList<OperatorListGeSe> filteredoper = new ArrayList<>();
    BaseActivity ba;
    /**
     * imageid, ServiceID, edited_oprid and tempfile are fields shared by all rows rather than
     * locals, so each holds only the value from the latest bind or tap.
     */
    int imageid;
    String ServiceID, edited_oprid;
    File tempfile;
    /**
     * Second routing key: pr, po, emi and ins compare it with fixed strings and int compares it
     * with the internet string resource; TAG alone decides the other branches.
     */
    private String Operatortype;
    private final BasePage baseP;
    private final File extBaseDir;
    /**
     * Sent as the isPg extra to every OSerDynamicDetail screen; it stays false when the first
     * constructor is used.
     */
    boolean isSelect = false;
    /**
     * Null unless the selection constructor supplies one; when it is set, no routing branch runs.
     */
    OnOprSelectListener listener;
    /**
     * Category code that is compared ignoring case, but for pr, po and d it is also joined into
     * drawable and file names with its case unchanged.
     */
    private String TAG;

    /**
     * Routing adapter with isSelect false and no listener, so every tap opens a screen.
     */
    public OprGridViewAdapter(Context context, int layoutResourceId, ArrayList<OperatorListGeSe> data, String TAG, String Operatortype) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.TAG = TAG;
        this.Operatortype = Operatortype;
        // BasePage and BaseActivity are built here with new, and extBaseDir is read once and then
        // reused for every bind.
        baseP = new BasePage();
        ba = new BaseActivity();
        extBaseDir = baseP.getExternalstorage();

    }

    /**
     * Replaces the backing reference and redraws every cell; clicks read from this new list from
     * then on, because the handler looks rows up in data at tap time.
     */
    public void filterData(ArrayList<OperatorListGeSe> oprList) {
        data = oprList;
        notifyDataSetChanged();
    }

    /**
     * Same as the first constructor, except that isSelect is taken from the caller and later sent
     * on as isPg.
     */
    public OprGridViewAdapter(Context context, int layoutResourceId, ArrayList<OperatorListGeSe> data, String TAG, String Operatortype, boolean isSelect) {
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.isSelect = isSelect;
        this.TAG = TAG;
        this.Operatortype = Operatortype;
        baseP = new BasePage();
        ba = new BaseActivity();
        extBaseDir = baseP.getExternalstorage();

    }

    /**
     * Selection constructor: taps go to the listener.
     */
    public OprGridViewAdapter(Context context, int layoutResourceId, ArrayList<OperatorListGeSe> data, String TAG, boolean isSelect, OnOprSelectListener listener) {
        // Empty so that the equalsIgnoreCase calls in the routing checks have a non-null receiver
        // if listener is passed as null; an empty value matches none of the literal types prepaid,
        // postpaid, EMI Collection or Insurance.
        this.Operatortype = "";
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
        this.isSelect = isSelect;
        this.listener = listener;
        this.TAG = TAG;
        baseP = new BasePage();
        ba = new BaseActivity();
        extBaseDir = baseP.getExternalstorage();

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent keeps the root's layout params, and attachToRoot is false because
        // RecyclerView attaches the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The row comes from data at the bound position, so data must already hold the list the
        // RecyclerView was last told about.
        final OperatorListGeSe operatorListGeSe = data.get(position);
        holder.txtTitle.setText(operatorListGeSe.getServiceName());
        // Only pr, po and d show the icon; for other tags the image loading below still runs into
        // the hidden view.
        if (TAG.equalsIgnoreCase("pr") || TAG.equalsIgnoreCase("po") || TAG.equalsIgnoreCase("d"))
            holder.imageItem.setVisibility(View.VISIBLE);
        else
            holder.imageItem.setVisibility(View.GONE);
        if (TAG.equalsIgnoreCase("pr") || TAG.equalsIgnoreCase("po") || TAG.equalsIgnoreCase("d")) {
            // Example: with TAG pr and OprID 12, the file is <external dir>/<app name>/pr12.jpg
            // and the drawable name looked up is pr12.
            tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + TAG + operatorListGeSe.getOprID() + ".jpg");
            edited_oprid = TAG + operatorListGeSe.getOprID();
        } else {
            // Other tags key the cached file by service id, so service id 5 gives <external
            // dir>/<app name>/5.jpg, and the drawable name becomes 0.
            tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + operatorListGeSe.getServiceId() + ".jpg");
            edited_oprid = "0";
        }
        // Prefer a bundled drawable, then a cached file, otherwise show a placeholder and request the image
        imageid = context.getResources().getIdentifier(edited_oprid, "drawable", context.getPackageName());
        if (imageid != 0) {
            // resize(80, 80) with centerInside scales the image to fit an 80 by 80 box without
            // cropping, and imagenotavailable covers both the loading state and any load error.
            Picasso.get().load(imageid).resize(80, 80).centerInside().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(holder.imageItem);
        } else {
            if (tempfile.exists()) {
                Picasso.get().load(tempfile).resize(80, 80).centerInside().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(holder.imageItem);
            } else {
                try {
                    // A row with no drawable and no cached file shows the placeholder and issues a
                    // new download request on each bind until the file exists; any exception from
                    // either call is printed and the bind goes on.
                    Picasso.get().load(R.drawable.imagenotavailable).resize(80, 80).centerInside().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(holder.imageItem);
                    baseP.requestForImageDownload(context, operatorListGeSe.getServiceId(), edited_oprid, "960");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Each bind sets a new listener, which replaces the one left on the recycled view from its
        // previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When SafeClickListener.checkValidation returns false the tap is dropped and
                // nothing is read or opened.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                // NO_POSITION means the holder no longer maps to a row, for example after removal
                // before the next layout, so no index into data is valid.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Fields are read at the holder's current position, not the bound one, so a tap
                // after a list change gets the row now in that place; opcode is the OprID and
                // oprcode is the SMSCode.
                String opcode = data.get(holder.getAdapterPosition()).getOprID();
                ServiceID = data.get(holder.getAdapterPosition()).getServiceId();
                String oprcode = data.get(holder.getAdapterPosition()).getSMSCode();
                String serName = data.get(holder.getAdapterPosition()).getServiceName();
                String planlink = data.get(holder.getAdapterPosition()).getPlansLink();
                // In selection mode the choice goes back through the listener and no screen is
                // opened. Only the listener constructor sets a listener; OperatorGrid's isSelect
                // carries isPg on to the detail screens.
                if (listener != null) {
                    // onSelect receives OprID, ServiceID, SMSCode and service name, in that order.
                    listener.onSelect(opcode, ServiceID, oprcode, serName);
                } else {
                    // Routing depends on TAG, and for pr, po, emi, int and ins also on
                    // Operatortype. Any combination that matches no branch falls through to the
                    // DTH screen.
                    if (TAG.equalsIgnoreCase("pr") && Operatortype.equalsIgnoreCase("prepaid")) {
                        // Prepaid gets OprID as opcode, SMSCode as oprCode and planLink with a
                        // capital L, while the OSerDynamicDetail branches send SMSCode under
                        // opcode and give no OprID.
                        Intent pre = new Intent(context, Prepaid.class);
                        pre.putExtra("opcode", opcode);
                        pre.putExtra("serid", ServiceID);
                        pre.putExtra("oprCode", oprcode);
                        pre.putExtra("serName", serName);
                        pre.putExtra("planLink", planlink);
                        pre.putExtra("position", holder.getAdapterPosition());
                        // The new screen slides in from the right and this one is then finished,
                        // so going back from Prepaid does not return to this grid.
                        context.startActivity(pre);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("po") && Operatortype.equalsIgnoreCase("postpaid")) {
                        // Postpaid receives the same extras as Prepaid; only the target screen and
                        // the postpaid type check differ.
                        Intent post = new Intent(context, Postpaid.class);
                        post.putExtra("opcode", opcode);
                        post.putExtra("serid", ServiceID);
                        post.putExtra("serName", serName);
                        post.putExtra("oprCode", oprcode);
                        post.putExtra("planLink", planlink);
                        post.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(post);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("ele")) {
                        // Each OSerDynamicDetail branch differs only in the string resource it
                        // sends as both pre and back; all of them send the plans link under the
                        // lowercase key planlink.
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.electricity));
                        ele.putExtra("back", context.getResources().getString(R.string.electricity));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();

                    } else if (TAG.equalsIgnoreCase("gas")) {
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.gas));
                        ele.putExtra("back", context.getResources().getString(R.string.gas));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("insurancepay")) {
                        // insurancepay needs no Operatortype match, unlike the ins branch further
                        // down.
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.insurancepayment));
                        ele.putExtra("back", context.getResources().getString(R.string.insurancepayment));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("emi") && Operatortype.equalsIgnoreCase("EMI Collection")) {
                        // emi opens this screen only when Operatortype is EMI Collection, ignoring
                        // case; emi with any other type reaches the DTH branch.
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.emi));
                        ele.putExtra("back", context.getResources().getString(R.string.emi));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("int") && Operatortype.equalsIgnoreCase(context.getResources().getString(R.string.internet))) {
                        // int is compared with the localized internet string rather than a
                        // literal, so Operatortype must match that resource's text in the current
                        // locale.
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.internet));
                        ele.putExtra("back", context.getResources().getString(R.string.internet));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("ins") && Operatortype.equalsIgnoreCase("Insurance")) {
                        // ins needs Operatortype Insurance, ignoring case; ins with any other type
                        // falls through to DTH.
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.insurance));
                        ele.putExtra("back", context.getResources().getString(R.string.insurance));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("land")) {
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.lbl_landline));
                        ele.putExtra("back", context.getResources().getString(R.string.lbl_landline));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("water")) {
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.lbl_waterbill));
                        ele.putExtra("back", context.getResources().getString(R.string.lbl_waterbill));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("fasttag")) {
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.fasttag));
                        ele.putExtra("back", context.getResources().getString(R.string.fasttag));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("loanrepay")) {
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.loanrepayment));
                        ele.putExtra("back", context.getResources().getString(R.string.loanrepayment));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("credit")) {
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.creditcard));
                        ele.putExtra("back", context.getResources().getString(R.string.creditcard));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else if (TAG.equalsIgnoreCase("edu")) {
                        Intent ele = new Intent(context, OSerDynamicDetail.class);
                        ele.putExtra("isPg", isSelect);
                        ele.putExtra("pre", context.getResources().getString(R.string.eductionfess));
                        ele.putExtra("back", context.getResources().getString(R.string.eductionfess));
                        ele.putExtra("serid", ServiceID);
                        ele.putExtra("serName", serName);
                        ele.putExtra("planlink", planlink);
                        ele.putExtra("opcode", oprcode);
                        ele.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(ele);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    } else {
                        // Reached by TAG d, by pr or po whose type does not match, by emi, int or
                        // ins whose type does not match, and by any unknown TAG; it gets the same
                        // extras as Prepaid.
                        Intent dth = new Intent(context, DTH.class);
                        dth.putExtra("opcode", opcode);
                        dth.putExtra("serid", ServiceID);
                        dth.putExtra("oprCode", oprcode);
                        dth.putExtra("serName", serName);
                        dth.putExtra("planLink", planlink);
                        dth.putExtra("position", holder.getAdapterPosition());
                        context.startActivity(dth);
                        ((Activity) context).overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
                        ((Activity) context).finish();
                    }
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // Counts the current backing list, so data must be non-null by the time the RecyclerView
        // asks for the count.
        return data.size();
    }

    /**
     * Callback for selection mode; the click handler fills its arguments from the tapped row's
     * OprID, service id, SMS code and service name.
     */
    public interface OnOprSelectListener {
        void onSelect(String OpId, String serId, String SMSCode, String SerName);
    }

    /**
     * An inner class, so each holder keeps a reference to the adapter; view ids come from the
     * com.pelrorix R class, while drawables and animations come from the commonutils R.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        ImageView imageItem;
        LinearLayout rootLayout;

        MyViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(com.pelrorix.R.id.item_text);
            imageItem = itemView.findViewById(com.pelrorix.R.id.item_image);
            rootLayout = itemView.findViewById(com.pelrorix.R.id.rootLayout);
        }

    }
}
