/*
 * Dialog that lets the user pick a member type for the Enquiry screen. Only the four entries of
 * listContent3 are shown. A pick writes a numeric code into the static Enquiry.mtypeNo, shows the
 * label in the static Enquiry.txtMtype and dismisses the dialog.
 */
package com.pelrorix;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class CustomDialogEnquiryActivity extends DialogFragment implements AdapterView.OnItemClickListener {

   String[] listContent4= {"Master Distributor", "Super Distributor", "Distributor", "Retailer","End User"};
   ListView dialog_ListView;

    String[] listContent3 = {"Super Distributor", "Distributor", "Retailer","End User"};
    String[] listContent2 = {"Distributor", "Retailer"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.customdialoglayout, null, false);
        dialog_ListView =  view.findViewById(R.id.dialoglist);

        getDialog().setTitle("Memebr Type");
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Because this adapter shows listContent3, the click position below indexes into that same
        // array.
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, listContent3);
        dialog_ListView.setAdapter(adapter);


        dialog_ListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Maps the label to its code: "Super Distributor" gives 1, "Distributor" 2, "Retailer"
            // 3 and "End User" 4. Each label in listContent3 has a case, so every pick sets
            // mtypeNo.
            switch (listContent3[position]){

                case "Super Distributor":
                    Enquiry.mtypeNo="1";
                    break;
                case "Distributor":
                    Enquiry.mtypeNo="2";
                    break;
                case "Retailer":
                    Enquiry.mtypeNo="3";
                    break;
                case "End User":
                    Enquiry.mtypeNo="4";
                    break;
            }

        // Writes straight into a static view held by Enquiry, so that screen must have set
        // txtMtype before this dialog is used.
        Enquiry.txtMtype.setText(listContent3[position]);
        getDialog().dismiss();

    }


}
