/*
 * Builds the reports menu. It reads the member type and level from the login response into
 * Constants, picks a fixed set of report tiles for that member, adds the banking reports the
 * member has rights to, and shows them in a three-column grid through AdapterReportList. The same
 * view also hosts a SummaryFragment as a child. All of the work happens in onCreateView, so the
 * list is rebuilt each time the view is created, and the branch taken depends on
 * Constants.membertype and Constants.rtlevel after the attempt to refresh them.
 */
package com.pelrorix.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.crashlytics.android.Crashlytics;
import com.pelrorix.Beans.listview_data;
import com.pelrorix.R;
import com.pelrorix.adapter.AdapterReportList;

import java.util.ArrayList;
import java.util.Arrays;

public class ReportFragment extends Fragment {


    /**
     * Tiles in display order. The list is made new in each onCreateView, so a recreated view does
     * not repeat entries.
     */
    ArrayList<listview_data> reportArray;
    RecyclerView reportList;

    /**
     * Empty public constructor, which the fragment framework needs in order to recreate the
     * fragment.
     */
    public ReportFragment() {
    }

    /**
     * Linear membership test that uses equals on each element, true at the first match and false
     * for an empty array. Example: for {"424","465"}, "465" gives true and "46" gives false, since
     * there is no partial matching.
     */
    public static boolean checkArray(String[] array, String val) {
        return Arrays.asList(array).contains(val);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report, container, false);

        reportList = rootView.findViewById(R.id.report_recycler_view);
        reportArray = new ArrayList<>();

        // Labels are read up front. The member branch uses some of them and the other branch uses
        // others, and the remaining labels are fetched inline with getString.
        String lbl_myledger = getActivity().getResources().getString(com.example.commonutils.R.string.lbl_myledger);
        String lbl_memberledger = getActivity().getResources().getString(com.example.commonutils.R.string.lbl_memberledger);
        String topuplist = getActivity().getResources().getString(com.example.commonutils.R.string.topuplist);
        String trnreport = getActivity().getResources().getString(com.example.commonutils.R.string.trnreport);
        String discountreport = getActivity().getResources().getString(com.example.commonutils.R.string.discount_matrix);
        String memberdiscledger = getActivity().getResources().getString(com.example.commonutils.R.string.lbl_memberdiscledger);
        String trnstatus = getActivity().getResources().getString(com.example.commonutils.R.string.trnstatus);
        try {
            // Both values are parsed only when neither is empty, so empty values leave the
            // Constants as they were. The two parses are not done together: if the member type
            // parses and the level does not, membertype changes while rtlevel keeps its earlier
            // value, and the exception is logged.
            if (!ResponseString.getMemberType().equalsIgnoreCase("") && !ResponseString.getRTLevel().equalsIgnoreCase(""))
            {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        // Members whose type is at or above rtlevel get transaction status, transaction report,
        // last recharges, own ledger, discount, earnings, offline services, payout and insurance
        // reports, and the banking reports below. Others get own ledger, member ledger, top-up
        // list, discount ledger and discount.
        // Insertion order is the grid order.
        if (Constants.membertype >= Constants.rtlevel) {
            // Nine fixed tiles come first. Example: with all five banking rights the grid holds 14
            // tiles, shown as four full rows of three and a last row of two.
            String etr = trnstatus;
            listview_data lvitem = new listview_data(com.example.commonutils.R.drawable.topup_status, etr);
            reportArray.add(lvitem);

            listview_data lv = new listview_data(com.example.commonutils.R.drawable.ic_postpaid, trnreport);
            reportArray.add(lv);
            reportArray.add(new listview_data(com.example.commonutils.R.drawable.ic_prepaid,
                    getActivity().getResources().getString(com.example.commonutils.R.string.ministatement)));

            listview_data lv1 = new listview_data(com.example.commonutils.R.drawable.myledger, lbl_myledger);
            reportArray.add(lv1);
            listview_data dc = new listview_data(com.example.commonutils.R.drawable.discount, discountreport);
            reportArray.add(dc);
            reportArray.add(new listview_data(com.example.commonutils.R.drawable.reports, getString(com.example.commonutils.R.string.earning_report)));
            reportArray.add(new listview_data(com.example.commonutils.R.drawable.billpayment, getString(com.example.commonutils.R.string.offlineservicesreport)));
            reportArray.add(new listview_data(com.example.commonutils.R.drawable.creditcard, getString(com.example.commonutils.R.string.pout_report)));
            reportArray.add(new listview_data(com.example.commonutils.R.drawable.ic_insurance, getString(com.example.commonutils.R.string.insurance)));
            // The reports of the banking services the member has the right to (RTBankingMenuCode):
            // AePS, AePS 2, Aadhaar Pay, Micro ATM, Scan and Pay.
            String[] rights = {"465", "424", "467", "448", "470"};
            int[] reports = {com.example.commonutils.R.string.aepsreport_f, com.example.commonutils.R.string.aepsreport_e,
                    com.example.commonutils.R.string.aadhapayreport, com.example.commonutils.R.string.finomatmrpt,
                    com.example.commonutils.R.string.scanpayreport};
            // rights and reports are parallel arrays in which index i pairs a right code with its
            // report label, so both must keep the same length and order. Matching reports are
            // appended in array order, all with the same icon.
            for (int i = 0; i < rights.length; i++) {
                if (checkArray(ResponseString.getRights(), rights[i])) {
                    reportArray.add(new listview_data(com.example.commonutils.R.drawable.aepsreport, getString(reports[i])));
                }
            }
        } else {
            // This branch always yields five tiles, which make one row of three and one row of
            // two.
            listview_data lv1 = new listview_data(com.example.commonutils.R.drawable.myledger, lbl_myledger);
            reportArray.add(lv1);
            listview_data lv = new listview_data(com.example.commonutils.R.drawable.member_ledger, lbl_memberledger);
            reportArray.add(lv);
            listview_data Tpopdata = new listview_data(com.example.commonutils.R.drawable.wallet, topuplist);
            reportArray.add(Tpopdata);
            reportArray.add(new listview_data(com.example.commonutils.R.drawable.discount, memberdiscledger));
            listview_data dc = new listview_data(com.example.commonutils.R.drawable.discount, discountreport);
            reportArray.add(dc);
        }

        // The list is complete before the adapter receives it.
        AdapterReportList lvadapter =new AdapterReportList(requireActivity(),reportArray);
        // Three columns: the entries fill rows of three.
        GridLayoutManager lLayout = new GridLayoutManager(requireActivity(), 3);
        reportList.setLayoutManager(lLayout);
        reportList.setItemAnimator(new DefaultItemAnimator());
        reportList.setAdapter(lvadapter);
        // The day's summary of a wallet shows below the reports.
        getChildFragmentManager().beginTransaction().replace(R.id.summary_fragment, new SummaryFragment()).commit();

        return rootView;
    }
}
