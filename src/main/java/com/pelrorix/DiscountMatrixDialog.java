/*
 * Offers three discount matrix categories in a full-width dialog list and opens DiscountMatrix for
 * the tapped one. onCreateView binds the three fixed rows, onStart widens the window, and
 * onItemClick turns the row position into the "type" extra before closing both the dialog and its
 * host activity.
 */
package com.pelrorix;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelrorix.Beans.listview_data;
import com.pelrorix.adapter.ListviewAdapterone;

public class DiscountMatrixDialog extends DialogFragment implements AdapterView.OnItemClickListener {

    private ListView dialogListView;
    private listview_data[] list;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customdialoglayout, container, false);
        dialogListView = view.findViewById(R.id.dialoglist);
        // Row order is the type mapping: positions 0, 1 and 2 become "0", "1" and "2", which
        // DiscountMatrix maps to its default, money transfer and AePS adapters.
        list = new listview_data[]{
                new listview_data(R.drawable.ic_prepaid, "Recharge & BillPayment"),
                new listview_data(R.drawable.discount, "Money Transfer"),
                new listview_data(R.drawable.discount, "AePS")
        };

        ListviewAdapterone adapter = new ListviewAdapterone(getActivity(), R.layout.listview_item_row, list);
        dialogListView.setAdapter(adapter);
        dialogListView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so its width is set here; the null checks skip this
        // when the fragment has no dialog window.
        if (( getDialog() != null ) && ( getDialog().getWindow() != null )) {

            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: tapping "AePS" at position 2 sends type "2", and the host activity is finished
        // after DiscountMatrix starts, so back from there goes through DiscountMatrix's own
        // HomePage navigation.
        this.dismiss();
        Intent i = new Intent(getActivity(), DiscountMatrix.class);
        String type = String.valueOf(position);
        i.putExtra("type", type);
        startActivity(i);
        getActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left);
        getActivity().finish();
    }
}
