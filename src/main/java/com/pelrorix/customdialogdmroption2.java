/*
 * Shows a two-item "DMR Type" list dialog in which each tap closes the dialog, opens the matching
 * settlement screen with a slide animation and finishes the host activity.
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
import com.pelrorix.adapter.ListviewAdapter;

public class customdialogdmroption2 extends DialogFragment
        implements AdapterView.OnItemClickListener{
    ListView dialog_ListView;
    listview_data[] list;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent; the dialog frame supplies the container.
        View rootView = inflater.inflate(R.layout.customdialoglayout, null,
                false);

        dialog_ListView = (ListView) rootView.findViewById(R.id.dialoglist);
        getDialog().setTitle("DMR Type");

        return rootView;
    }
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // List order is the contract for onItemClick: position 0 is "Settlement", position 1 is
        // "Settlement Account".
        list = new listview_data[] {
                new listview_data(com.example.commonutils.R.drawable.ic_imps, "Settlement"),
                new listview_data(com.example.commonutils.R.drawable.ic_imps, "Settlement Account")
        };

        ListviewAdapter adapter = new ListviewAdapter(getActivity(),
                R.layout.listview_item_row, list);
        dialog_ListView.setAdapter(adapter);
        dialog_ListView.setOnItemClickListener(this);
    }

    public void onItemClick(AdapterView<?> parent, View view, int pos,
                            long id) {
        // The dialog is dismissed first, before the host activity is finished; any position other
        // than 0 or 1 only closes it.
        getDialog().dismiss();
        if (pos == 0)
        {
            Intent intSet = new Intent(getActivity(), AEPSSettlement.class);
            startActivity(intSet);
            getActivity().overridePendingTransition(com.example.commonutils.R.anim.pull_in_right,com.example.commonutils.R.anim.push_out_left);
            // Finishing the host removes it from the back stack, so Back from the settlement
            // screen does not return to it.
            getActivity().finish();
        }  else if(pos == 1) {
            Intent intSet = new Intent(getActivity(), AEPSSettlementAccount.class);
            startActivity(intSet);
            getActivity().overridePendingTransition(com.example.commonutils.R.anim.pull_in_right,com.example.commonutils.R.anim.push_out_left);
            getActivity().finish();
        }
    }
}
