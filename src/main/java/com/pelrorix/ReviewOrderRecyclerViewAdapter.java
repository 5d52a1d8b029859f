/*
 * Keeps its own list of two-entry string arrays, renders one row per pair through view binding,
 * and removes a pair when its delete icon is tapped, telling RecyclerView only that one row went.
 */
package com.pelrorix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.databinding.ReviewOrderRowLayoutBinding;

import java.util.ArrayList;

/**
 * The order details (key and value pairs) that PayUPGActivity hands to the checkout as cart
 * details. It starts empty; a row's delete icon removes that pair.
 */
public class ReviewOrderRecyclerViewAdapter extends RecyclerView.Adapter<ReviewOrderRecyclerViewAdapter.ViewHolder> {
    /**
     * Each entry needs at least two elements, key at 0 and value at 1; a shorter array makes
     * binding its row throw.
     */
    private final ArrayList<String[]> orderDetailsList = new ArrayList<>();

    /**
     * Returns the live list, not a copy; a caller that adds pairs must then notify the adapter
     * itself.
     */
    public ArrayList<String[]> getOrderDetailsList() {
        return orderDetailsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ReviewOrderRowLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        String[] detail = orderDetailsList.get(position);
        holder.binding.etReviewOrderKey.setText(detail[0]);
        holder.binding.etReviewOrderValue.setText(detail[1]);
        holder.binding.ivDeleteOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time because removals shift rows: after row 0 goes, the row bound
                // at 2 sits at 1. NO_POSITION means the row is mid-update, so the tap is ignored.
                int removed = holder.getAdapterPosition();
                if (removed == RecyclerView.NO_POSITION) {
                    return;
                }
                orderDetailsList.remove(removed);
                notifyItemRemoved(removed);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderDetailsList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ReviewOrderRowLayoutBinding binding;

        ViewHolder(ReviewOrderRowLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
