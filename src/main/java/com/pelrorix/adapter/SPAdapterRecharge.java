/*
 * Builds operator rows for a spinner from a list of OperatorListGeSe, each showing the service
 * name next to an operator image. getCustomView makes an image name from the prefix and the
 * operator id. It looks that name up first as a bundled drawable, then as a JPEG under the
 * external storage folder named after the app. Failing both, it shows a placeholder while BasePage
 * is asked to download the image. The storage directory is read once, in the constructor.
 */
package com.pelrorix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.pelrorix.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class SPAdapterRecharge extends ArrayAdapter<OperatorListGeSe> {
	private final Activity context;
	int layoutResourceId;
	ArrayList<OperatorListGeSe> data = null;
	private final String prefix;
	private final File extBaseDir;
	private final BasePage baseP;
	public SPAdapterRecharge(Activity context, int layoutResourceId, ArrayList<OperatorListGeSe> data, String prefix) {
		super(context, layoutResourceId, data);
		this.context = (Activity) context;
		this.data = data;
		this.layoutResourceId = layoutResourceId;
		baseP = new BasePage();
		this.prefix = prefix;
		extBaseDir = baseP.getExternalstorage();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);

	}

	/**
	 * Returns the element of the constructor's list at that position, so an index outside
	 * 0..size-1 throws from ArrayList.get.
	 */
	@Override
	public OperatorListGeSe getItem(int position) {
		return data.get(position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	public View getCustomView(int position, View convertView, ViewGroup parent) {
		View row;
		LayoutInflater inflater = context.getLayoutInflater();
		row = inflater.inflate(layoutResourceId, parent, false);
		listHolder holder = new listHolder();
		holder.imgIcon = (ImageView) row.findViewById(R.id.item_image);
		holder.txtTitle = (TextView) row.findViewById(R.id.item_text);
		OperatorListGeSe item = data.get(position);
		holder.txtTitle.setText(item.getServiceName());
		// For prefix "pr" and operator id 12, the file is <external dir>/<app name>/pr12.jpg and
		// the drawable looked up is pr12. getIdentifier returns 0 when no such drawable exists,
		// which sends control on to the file check.
		File imgFile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName()+"/" + prefix + item.getOprID() + ".jpg");
		String drawableName = prefix + item.getOprID();
		int resID = context.getResources().getIdentifier(drawableName , "drawable", context.getPackageName());

		// Prefer a bundled drawable, then a downloaded image, else request a download
		if(resID != 0)
				Picasso.get().load(resID)
						.placeholder(com.example.commonutils.R.drawable.imagenotavailable)
						.error(com.example.commonutils.R.drawable.imagenotavailable)
						.into(holder.imgIcon);
		else if (imgFile.exists()) {
			Picasso.get()
					.load(imgFile)
					.placeholder(com.example.commonutils.R.drawable.imagenotavailable)
					.error(com.example.commonutils.R.drawable.imagenotavailable)
					.into(holder.imgIcon);
		} else {

			// The placeholder is shown and the download is requested under the same prefix-plus-id
			// name. Any exception here is only printed, and the row is still returned.
			try {
				Picasso.get()
						.load(com.example.commonutils.R.drawable.imagenotavailable)
						.fit()
						.placeholder(com.example.commonutils.R.drawable.imagenotavailable)
						.error(com.example.commonutils.R.drawable.imagenotavailable)
						.into(holder.imgIcon);
				baseP.requestForImageDownload(context, item.getServiceId(), prefix+item.getOprID(), "959");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return row;
	}

	static class listHolder {
		ImageView imgIcon;
		TextView txtTitle;
	}
}
