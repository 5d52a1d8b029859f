/*
 * Fills ListView rows with a user's past transactions: number, date, customer number, amount,
 * discounts, status and an operator icon. getView inflates a row only when no recycled view is
 * passed and keeps its views in a listHolder tag. It then rebinds every field from the entry at
 * that position. The status sets a text color and decides whether the complaint button appears,
 * and a click on that button opens a complaint dialog for the transaction. The icon is looked up
 * as a bundled drawable, then as a cached jpg under the external storage folder found at
 * construction; failing both, a placeholder is shown and BasePage is asked to download the icon.
 */
package com.norvalia.AdapterLib;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.CustomComplaintDialog;
import com.norvalia.R;
import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter class used to show the user's last transactions report
 *
 */
public class AdapterLastRecharge extends ArrayAdapter<LastRechargeGeSe> {

    private final int layoutResourceId;
    private final Context context;
    private final BasePage baseP;
    private final File extBaseDir;
    private List<LastRechargeGeSe> serviceArray = new ArrayList<LastRechargeGeSe>();
    /**
     * The same list handed to super; both getView and the complaint click read entries from it by
     * position.
     */
    private ArrayList<LastRechargeGeSe> data;
    /**
     * Overwritten on every getView call and read only later in that same call.
     */
    private File tempfile;

