package com.pelrorix.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.BeansLib.TRl_ChildGeSe;
import com.norvalia.InterfaceLib.DialogClickListener;
import com.pelrorix.R;
import com.pelrorix.TRLCustomDialog;
import com.pelrorix.databinding.TrlChildItemBinding;
import com.pelrorix.databinding.TrlDefaultItemBinding;

import java.util.ArrayList;

/**
 * Top-up requests grouped by firm. Tapping a firm's line shows or hides its requests: the first
 * one in the row itself, any further ones as trl_child_item rows below it. Where the host is a
 * DialogClickListener (the list of requests to act on), each request has a top-up button that
 * opens TRLCustomDialog; a request accepted or rejected there leaves the list, and the host is
 * told through onFinishEditDialog.
 */
public class TRLExpandListAdapter extends RecyclerView.Adapter<TRLExpandListAdapter.GroupViewHolder> {
    private final Context context;
    private final ArrayList<TRLDefaultGeSe> groupArray;

    public TRLExpandListAdapter(Context context, ArrayList<TRLDefaultGeSe> groupArray) {
        this.context = context;
        this.groupArray = groupArray;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(TrlDefaultItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupViewHolder holder, int position) {
        final TRLDefaultGeSe group = groupArray.get(position);
        TrlDefaultItemBinding row = holder.binding;
        ArrayList<TRl_ChildGeSe> items = group.getItems();
        row.trlFirm.setText(group.getFirmName());
        row.trlAmount.setText(group.getAmount());
        row.oDate.setText(items.isEmpty() ? "" : items.get(0).getOrderDate());
        row.childLayout.setVisibility(group.isExpanded() ? View.VISIBLE : View.GONE);
        row.ivExpand.setImageResource(group.isExpanded() ? android.R.drawable.arrow_up_float : android.R.drawable.arrow_down_float);
        row.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group.setExpanded(!group.isExpanded());
                notifyItemChanged(holder.getAdapterPosition());
            }
        });

        // childLayout holds the first request's table and buttons; rows added for further
        // requests on an earlier bind are dropped before the new ones are added.
        int ownViews = 2;
        row.childLayout.removeViews(ownViews, row.childLayout.getChildCount() - ownViews);
        for (int i = 0; i < items.size(); i++) {
            if (i == 0) {
                bindChild(row.getRoot(), row.trlAmountChild, group, items.get(0));
            } else {
                TrlChildItemBinding child = TrlChildItemBinding.inflate(LayoutInflater.from(context), row.childLayout, true);
                bindChild(child.getRoot(), child.trlAmount, group, items.get(i));
            }
        }
    }

    /**
     * Fills one request's table; root holds the ids of trl_child_item, except the order amount
     * view, which is passed as amount.
     */
    private void bindChild(View root, TextView amount, final TRLDefaultGeSe group, final TRl_ChildGeSe child) {
        ((TextView) root.findViewById(R.id.trl_mcode)).setText(child.getMemberCode());
        ((TextView) root.findViewById(R.id.trl_oid)).setText(child.getOrderId());
        ((TextView) root.findViewById(R.id.trl_date)).setText(child.getOrderDate());
        ((TextView) root.findViewById(R.id.trl_pmode)).setText(child.getPaymentMode());
        ((TextView) root.findViewById(R.id.trl_bankValue)).setText(child.getBankName());
        amount.setText(child.getOrderAmount());
        ((TextView) root.findViewById(R.id.trl_discper)).setText(child.getDiscPer());
        ((TextView) root.findViewById(R.id.trl_discrs)).setText(child.getDiscRs());
        ((TextView) root.findViewById(R.id.trl_topup)).setText(child.getTopupAmount());
        ((TextView) root.findViewById(R.id.trl_wallet)).setText(child.getWalletName());
        root.findViewById(R.id.download_receipt).setVisibility(View.GONE);
        View topup = root.findViewById(R.id.btntopup);
        topup.setVisibility(context instanceof DialogClickListener ? View.VISIBLE : View.GONE);
        topup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionDialog(group, child);
            }
        });
    }

    /**
     * The dialog dismisses itself only after a successful action; closing it with back cancels it
     * and changes nothing.
     */
    private void showActionDialog(final TRLDefaultGeSe group, final TRl_ChildGeSe child) {
        final boolean[] cancelled = {false};
        TRLCustomDialog dialog = new TRLCustomDialog(context, child.getOrderAmount(), child.getOrderId(), child.getWallet());
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                cancelled[0] = true;
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (cancelled[0] || !ResponseString.getStcode().equals("0")) {
                    return;
                }
                group.getItems().remove(child);
                if (group.getItems().isEmpty()) {
                    groupArray.remove(group);
                }
                ((DialogClickListener) context).onFinishEditDialog();
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return groupArray.size();
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        final TrlDefaultItemBinding binding;

        GroupViewHolder(TrlDefaultItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
