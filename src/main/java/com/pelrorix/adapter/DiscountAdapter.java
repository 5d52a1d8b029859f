/*
 * Rows are created from the layout passed in, and the generated binding is kept as the view's tag.
 * A recycled row then skips the view lookups and only has its two texts rewritten. The items live
 * in ArrayAdapter's own list, which getItem reads.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelrorix.DiscountMatrix;
import com.pelrorix.databinding.DiscountMatrixRowBinding;

import java.util.ArrayList;

/**
 * Recharge and bill payment discount matrix: each service with its discount (DP) followed by the
 * discount type (DT), as the server sent them.
 */
public class DiscountAdapter extends ArrayAdapter<DiscountMatrix.discountMatrixGeSe> {
    private final Context context;
    int layoutResourceId;

    public DiscountAdapter(Context context, int layoutResourceId, ArrayList<DiscountMatrix.discountMatrixGeSe> data) {
        super(context, layoutResourceId, data);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
            // bind fails if the layout lacks serviceName or discount, so the layout passed in must
            // be a discount matrix row.
            convertView.setTag(DiscountMatrixRowBinding.bind(convertView));
        }
        // The cast holds because every row reaching this adapter was tagged on creation.
        DiscountMatrixRowBinding holder = (DiscountMatrixRowBinding) convertView.getTag();
        DiscountMatrix.discountMatrixGeSe item = getItem(position);
        holder.serviceName.setText(item.getServiceName());
        // Example: a discount of 2.5 with type % is shown as "2.5 %".
        holder.discount.setText(item.getDiscount() + " " + item.getDiscountType());
        return convertView;
    }
}
