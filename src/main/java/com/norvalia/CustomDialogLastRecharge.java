/*
 * Lists recent recharges in a dialog fragment. The list opens bound to whatever
 * AsynctaskLastRecharge.lastrechargeArray holds at that moment, Refresh fetches it again under the
 * "GetLastRecharge" action, and Cancel dismisses. When ResponseString reports code "0", the
 * adapter is rebuilt from that same static list, not from the callback's argument; otherwise the
 * response message appears in a toast.
 */
package com.norvalia;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.norvalia.AdapterLib.AdapterLastRecharge;
import com.norvalia.AsyncLib.AsynctaskLastRecharge;
import com.norvalia.BeansLib.LastRechargeGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.LastRechargeCallback;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

public class CustomDialogLastRecharge extends DialogFragment {

    ListView lv;
    AdapterLastRecharge madapter;
    Button btnCancel, btnReferesh;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lastrecharge_report, null, false);
        lv         = (ListView) rootView.findViewById(R.id.listLastRecharge);
        // Binds the static list as it stands when the view is created; opening the dialog does not
        // itself fetch anything.
        madapter   = new AdapterLastRecharge(getActivity(), R.layout.trnreport_custom_row,
                AsynctaskLastRecharge.lastrechargeArray);
        lv.setAdapter(madapter);
        getDialog().setTitle("Recharges");
        btnCancel = (Button) rootView.findViewById(R.id.btnCancel);
        btnReferesh = (Button) rootView.findViewById(R.id.btnReferesh);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The listeners are attached here, after onCreateView has assigned the button fields they
        // rely on.
        super.onActivityCreated(savedInstanceState);

        btnReferesh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastRechargeStatus();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }

    public void lastRechargeStatus()
    {
        try {
            if (BasePage.isInternetConnected(getActivity())) {
                final AsynctaskLastRecharge task = new AsynctaskLastRecharge(getActivity(), new LastRechargeCallback() {
                    @Override
                    public void run(ArrayList<LastRechargeGeSe> lastrechargeArray) {
                        if (ResponseString.getStcode().equals("0")) {
                            // A new adapter over the static list replaces the old one, so the
                            // ListView shows whatever the task last stored there.
                            madapter   = new AdapterLastRecharge(getActivity(), R.layout.trnreport_custom_row,
                                    AsynctaskLastRecharge.lastrechargeArray);
                            lv.setAdapter(madapter);
                        } else {
                            Toast.makeText(getActivity(), ResponseString.getStmsg(), Toast.LENGTH_LONG).show();
                        }
                    }
                }, "TRNNO", "SERNAME", "CUSTNO", "AMT", "STATUS", "TRNDATE", "OPRID", "STATUSMSG", "SERID", "SERTYPE");

                // The direct onPreExecute call with the action name starts the request.
                task.onPreExecute("GetLastRecharge");
            }
            else
            {
                // With no connection, only the check-internet toast shows and no request is made.
                BasePage.
                        toastValidationMessage(getActivity(), getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }
}