    /**
     * Sets the transactions to show in the listview
     *
     * @param c custom context of activity
     * @param layoutResourceId custom layout xml resource id to inflate in activity
     * @param serviceArray array of LastRechargeGeSe class objects to show data in listview
     */
    public AdapterLastRecharge(Context c, int layoutResourceId, ArrayList<LastRechargeGeSe> serviceArray) {
        super(c, layoutResourceId, serviceArray);
        this.layoutResourceId = layoutResourceId;
        context = c;
        this.data = serviceArray;
        // One BasePage serves the whole adapter: it supplies the external storage root here and
        // takes download requests later in getView.
        baseP = new BasePage();
        extBaseDir = baseP.getExternalstorage();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        listHolder holder;

        if (row == null) {
            // The context given to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new listHolder();
            holder.imgComplaint = row.findViewById(R.id.cmplnt_image);
            holder.imgIcon = row.findViewById(R.id.opr_image);
            holder.txtTrnNo = row.findViewById(R.id.trnNo);
            holder.txtMobNo = row.findViewById(R.id.mobNo);
            holder.txtTrnDate = row.findViewById(R.id.trndate);
            holder.txtAmount = row.findViewById(R.id.trnamount);
            holder.txtStatus = row.findViewById(R.id.trnstatus);
            // Captured only when the row is first inflated, because a recycled row's status view
            // already carries the color of the status it last showed.
            holder.statusColors = holder.txtStatus.getTextColors();
            holder.txtoprid = row.findViewById(R.id.oprid);
            holder.txtDiscR = row.findViewById(R.id.disc_R);
            holder.txtDiscP = row.findViewById(R.id.disc_P);
            holder.discount_layout = row.findViewById(R.id.disc_layout);

            row.setTag(holder);
        } else {
            holder = (listHolder) row.getTag();
        }

        // For the four listed hosts the discount block is hidden, and nothing in this method makes
        // it visible again.
        if(CommonSettingGeSe.getURL().contains("www.client-a.example") || CommonSettingGeSe.getURL().contains("www.client-b.example") ||
        CommonSettingGeSe.getURL().contains("www.client-c.example") || CommonSettingGeSe.getURL().contains("www.client-d.example"))
        {
            holder.discount_layout.setVisibility(View.GONE);
        }
        LastRechargeGeSe rdList = data.get(position);


        holder.txtTrnNo.setText(rdList.getTrnNo());
        holder.txtTrnDate.setText(rdList.getLTrnDate());
        holder.txtMobNo.setText(rdList.getCustomerno());
        // An amount of "150" shows as "Rs : 150", and a percent discount of "2.5" shows as "2.5%".
        holder.txtAmount.setText("Rs : " + rdList.getAmount());
        holder.txtoprid.setText(rdList.getOperatorId());
        holder.txtDiscR.setText("Rs : " + rdList.getRTDiscountR());
        holder.txtDiscP.setText(rdList.getRTDiscountP() +"%");

        // Status matching ignores case. An unlisted status shows its text in the color the row had
        // when it was inflated. getStatus must not return null.
        if (rdList.getStatus().equalsIgnoreCase("PENDING")) {
            holder.txtStatus.setTextColor(Color.BLUE);
            holder.txtStatus.setText(rdList.getStatus());
        } else if (rdList.getStatus().equalsIgnoreCase("Success")) {
            holder.txtStatus.setTextColor(Color.rgb(0, 100, 0));
            holder.txtStatus.setText(rdList.getStatus());
        } else if (rdList.getStatus().equalsIgnoreCase("Failed")) {
            holder.txtStatus.setTextColor(Color.RED);
            holder.txtStatus.setText(rdList.getStatus());
        } else if (rdList.getStatus().equalsIgnoreCase("Hold")) {
            holder.txtStatus.setTextColor(Color.YELLOW);
            holder.txtStatus.setText(rdList.getStatus());
        } else if (rdList.getStatus().equalsIgnoreCase("Refunded")) {
            holder.txtStatus.setTextColor(Color.MAGENTA);
            holder.txtStatus.setText(rdList.getStatus());
        }else if (rdList.getStatus().equalsIgnoreCase("Under Queue")) {
            holder.txtStatus.setTextColor(Color.CYAN);
            holder.txtStatus.setText(rdList.getStatus());
        } else {
            holder.txtStatus.setTextColor(holder.statusColors);
            holder.txtStatus.setText(rdList.getStatus());
        }

        // Only a transaction whose status is "Success", matched without regard to case, offers the
        // complaint button; GONE removes the button from the layout for every other status.
        if(rdList.getStatus().equalsIgnoreCase("Success"))
        {
            holder.imgComplaint.setVisibility(View.VISIBLE);
        }else{
            holder.imgComplaint.setVisibility(View.GONE);
        }
        // A new listener is set on each bind, so a recycled button never keeps the previous row's
        // listener. At click time it reads the entry at the captured position. Any exception while
        // building or showing the dialog is printed and logged to Crashlytics, so it does not
        // propagate out of onClick.
        holder.imgComplaint.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                try{
                    CustomComplaintDialog customComplaintDialog = new CustomComplaintDialog(context,
                            data.get(position).getTrnNo(), data.get(position).getCustomerno());
                    customComplaintDialog.show();

                }catch (Exception e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                }
            }


        });
        String imageName;
        // The service type chooses the icon name: types "1", "2" and "3" prefix the operator image
        // id with "pr", "d" and "po". For type "2" and image id "15", imageName is "d15" and the
        // cached file is <storage>/<app name>/d15.jpg. Any other type names the file after the
        // service id and sets imageName to "0".
        switch (rdList.getServiceType()) {
            case "1":
                imageName = "pr" + rdList.getImageOpr();
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + imageName + ".jpg");
                break;
            case "2":
                imageName = "d" + rdList.getImageOpr();
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + imageName + ".jpg");
                break;
            case "3":
                imageName = "po" + rdList.getImageOpr();
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + imageName + ".jpg");
                break;
            default: {
                tempfile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName() + "/" + rdList.getServiceId() + ".jpg");
                imageName = "0";
                break;
            }
        }

        // Returns 0 when no drawable of that name is bundled in the app package.
        int resId = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());

        // The lookup order is bundled drawable first, then the cached file, then the placeholder
        // with a download request.
        if (resId == 0) {
            if (tempfile.exists()) {
                Picasso.get()
                        .load(tempfile)
                        .fit()
                        .placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                        .error(com.example.commonutils.R.drawable.imagenotavailable)
                        .into(holder.imgIcon);
            } else {
                try {
                    if (!imageName.equalsIgnoreCase("imagenotavailable")) {
                        // Cancelling any load still pending on this recycled ImageView keeps an
                        // earlier row's image from replacing the placeholder. BasePage is then
                        // asked to fetch the icon by service id and imageName.
                        Picasso.get().cancelRequest(holder.imgIcon);
                        holder.imgIcon.setImageResource(com.example.commonutils.R.drawable.imagenotavailable);
                        baseP.requestForImageDownload(context, rdList.getServiceId(), imageName, "269");
                    } else {
                        Picasso.get()
                                .load(com.example.commonutils.R.drawable.imagenotavailable)
                                .fit()
                                .placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                                .error(com.example.commonutils.R.drawable.imagenotavailable)
                                .into(holder.imgIcon);
                    }
                } catch (Exception e) {
                    // The exception is only printed, and the view keeps whatever image it already
                    // had.
                    e.printStackTrace();

                }
            }
        } else {
            // fit() scales the image to the ImageView's measured size, and the placeholder shows
            // until the load finishes.
            Picasso.get()
                    .load(resId)
                    .fit()
                    .placeholder(com.example.commonutils.R.drawable.imagenotavailable)
                    .error(com.example.commonutils.R.drawable.imagenotavailable)
                    .into(holder.imgIcon);
        }
        return row;
    }

    /**
     * Per-row cache of view references plus the status view's inflate-time colors, stored in the
     * row's tag.
     */
    static class listHolder {

        ImageView imgIcon;
        TextView txtTrnNo, txtMobNo, txtTrnDate, txtAmount, txtStatus, txtoprid, txtDiscR, txtDiscP ;
        LinearLayout discount_layout;
        Button imgComplaint;
        ColorStateList statusColors;
    }
}
