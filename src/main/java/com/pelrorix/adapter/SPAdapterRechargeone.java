/*
 * Drives a RecyclerView of operators: each row shows a service name and an image, and a tap is
 * reported to the SelectedOperator callback. onCreateViewHolder inflates the given layout, and
 * MyViewHolder finds the title, the image and the clickable root once per row. onBindViewHolder
 * then fills them for a position. Each image comes from a bundled drawable if there is one, else
 * from a JPEG under the app's external storage folder, else from a placeholder shown while a
 * download is requested through BasePage. getItemCount is the size of the list passed to the
 * constructor.
 */
package com.pelrorix.adapter;

import android.app.Activity;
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
import com.norvalia.InterfaceLib.SelectedOperator;
import com.example.commonutils.R;
import com.example.commonutils.SafeClickListener;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class SPAdapterRechargeone extends RecyclerView.Adapter<SPAdapterRechargeone.MyViewHolder> {
	private final Activity context;
	int layoutResourceId;
	ArrayList<OperatorListGeSe> data = null;
	private final String prefix;
	private final File extBaseDir;
	private final BasePage baseP;
	SelectedOperator selectedOperator;

	/**
	 * Looks up item_text, item_image and rootLayout once, when the holder is created, so binding
	 * only sets values on them.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder  {
		TextView txtTitle;
		ImageView imageItem;
		LinearLayout rootLayout;
		MyViewHolder(View view) {
			super(view);
			txtTitle = view.findViewById(com.pelrorix.R.id.item_text);
			imageItem = view.findViewById(com.pelrorix.R.id.item_image);
			rootLayout = view.findViewById(com.pelrorix.R.id.rootLayout);

		}

	}




	public SPAdapterRechargeone(Activity context, int layoutResourceId, ArrayList<OperatorListGeSe> data, String prefix, SelectedOperator selectedOperator) {
		super();
		this.context = (Activity) context;
		this.data = data;
		this.layoutResourceId = layoutResourceId;
		baseP = new BasePage();
		this.prefix = prefix;
		this.selectedOperator = selectedOperator;
		extBaseDir = baseP.getExternalstorage();
	}


	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext())
				.inflate(layoutResourceId, parent, false);
		return new MyViewHolder(itemView);
		}

		@Override
		public void onBindViewHolder (@NonNull MyViewHolder holder,final int position){
		final OperatorListGeSe item = data.get(position);
		holder.txtTitle.setText(item.getServiceName());

		String drawableName = "";
		File imgFile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName()+"/" + prefix + item.getOprID() + ".jpg");
		// Recharge prefixes use per-operator images; other services use the service id image
		if(prefix.equalsIgnoreCase("pr") || prefix.equalsIgnoreCase("po") || prefix.equalsIgnoreCase("d")) {
			drawableName = prefix + item.getOprID();
			imgFile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName()+"/" + prefix + item.getOprID() + ".jpg");
		}else {
			drawableName = "0";
			imgFile = new File(extBaseDir.getAbsoluteFile() + "/" + CommonSettingGeSe.getAppName()+"/" + item.getServiceId() + ".jpg");
		}
		int resID = context.getResources().getIdentifier(drawableName , "drawable", context.getPackageName());

		if(resID != 0)
			Picasso.get()
					.load(resID)
					.fit()
					.placeholder(R.drawable.imagenotavailable)
					.error(R.drawable.imagenotavailable)
					.into(holder.imageItem);
		else if (imgFile.exists()) {
			Picasso.get()
					.load(imgFile)
					.fit()
					.placeholder(R.drawable.imagenotavailable)
					.error(R.drawable.imagenotavailable)
					.into(holder.imageItem);
		} else {

			// Any exception while showing the placeholder or requesting the download is printed
			// and binding goes on, so the click listener below is still attached.
			try {
				Picasso.get()
						.load(R.drawable.imagenotavailable)
						.fit()
						.placeholder(R.drawable.imagenotavailable)
						.error(R.drawable.imagenotavailable)
						.into(holder.imageItem);
				baseP.requestForImageDownload(context, item.getServiceId(), prefix + item.getOprID(), "959");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

			holder.rootLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					// When SafeClickListener.checkValidation returns false, the tap is dropped.
					// Otherwise the bound item's name, service id, operator id and SMS code go to
					// the callback; item is final so the listener can capture it.
					if (!SafeClickListener.checkValidation())
						return;

					selectedOperator.callMethod(item.getServiceName(), item.getServiceId(), item.getOprID(), item.getSMSCode());
				}
			});
		}

		@Override
		public int getItemCount () {
			return data.size();
		}


}
