/*
 * A RecyclerView adapter over the member's accounts, inflating the layout id given in the
 * constructor. MyViewHolder binds SelfbankListBinding once per view. onBindViewHolder fills the
 * account fields and sets a new Edit listener. That listener passes the account's values to the
 * host through the bankdetails interface.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.SelfBankGese;
import com.pelrorix.Interfaces.bankdetails;
import com.pelrorix.R;
import com.pelrorix.databinding.SelfbankListBinding;

import java.util.ArrayList;

/**
 * The member's own bank accounts. Edit hands the row's account to the host screen, which must
 * implement bankdetails.
 */
public class SelfMemberBankAdapter extends RecyclerView.Adapter<SelfMemberBankAdapter.MyViewHolder> {
    private final Context context;
    private final ArrayList<SelfBankGese> mList;
    /**
     * Must be a layout that SelfbankListBinding can bind, or MyViewHolder fails.
     */
    private final int resourceLay;

    public SelfMemberBankAdapter(Context context, ArrayList<SelfBankGese> mList, int resource) {
        this.context = context;
        this.mList = mList;
        this.resourceLay = resource;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceLay, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the click listener below captures this row's account.
        final SelfBankGese bank = mList.get(position);
        SelfbankListBinding row = holder.binding;
        row.txtBankName.setText(bank.getBankName());
        row.txtAccountHolderName.setText(bank.getAccoutHoldName());
        row.txtAccNo.setText(bank.getAccountNo());
        row.txtIFSCCode.setText(bank.getIFSCode());
        row.txtBranchName.setText(bank.getBranchName());
        row.txtAccType.setText(bank.getAccoutType());
        // Only a value of exactly 1 shows the default label; any other value leaves it blank.
        row.txtIsDefault.setText(bank.getIsDefault() == 1 ? context.getString(R.string.ad_default) : "");
        // The listener is replaced on each bind, so a recycled row edits its current account, not
        // an earlier one.
        row.buttonEdit.setOnClickListener(new View.OnClickListener() {
            // The cast fails with ClassCastException if the context does not implement
            // bankdetails. The eight values are passed in the order that method declares.
            @Override
            public void onClick(View v) {
                ((bankdetails) context).onSelfbankdetails(bank.getBankName(), bank.getBranchName(), bank.getAccountNo(),
                        bank.getAccoutHoldName(), bank.getIFSCode(), bank.getAccoutType(), bank.getIsDefault(), bank.getAutono());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final SelfbankListBinding binding;

        /**
         * bind checks the inflated view for every field the binding needs.
         */
        MyViewHolder(View view) {
            super(view);
            binding = SelfbankListBinding.bind(view);
        }
    }
}
