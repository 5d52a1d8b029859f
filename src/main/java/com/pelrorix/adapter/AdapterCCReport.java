/*
 * Binds a list of CreditcardGeSe records to RecyclerView rows whose layout id the caller supplies.
 * onCreateViewHolder inflates that layout, and MyViewHolder looks up the row's views once.
 * onBindViewHolder then copies the record's text fields into those views and tints the status
 * label according to the status text. The adapter keeps the caller's list object rather than a
 * copy, so getItemCount and binding always read the caller's current contents.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.R;
import com.pelrorix.Beans.CreditcardGeSe;

import java.io.File;
import java.util.List;

public class AdapterCCReport extends RecyclerView.Adapter<AdapterCCReport.MyViewHolder> {

    /**
     * Holds the same List instance the constructor received. Changes the caller makes to it appear
     * once the caller notifies the adapter.
     */
    private final List<CreditcardGeSe> serviceArray;
    private final BasePage baseP = new BasePage();
    /**
     * Layout resource id inflated for every row, so one adapter class can serve different row
     * designs that share the view ids MyViewHolder looks up.
     */
    private final int resourceLay;
    private final Context context;
    File tempfile;
    private File extBaseDir;

    public AdapterCCReport(Context context, List<CreditcardGeSe> custList, int resource) {

        this.serviceArray = custList;
        this.context = context;
        this.resourceLay = resource;
    }

    @NonNull
    @Override
    public AdapterCCReport.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row root's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);

        return new AdapterCCReport.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(AdapterCCReport.MyViewHolder holder, int position) {
        // The position argument is replaced by the holder's current adapter position, and that
        // value is what indexes serviceArray below.
        position = holder.getAdapterPosition();

        CreditcardGeSe connn = serviceArray.get(position);

        // Each getter's string goes straight into its TextView, so the row shows whatever text the
        // bean holds, with no formatting.
        holder.txtTrnNo.setText(connn.gettrnno());
        holder.txtTrnDate.setText(connn.gettrndate());
        holder.txtMobNo.setText(connn.getmno());
        holder.txtsername.setText(connn.getchname());
        holder.txtAmount.setText(connn.getamount());
        holder.txtoprid.setText(connn.getbankrefno());
        holder.txtCno.setText(connn.getcno());
        // Status matching ignores case. A status outside the six listed clears the tint, so the
        // label shows its default background.
        holder.txtStatus.setText(connn.getstatus());
        // Tint the status label according to the transaction status
        if(connn.getstatus().equalsIgnoreCase("PENDING")){
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.BLUE));
        }else if(connn.getstatus().equalsIgnoreCase("Success")){
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.GREEN));
        } else if(connn.getstatus().equalsIgnoreCase("Failed")){
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.RED));
        } else if(connn.getstatus().equalsIgnoreCase("Hold")){
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.YELLOW));
        } else if(connn.getstatus().equalsIgnoreCase("Refunded")){
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.MAGENTA));
        } else if(connn.getstatus().equalsIgnoreCase("Under Queue")){
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.CYAN));
        } else {
            // Rows are recycled, so without this reset a row that once showed a tinted status
            // would keep that colour for an unmatched status.
            ViewCompat.setBackgroundTintList(holder.txtStatus, null);
        }
    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    /**
     * View lookups are done once per inflated row. The ids come from com.norvalia.R, so any
     * row layout passed in must define the ones it uses.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        Button imgComplaint, imgdownload;
        ImageView imgIcon;
        TextView txtTrnNo, txtMobNo, txtTrnDate, txtAmount, txtStatus, txtoprid, txtDiscP, txtDiscR,txtsername, txtCno;

        MyViewHolder(View view) {
            super(view);
            imgComplaint = (Button) view.findViewById(R.id.cmplnt_image);
            imgIcon = (ImageView) view.findViewById(R.id.opr_image);
            txtTrnNo = (TextView) view.findViewById(R.id.trnNo);
            txtMobNo = (TextView) view.findViewById(R.id.mobNo);
            txtTrnDate = (TextView) view.findViewById(R.id.trndate);
            txtAmount = (TextView) view.findViewById(R.id.trnamount);
            imgdownload = (Button) view.findViewById(R.id.downloadrecip);
            txtStatus = (TextView) view.findViewById(R.id.trnstatus);
            // refno, cno and tv_cc_name are resolved from com.pelrorix.R, not from the R imported
            // at the top. findViewById returns null if the inflated layout lacks an id, and
            // binding that view then throws.
            txtoprid = (TextView) view.findViewById(com.pelrorix.R.id.refno);
            txtCno = (TextView) view.findViewById(com.pelrorix.R.id.cno);
            txtDiscR = (TextView) view.findViewById(R.id.disc_R);
            txtDiscP = (TextView) view.findViewById(R.id.disc_P);
            txtsername = (TextView) view.findViewById(com.pelrorix.R.id.tv_cc_name);
        }
    }

}
