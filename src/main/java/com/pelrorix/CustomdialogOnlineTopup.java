/*
 * A dialog that offers two online top-up choices in a list; tapping one closes the dialog, opens
 * that payment screen with a slide animation and finishes the host activity. The ListView is found
 * in onCreateView and only filled in onActivityCreated, so that order must hold. A row's position
 * in the list decides which screen opens.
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

public class CustomdialogOnlineTopup extends DialogFragment implements AdapterView.OnItemClickListener {
    ListView dialog_ListView;
    listview_data[] list;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the returned view becomes the dialog's content.
        View view= inflater.inflate(R.layout.customdialoglayout,null,false);

        dialog_ListView= (ListView) view.findViewById(R.id.dialoglist);
        getDialog().setTitle("Online Topup");

        return view;
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order here is the contract with onItemClick: index 0 opens NewCashFreePG and index 1
        // opens PayUPGActivity, so reordering or inserting rows changes where a tap goes.
        list = new listview_data[]{
                new listview_data(com.example.commonutils.R.drawable.topup, "Online Topup-1"),
                new listview_data(com.example.commonutils.R.drawable.topup, "Online Topup-2"),

        };


        ListviewAdapterone listviewAdapterone= new ListviewAdapterone(getActivity(),R.layout.listview_item_row,list);
        dialog_ListView.setAdapter(listviewAdapterone);
        dialog_ListView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    { Intent intent;
        // The dialog is dismissed before the host activity is finished.
        getDialog().dismiss();
        // Positions other than 0 and 1 only dismiss the dialog and open nothing.
        if (position == 0) {
            intent = new Intent(getActivity(), NewCashFreePG.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
            getActivity().finish();
        }else if(position == 1) {
            intent = new Intent(getActivity(), PayUPGActivity.class);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(com.example.commonutils.R.anim.pull_in_right, com.example.commonutils.R.anim.push_out_left);
            getActivity().finish();
        }


    }

}
