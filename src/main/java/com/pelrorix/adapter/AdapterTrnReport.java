/*
 * Binds transaction report rows from TrnReportStatusGeSe: text fields, an operator icon, a tinted
 * status label, and two buttons that print a receipt or open a complaint dialog. The icon is
 * chosen in order. First comes a bundled drawable named from the service type and operator id.
 * Next is a cached jpg under the external storage directory given by BasePage. Otherwise the row
 * shows a placeholder while BasePage is asked to download the image. The holder records the status
 * label's original text colours so each bind can restore them before tinting.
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

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.CustomComplaintDialog;
import com.example.commonutils.R;
import com.example.commonutils.SafeClickListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class AdapterTrnReport extends RecyclerView.Adapter<AdapterTrnReport.MyViewHolder> {

    /**
     * One BasePage per adapter supplies the storage directory, image download requests and receipt
     * printing.
     */
    private final BasePage baseP = new BasePage();
    /**
     * Set on every bind and read only within that same bind, but kept as a field, so all rows
     * share it.
     */
    File tempfile;
    private File extBaseDir;
    private final List<TrnReportStatusGeSe> serviceArray;
    private final Context context;
    private final int resourceLay;

    public AdapterTrnReport(Context context, List<TrnReportStatusGeSe> serviceArray, int resource) {
        this.serviceArray = serviceArray;
        this.context = context;
        this.resourceLay = resource;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);

        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int listPosition) {
        final TrnReportStatusGeSe data = serviceArray.get(holder.getAdapterPosition());
        holder.txtTrnNo.setText(data.getTrnNo());
        holder.txtTrnDate.setText(data.getTrnDate());
        holder.txtMobNo.setText(data.getCustomerMob());
        holder.txtsername.setText(data.getServicename());
        holder.txtAmount.setText(data.getAmount());
        holder.txtoprid.setText(data.getOPRID());
        holder.txtDiscR.setText(data.getRTDiscountR());
        // The percentage discount is shown with a trailing "%", so "2.5" becomes "2.5%".
        holder.txtDiscP.setText(data.getRTDiscountP()+"%");
        // A null or empty status message hides the line with GONE, so it takes no space. Otherwise
        // it is made visible again, which a recycled holder needs.
        if(data.getStatusMsg()==null||data.getStatusMsg().isEmpty()){
            holder.stMsg.setVisibility(View.GONE);
        }else {holder.stMsg.setVisibility(View.VISIBLE);
            holder.stMsg.setText(data.getStatusMsg());}
        extBaseDir = baseP.getExternalstorage();


        String resimg = "0";

        // Pick the drawable name and cached image file for the service type
        switch (data.getServiceType()) {
            case "1":
                resimg = "pr" + data.getOPRI();
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + resimg + ".jpg");
                break;
            case "2":
                resimg = "d" + data.getOPRI();
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + resimg + ".jpg");
                break;
            case "3":
                resimg = "po" + data.getOPRI();
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + resimg + ".jpg");
                break;
            default:
                resimg = "0";
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + data.getServiceId() + ".jpg");
                break;
        }

        // getIdentifier returns 0 when no drawable has this name, which passes control on to the
        // cached file and then to the placeholder.
        int imageid = context.getResources().getIdentifier(resimg, "drawable", context.getPackageName());
        if (imageid != 0) {
            Picasso.get().load(imageid).fit().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(holder.imgIcon);
        } else if (tempfile.exists()) {
            Picasso.get().load(tempfile).fit().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(holder.imgIcon);
        } else {
            // When neither source exists, the placeholder is shown and BasePage is asked to fetch
            // the image under resimg for this service id. A failure is printed, and the row keeps
            // the placeholder.
            Picasso.get().load(R.drawable.imagenotavailable).fit().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(holder.imgIcon);
            try {
                if (!resimg.equalsIgnoreCase("imagenotavailable")) {
                    baseP.requestForImageDownload(context, data.getServiceId(), resimg, "269");
                } else {
                    Picasso.get().load(R.drawable.imagenotavailable).fit().placeholder(R.drawable.imagenotavailable).error(R.drawable.imagenotavailable).into(holder.imgIcon);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        // getStatusText must be non-null, because the comparisons below call equalsIgnoreCase on
        // it.
        holder.txtStatus.setText(data.getStatusText());
        // Restores the colours captured when the holder was created, so a row recycled from a
        // "Hold" row does not keep the gray text.
        holder.txtStatus.setTextColor(holder.defaultStatusTextColors);
        // Status text is matched ignoring case. Any text not listed here clears the label's tint.
        if (data.getStatusText().equalsIgnoreCase("PENDING")) {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.BLUE));
        } else if (data.getStatusText().equalsIgnoreCase("Success")) {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.GREEN));
        } else if (data.getStatusText().equalsIgnoreCase("Failed")) {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.RED));
        } else if (data.getStatusText().equalsIgnoreCase("Hold")) {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.YELLOW));
            // Only "Hold" also changes the text colour, to the app's gray.
            holder.txtStatus.setTextColor(context.getColor(R.color.gray));
        } else if (data.getStatusText().equalsIgnoreCase("Refunded")) {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.MAGENTA));
        } else if (data.getStatusText().equalsIgnoreCase("Under Queue")) {
            ViewCompat.setBackgroundTintList(holder.txtStatus, ColorStateList.valueOf(Color.CYAN));
        } else {
            ViewCompat.setBackgroundTintList(holder.txtStatus, null);
        }

        holder.imgdownload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The tap is ignored, and nothing is printed, when
                // SafeClickListener.checkValidation() reports false.
                if (!SafeClickListener.checkValidation()) {
                    return;
                }
                // Passes the row's transaction number, date, service name, mobile number, status
                // and amount to BasePage for printing.
                baseP.doWebViewPrint(context, data.getTrnNo(), data.getTrnDate(), data.getServicename(), data.getCustomerMob(), data.getStatusText(), data.getAmount());

            }
        });

        // Both buttons are made visible whatever the status.
        if (data.getStatusText().equalsIgnoreCase("Success")) {
            holder.imgComplaint.setVisibility(View.VISIBLE);
            holder.imgdownload.setVisibility(View.VISIBLE);
        } else {
            holder.imgComplaint.setVisibility(View.VISIBLE);
            holder.imgdownload.setVisibility(View.VISIBLE);
        }

        holder.imgComplaint.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    // Looks the row up again by listPosition as captured at bind time. Exceptions
                    // from building or showing the dialog are printed and swallowed.
                    CustomComplaintDialog cldd = new CustomComplaintDialog(context, serviceArray.get(listPosition).getTrnNo(), serviceArray.get(listPosition).getCustomerMob());
                    cldd.show();

                } catch (Exception ex) {ex.printStackTrace();}

            }
        });

    }

    @Override
    public int getItemCount() {
        return serviceArray.size();
    }

    /**
     * Ids come from the norvalia R class, so the layout passed to the constructor must define
     * all of them.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtTrnNo, txtTrnDate, txtMobNo, txtAmount, txtStatus, txtoprid, txtDiscR, txtDiscP,stMsg,txtsername;
        ImageView imgIcon;
        Button imgdownload, imgComplaint;
        /**
         * Captured in the constructor, before any bind changes the status text colour.
         */
        ColorStateList defaultStatusTextColors;

        MyViewHolder(View itemView) {
            super(itemView);

            this.imgComplaint = (Button) itemView.findViewById(com.norvalia.R.id.cmplnt_image);
            this.imgIcon = (ImageView) itemView.findViewById(com.norvalia.R.id.opr_image);
            this.txtTrnNo = (TextView) itemView.findViewById(com.norvalia.R.id.trnNo);
            this.txtMobNo = (TextView) itemView.findViewById(com.norvalia.R.id.mobNo);
            this.txtTrnDate = (TextView) itemView.findViewById(com.norvalia.R.id.trndate);
            this.txtAmount = (TextView) itemView.findViewById(com.norvalia.R.id.trnamount);
            this.imgdownload = (Button) itemView.findViewById(com.norvalia.R.id.downloadrecip);
            this.txtStatus = (TextView) itemView.findViewById(com.norvalia.R.id.trnstatus);
            this.defaultStatusTextColors = this.txtStatus.getTextColors();
            this.txtoprid = (TextView) itemView.findViewById(com.norvalia.R.id.oprid);
            this.txtDiscR = (TextView) itemView.findViewById(com.norvalia.R.id.disc_R);
            this.txtDiscP = (TextView) itemView.findViewById(com.norvalia.R.id.disc_P);
            this.txtsername = (TextView) itemView.findViewById(com.norvalia.R.id.txtsername);
            this.stMsg = (TextView) itemView.findViewById(com.norvalia.R.id.statusmsg);

        }
    }
}
