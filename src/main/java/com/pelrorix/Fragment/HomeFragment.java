/*
 * Builds the home screen's grids of service icons and the fund-request grid, choosing their
 * content by comparing Constants.membertype with Constants.rtlevel. Below that level, each grid
 * gets a fixed list of icons shown through AdapterHomeIcon. At or above it, the grids show the
 * shared lists held in Constants through AdapterHomeTopIcon, and each section card is hidden when
 * its list is empty. onCreateView binds every view first, fills the sections next, and only then
 * calls initBalanceList, which needs rvFundReq and cvFund already bound. checkArray is the
 * right-code test that ComplaintFragment also uses.
 */
package com.pelrorix.Fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.HomepageGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.LoginLib;
import com.pelrorix.Beans.OnlinetopupGese;
import com.pelrorix.Beans.listview_data;
import com.pelrorix.R;
import com.pelrorix.adapter.AdapterComplaint;
import com.pelrorix.adapter.AdapterHomeIcon;
import com.pelrorix.adapter.AdapterHomeTopIcon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("ValidFragment")
public class HomeFragment extends Fragment {

    TextView txtmt, textmember, texttopup, txtrecharge, txtxutility;
    private RecyclerView home_top_list, home_second_list, travel_recycler_view, homeList;
    ArrayList<listview_data> homeiconArray, homeiconsecondArray;
    ArrayList<listview_data> hometopiconArray;
    listview_data lv;
    HomepageGeSe lv1;
    static OnlinetopupGese onlinetopupGese = new OnlinetopupGese();
    CardView dtcard, cvTravel, cvRecharge, cvFund, cvUtility, cvMt;
    LinearLayout linearly, rtlinerly;
    TextView txtstatus;
    RecyclerView rvFundReq;
    RelativeLayout rltxt_travel;
    ArrayList<listview_data> fundReqList = new ArrayList<>();

