/*
 * Builds this tab's grid of fund and support shortcuts, shows the member's outstanding amount
 * above it, and hands the list to AdapterComplaint at three icons per row. Which entries appear
 * depends on two checks against shared login state. The first is whether Constants.membertype is
 * at or above Constants.rtlevel. The second is which right codes ResponseString.getRights() holds,
 * tested through HomeFragment.checkArray. Both branches end with the same two support entries, so
 * those are always the last two icons.
 */
package com.pelrorix.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.pelrorix.Beans.OnlinetopupGese;
import com.pelrorix.Beans.listview_data;
import com.pelrorix.R;
import com.pelrorix.adapter.AdapterComplaint;

import java.util.ArrayList;

public class ComplaintFragment extends Fragment {

    RecyclerView reportList;
    static OnlinetopupGese onlinetopupGese = new OnlinetopupGese();
    ArrayList<listview_data> reportArray = new ArrayList<>();

    @SuppressLint("SuspiciousIndentation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_complaint, container, false);
        reportList = (RecyclerView)view.findViewById(R.id.complaint_recycler_view);
        // reportArray is a field, so it outlives a rebuilt view when onCreateView runs again on
        // the same fragment instance. Clearing it first stops each return to this tab from
        // appending the entries a second time.
        reportArray.clear();

        TextView os = (TextView) view.findViewById(R.id.os);
        os.setText("Outstanding: " + ResponseString.getOutstanding());
        String topupreceive = getActivity().getResources().getString(com.example.commonutils.R.string.topuprcv);
        // These labels are read once up front because both branches below use the PG settlement
        // pair.
        String topupstatus = getActivity().getResources().getString(com.example.commonutils.R.string.pgsettelment);
        String oustandingreport = getActivity().getResources().getString(com.example.commonutils.R.string.pgsettelmentrpt);
        String ltranreport = getResources().getString(com.example.commonutils.R.string.aeps_settlement_report);

        // At or above the level. For example, with right 493 the list is UPI PhonePe, add money,
        // top-up request, the PG settlement entry and its report, then the two support entries.
        // That is seven icons, laid out in rows of 3, 3 and 1. Without 493 there are five icons,
        // in rows of 3 and 2.
        if (((Constants.membertype) >= Constants.rtlevel)) {
            Boolean isRightToAddMoney = HomeFragment.checkArray(ResponseString.getRights(), "493");
            if (isRightToAddMoney) {
                listview_data adphonepe = new listview_data(com.example.commonutils.R.drawable.white_qr, getContext().getResources().getString(com.example.commonutils.R.string.upi_phonepe));
                reportArray.add(adphonepe);

                listview_data addmoney = new listview_data(com.example.commonutils.R.drawable.wallet, getContext().getResources().getString(com.example.commonutils.R.string.addmoney2));
                reportArray.add(addmoney);
            }
            listview_data requestsend = new listview_data(com.example.commonutils.R.drawable.topuprequest, getActivity().getResources().getString(com.example.commonutils.R.string.topuprequest));
            reportArray.add(requestsend);

            listview_data mnthlytranreport = new listview_data(com.example.commonutils.R.drawable.aepsreport, topupstatus);
            reportArray.add(mnthlytranreport);

            listview_data outstrpt = new listview_data(com.example.commonutils.R.drawable.aeps_settlement_report, oustandingreport);
            reportArray.add(outstrpt);

        } else {
            // Below the level, either of two right codes enables the money entries. Codes are
            // matched as exact strings.
            Boolean isRightToAddMoney = HomeFragment.checkArray(ResponseString.getRights(), "223") || HomeFragment.checkArray(ResponseString.getRights(), "323") ;

            // The two money entries sit on either side of the top-up request. With a right, the
            // order is UPI PhonePe, top-up request, add money, then the settlement entries: eight
            // icons with the support pair, or six without a right.
            if(isRightToAddMoney){
                listview_data adduser = new listview_data(com.example.commonutils.R.drawable.white_qr, getContext().getResources().getString(com.example.commonutils.R.string.upi_phonepe));
                reportArray.add(adduser);
            }

            listview_data outstrpt = new listview_data(com.example.commonutils.R.drawable.topuprequest, getActivity().getResources().getString(com.example.commonutils.R.string.topuprequest));
            reportArray.add(outstrpt);
            if(isRightToAddMoney) {
                listview_data userlst = new listview_data(com.example.commonutils.R.drawable.wallet, getContext().getResources().getString(com.example.commonutils.R.string.addmoney2));
                reportArray.add(userlst);
            }

            Boolean isRight = HomeFragment.checkArray(ResponseString.getRights(), "320") || HomeFragment.checkArray(ResponseString.getRights(), "220");
            listview_data addmember = new listview_data(com.example.commonutils.R.drawable.aeps_settlement_report, ltranreport);
            reportArray.add(addmember);

            listview_data mprofile = new listview_data(com.example.commonutils.R.drawable.aadharpay, topupstatus);
            reportArray.add(mprofile);

            listview_data mdebit = new listview_data(com.example.commonutils.R.drawable.aadharpay, oustandingreport);
            reportArray.add(mdebit);
        }
        // The support entries that AdapterComplaint opens; their screens come back to this tab.
        reportArray.add(new listview_data(com.example.commonutils.R.drawable.contact_us, getString(com.example.commonutils.R.string.tollfree)));
        reportArray.add(new listview_data(com.example.commonutils.R.drawable.bank, getString(com.example.commonutils.R.string.selfbamklist)));
        // The adapter is attached only after every add, so it receives the list in its final
        // order.
        reportList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        reportList.setAdapter(new AdapterComplaint(getActivity(), reportArray));

        return view;
    }


}
