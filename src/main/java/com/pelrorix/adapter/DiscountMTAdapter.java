/*
 * Rows come from the given layout, with the binding held in the view's tag. Each row gets a serial
 * and the slab name. getView then places the figure in exactly one of two columns and blanks the
 * other, depending on the discount type.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelrorix.DiscountMatrix;
import com.pelrorix.databinding.DiscountMatrixMtRowBinding;

import java.util.ArrayList;

/**
 * Money transfer matrix: a serial number, the slab name, and its figure (DP) in the charge column
 * when the type (DT) is "Charge", any case, else in the commission column.
 */
public class DiscountMTAdapter extends ArrayAdapter<DiscountMatrix.discountMatrixGeSe> {
    private final Context context;
    int layoutResourceId;

    public DiscountMTAdapter(Context context, int layoutResourceId, ArrayList<DiscountMatrix.discountMatrixGeSe> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            // The layout must provide serviceId, serviceName, commision and charge for bind to
            // succeed.
            convertView.setTag(DiscountMatrixMtRowBinding.bind(convertView));
        }
        DiscountMatrixMtRowBinding holder = (DiscountMatrixMtRowBinding) convertView.getTag();
        DiscountMatrix.discountMatrixGeSe item = getItem(position);
        // The literal goes first, so a null type simply counts as not a charge and is shown as
        // commission.
        boolean isCharge = "charge".equalsIgnoreCase(item.getDiscountType());
        holder.serviceId.setText(String.valueOf(position + 1));
        holder.serviceName.setText(item.getServiceName());
        // Both columns are written on every call. A reused row therefore cannot keep a figure in
        // the column it used before. Example: type "CHARGE" with 10 gives charge 10 and an empty
        // commission; type "flat" gives commission 10.
        holder.commision.setText(isCharge ? "" : item.getDiscount());
        holder.charge.setText(isCharge ? item.getDiscount() : "");
        return convertView;
    }
}
