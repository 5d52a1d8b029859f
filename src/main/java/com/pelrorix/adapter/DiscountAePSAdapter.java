/*
 * Rows come from the given layout, with the generated binding cached in the view's tag. getView
 * numbers each row and writes the service name and discount into that cached binding. Every field
 * is set on each call, so a reused row shows only the current item.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelrorix.DiscountMatrix;
import com.pelrorix.databinding.DiscountMatrixAepsRowBinding;

import java.util.ArrayList;

/**
 * AePS discount matrix: a serial number, the slab or service name and its discount (DP) followed
 * by the discount type (DT).
 */
public class DiscountAePSAdapter extends ArrayAdapter<DiscountMatrix.discountMatrixGeSe> {
    private final Context context;
    int layoutResourceId;

    public DiscountAePSAdapter(Context context, int layoutResourceId, ArrayList<DiscountMatrix.discountMatrixGeSe> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            // bind needs the layout to contain serviceId, serviceName and discount, or it fails
            // here.
            convertView.setTag(DiscountMatrixAepsRowBinding.bind(convertView));
        }
        DiscountMatrixAepsRowBinding holder = (DiscountMatrixAepsRowBinding) convertView.getTag();
        DiscountMatrix.discountMatrixGeSe item = getItem(position);
        // The serial follows the row's position, so the first row shows 1. It renumbers whenever
        // the list changes.
        holder.serviceId.setText(String.valueOf(position + 1));
        holder.serviceName.setText(item.getServiceName());
        // Discount and type are joined with one space, for example "0.30 ₹".
        holder.discount.setText(item.getDiscount() + " " + item.getDiscountType());
        return convertView;
    }
}