    /**
     * Returns true when any element equals valueToCheck. The test goes through a fixed-size list
     * view of the array, so matching is exact and case-sensitive: "0493" does not match "493". The
     * array itself must be non-null, because Arrays.asList throws on a null array. Duplicate
     * elements make no difference.
     */
    public static boolean checkArray(String[] array, String valueToCheck) {

        List<String> list = Arrays.asList(array);
        return list.contains(valueToCheck);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // The field names do not follow the layout ids: home_top_list is bound to
        // home_recycler_view_one and home_second_list to home_recycler_view. The same three
        // RecyclerViews serve both branches below, each branch giving them different content.
        homeList = (RecyclerView) view.findViewById(R.id.home_recycler_view_top);
        home_top_list = (RecyclerView) view.findViewById(R.id.home_recycler_view_one);
        home_second_list = (RecyclerView) view.findViewById(R.id.home_recycler_view);

        txtmt = (TextView) view.findViewById(R.id.text_mt);
        txtrecharge = (TextView) view.findViewById(R.id.text_recharge);
        txtxutility = (TextView) view.findViewById(R.id.text_utility);
        textmember = (TextView) view.findViewById(R.id.txtmember);
        texttopup = (TextView) view.findViewById(R.id.texttopup);

        travel_recycler_view = (RecyclerView) view.findViewById(R.id.travel_recycler_view);
        rvFundReq = view.findViewById(R.id.rv_fund_req);
        cvTravel = view.findViewById(R.id.cv_travels);
        cvRecharge = view.findViewById(R.id.cv_recharge);
        cvFund = view.findViewById(R.id.cv_fund);
        cvUtility = view.findViewById(R.id.cv_utility);
        cvMt = view.findViewById(R.id.cv_money_trans);

        rltxt_travel = (RelativeLayout) view.findViewById(R.id.rltxt_travel);


        // Below the level, the travel card and its header are hidden along with the recharge and
        // utility headings, while the money-transfer, top-up and member headings are shown.
        if ((Constants.membertype) < Constants.rtlevel) {
            cvTravel.setVisibility(View.GONE);
            rltxt_travel.setVisibility(View.GONE);

            txtxutility.setVisibility(View.GONE);
            txtrecharge.setVisibility(View.GONE);

            txtmt.setVisibility(View.VISIBLE);
            texttopup.setVisibility(View.VISIBLE);
            textmember.setVisibility(View.VISIBLE);

            /////////////////////First icon list////////////////////////////////
            homeiconArray = new ArrayList<>();

            // Each list here is a new ArrayList built on every call, so nothing carries over
            // between visits. lv only holds the entry being added.
            lv = new listview_data(com.example.commonutils.R.drawable.registration, getContext().getResources().getString(com.example.commonutils.R.string.txt_Registration));
            homeiconArray.add(lv);

            lv = new listview_data(com.example.commonutils.R.drawable.member_list, getContext().getResources().getString(com.example.commonutils.R.string.lbl_memberlst));
            homeiconArray.add(lv);

            lv = new listview_data(com.example.commonutils.R.drawable.ic_outstanding, getContext().getResources().getString(com.example.commonutils.R.string.moutstanding));
            homeiconArray.add(lv);

            AdapterHomeIcon adapter = new AdapterHomeIcon(getContext(), homeiconArray);

            // The overridden layout manager reports that it cannot scroll vertically, so the grid
            // never takes vertical scrolling itself. Every grid in this method repeats that
            // override except the fund grid.
            homeList.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            homeList.setItemAnimator(new DefaultItemAnimator());
            homeList.setAdapter(adapter);

            /////////////////////Second icon list///////////////////////////////////

            homeiconsecondArray = new ArrayList<>();

            lv = new listview_data(com.example.commonutils.R.drawable.topup_transfer, getContext().getResources().getString(com.example.commonutils.R.string.txt_topup));
            homeiconsecondArray.add(lv);

            lv = new listview_data(com.example.commonutils.R.drawable.memberdebit, getContext().getResources().getString(com.example.commonutils.R.string.txt_mdebit));
            homeiconsecondArray.add(lv);

            lv = new listview_data(com.example.commonutils.R.drawable.topup_status, getContext().getResources().getString(com.example.commonutils.R.string.trnstatus));
            homeiconsecondArray.add(lv);

            lv = new listview_data(com.example.commonutils.R.drawable.voucher, getContext().getResources().getString(com.example.commonutils.R.string.txt_voucher));
            homeiconsecondArray.add(lv);

            lv = new listview_data(com.example.commonutils.R.drawable.voucher_summary, getContext().getResources().getString(com.example.commonutils.R.string.txt_vouchersummary));
            homeiconsecondArray.add(lv);
            lv = new listview_data(com.example.commonutils.R.drawable.topup_receive_list, getActivity().getResources().getString(com.example.commonutils.R.string.topuprequestlist));
            homeiconsecondArray.add(lv);

            AdapterHomeIcon adapterhome_sec = new AdapterHomeIcon(getContext(), homeiconsecondArray);

            home_top_list.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            home_top_list.setItemAnimator(new DefaultItemAnimator());
            home_top_list.setAdapter(adapterhome_sec);

            /////////////////////Third icon list///////////////////////////////////

            hometopiconArray = new ArrayList<>();

            // This third list has a single entry, so it fills one cell of a three-column row.
            lv = new listview_data(com.example.commonutils.R.drawable.topup, getContext().getResources().getString(com.example.commonutils.R.string.aeps_settelment));
            hometopiconArray.add(lv);

            AdapterHomeIcon adapterhome_third = new AdapterHomeIcon(getContext(), hometopiconArray);

            home_second_list.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            home_second_list.setItemAnimator(new DefaultItemAnimator());
            home_second_list.setAdapter(adapterhome_third);

        } else {
            rltxt_travel.setVisibility(View.VISIBLE);
            txtxutility.setVisibility(View.VISIBLE);
            txtrecharge.setVisibility(View.VISIBLE);
            textmember.setVisibility(View.GONE);
            texttopup.setVisibility(View.GONE);

            txtmt.setVisibility(View.VISIBLE);

            // If any of the three shared lists is null, LoginLib.setHashMap and then
            // LoginLib.setFunctions are called. Everything after this block, including the add to
            // bankingArray and the isEmpty calls below, relies on finalArray and bankingArray
            // being non-null once those calls return.
            if ((Constants.finalArray == null) || (Constants.bbpsArray == null) || (Constants.bankingArray == null)) {

                LoginLib.setHashMap();
                LoginLib.setFunctions();
                // The LIC entry is added only on a pass through this block. Later visits that find
                // all three lists set skip the block, so the entry is not appended again.
                Boolean isRight = checkArray(ResponseString.getRights(), "443");
                if (isRight) {
                    lv1 = new HomepageGeSe();
                    String plancheck = getResources().getString(com.example.commonutils.R.string.lic);
                    lv1.setName(plancheck);
                    lv1.setDrawableId(com.example.commonutils.R.drawable.lic);
                    Constants.bankingArray.add(lv1);
                }
            }

            // Each section below is shown only when its shared Constants list has entries. That
            // list object is what the adapter receives.
            if (!(Constants.finalArray.isEmpty())) {
                cvRecharge.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon adapter = new AdapterHomeTopIcon(getContext(), Constants.finalArray);
                homeList.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                homeList.setItemAnimator(new DefaultItemAnimator());
                homeList.setAdapter(adapter);
            } else {
                cvRecharge.setVisibility(View.GONE);
            }


            // utilityArray goes into home_top_list, under the utility card.
            if (!(Constants.utilityArray.isEmpty())) {
                cvUtility.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon adapterhome = new AdapterHomeTopIcon(getContext(), Constants.utilityArray);

                home_top_list.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                home_top_list.setItemAnimator(new DefaultItemAnimator());
                home_top_list.setAdapter(adapterhome);
            } else {
                cvUtility.setVisibility(View.GONE);
            }

            // bankingArray goes into home_second_list under cvMt, so this grid is where the LIC
            // entry from the block above appears.
            if (!(Constants.bankingArray.isEmpty())) {
                cvMt.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon adapterhome = new AdapterHomeTopIcon(getContext(), Constants.bankingArray);

                home_second_list.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                home_second_list.setItemAnimator(new DefaultItemAnimator());
                home_second_list.setAdapter(adapterhome);
            } else {
                cvMt.setVisibility(View.GONE);
            }

            // travelArray can make cvTravel visible again in this branch. The lower branch always
            // hides it.
            if (!(Constants.travelArray.isEmpty())) {
                cvTravel.setVisibility(View.VISIBLE);
                AdapterHomeTopIcon adapterhome = new AdapterHomeTopIcon(getContext(), Constants.travelArray);

                travel_recycler_view.setLayoutManager(new GridLayoutManager(getContext(), 3) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                travel_recycler_view.setItemAnimator(new DefaultItemAnimator());
                travel_recycler_view.setAdapter(adapterhome);
            } else {
                cvTravel.setVisibility(View.GONE);
            }


        }

        // This call must come after the views are bound, because initBalanceList writes to cvFund
        // and rvFundReq.
        initBalanceList();
        return view;
    }

    /**
     * Fills the fund-request grid. fundReqList is a field, so it is cleared before the entries are
     * added.
     */
    void initBalanceList() {
        fundReqList.clear();
        String topupreceive = getActivity().getResources().getString(com.example.commonutils.R.string.topuprcv);
        String topupstatus = getActivity().getResources().getString(com.example.commonutils.R.string.pgsettelment);
        String oustandingreport = getActivity().getResources().getString(com.example.commonutils.R.string.pgsettelmentrpt);
        String ltranreport = getResources().getString(com.example.commonutils.R.string.aeps_settlement_report);

        // At or above the level, right 493 adds two entries in front of ten fixed ones. That gives
        // twelve icons, four full rows of three. Without 493 there are eleven, in rows of 3, 3, 3
        // and 2.
        if (((Constants.membertype) >= Constants.rtlevel)) {
            // The fund entries that AdapterComplaint opens; right 493 gives the PG ones, as in
            // ComplaintFragment.
            if (checkArray(ResponseString.getRights(), "493")) {
                fundReqList.add(new listview_data(com.example.commonutils.R.drawable.white_qr, getString(com.example.commonutils.R.string.upi_phonepe)));
                fundReqList.add(new listview_data(com.example.commonutils.R.drawable.wallet, getString(com.example.commonutils.R.string.addmoney2)));
            }
            // Here the top-up request follows the PG pair, the same order ComplaintFragment uses
            // for this level.
            listview_data requestsend = new listview_data(com.example.commonutils.R.drawable.topup, getActivity().getResources().getString(com.example.commonutils.R.string.topuprequest));
            fundReqList.add(requestsend);
            fundReqList.add(new listview_data(com.example.commonutils.R.drawable.addmoney, getString(com.example.commonutils.R.string.onlinetopup)));
            fundReqList.add(new listview_data(com.example.commonutils.R.drawable.addmoney, getString(com.example.commonutils.R.string.addmoney)));
            fundReqList.add(new listview_data(com.example.commonutils.R.drawable.white_qr, getString(com.example.commonutils.R.string.scanandpay)));
            fundReqList.add(new listview_data(com.example.commonutils.R.drawable.white_qr, getString(com.example.commonutils.R.string.cashfereeqr)));
            fundReqList.add(new listview_data(com.example.commonutils.R.drawable.bank, getString(com.example.commonutils.R.string.virtualaccount)));
            fundReqList.add(new listview_data(com.example.commonutils.R.drawable.aepsreport, topupstatus));
            fundReqList.add(new listview_data(com.example.commonutils.R.drawable.aeps_settlement_report, oustandingreport));
            fundReqList.add(new listview_data(com.example.commonutils.R.drawable.aeps_settlement_report, ltranreport));
            fundReqList.add(new listview_data(com.example.commonutils.R.drawable.bank, getString(com.example.commonutils.R.string.bankdetails)));
        } else {
            // Below the level only two entries are added, filling one partial row.
            listview_data requestsend = new listview_data(com.example.commonutils.R.drawable.topup, getActivity().getResources().getString(com.example.commonutils.R.string.topuprequest));
            fundReqList.add(requestsend);

            listview_data rprtTopup = new listview_data(com.example.commonutils.R.drawable.topup_receive_list, topupreceive);
            fundReqList.add(rprtTopup);

        }

        // Both branches above add at least one entry, so with the current lists the card ends up
        // visible. The card is hidden only if no entry was added.
        if (fundReqList.isEmpty()) {
            cvFund.setVisibility(View.GONE);
        } else {
            cvFund.setVisibility(View.VISIBLE);
        }

        AdapterComplaint adapter = new AdapterComplaint(getContext(), fundReqList);
        // Unlike the grids built in onCreateView, this layout manager keeps the default vertical
        // scrolling.
        rvFundReq.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvFundReq.setItemAnimator(new DefaultItemAnimator());
        rvFundReq.setAdapter(adapter);
    }
}
