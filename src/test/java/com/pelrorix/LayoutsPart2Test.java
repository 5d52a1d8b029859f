/*
 * Robolectric tests that inflate app and com.norvalia layouts, plus app menus, under the app
 * theme, and check that each expected id resolves to a view of the expected class. Layouts with
 * generated bindings go through the binding's inflate, which throws if a bound id is missing or
 * has the wrong class, so those calls need no assertion. Other layouts go through the has helpers,
 * which inflate once, check each id by class and return the root so later checks reuse the same
 * tree. Menus are inflated into a PopupMenu and searched item by item. setUp runs before each test
 * and builds the themed context and inflater that every helper shares.
 */
package com.pelrorix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorix.databinding.LayoutKycuploadBinding;
import com.pelrorix.databinding.LayoutNewKycuploadBinding;
import com.pelrorix.databinding.LedgerCustomRowBinding;
import com.pelrorix.databinding.ListviewItemRowBinding;
import com.pelrorix.databinding.LoginBinding;
import com.pelrorix.databinding.LoginOtpLayoutBinding;
import com.pelrorix.databinding.MatmReportRowBinding;
import com.pelrorix.databinding.MemberdebitBinding;
import com.pelrorix.databinding.MemberledgerBinding;
import com.pelrorix.databinding.MemberledgerReportBinding;
import com.pelrorix.databinding.MemberlistBinding;
import com.pelrorix.databinding.MemberlistCustomRowBinding;
import com.pelrorix.databinding.MemberoutstandingBinding;
import com.pelrorix.databinding.MoneytransferhomeBinding;
import com.pelrorix.databinding.MoutstandingCustomLayoutBinding;
import com.pelrorix.databinding.MposActivityBinding;
import com.pelrorix.databinding.MposSpinnerBinding;
import com.pelrorix.databinding.MtGridviewRowBinding;
import com.pelrorix.databinding.MyledgerBinding;
import com.pelrorix.databinding.MyledgerReportBinding;
import com.pelrorix.databinding.MyprofileBinding;
import com.pelrorix.databinding.N910PrinterBinding;
import com.pelrorix.databinding.NewCashfreePgActivityBinding;
import com.pelrorix.databinding.NewstickerListItemBinding;
import com.pelrorix.databinding.NppMtHomepageBinding;
import com.pelrorix.databinding.NtdMtHomepageBinding;
import com.pelrorix.databinding.OfflineReportRowBinding;
import com.pelrorix.databinding.OnetimeRegistrationBinding;
import com.pelrorix.databinding.OnlineTopupListBinding;
import com.pelrorix.databinding.OperatorListBinding;
import com.pelrorix.databinding.OservicesinputBinding;
import com.pelrorix.databinding.PaymentBinding;
import com.pelrorix.databinding.PaymentDetailsBinding;
import com.pelrorix.databinding.PdflistRowBinding;
import com.pelrorix.databinding.PostpaidBinding;
import com.pelrorix.databinding.PrepaidBinding;
import com.pelrorix.databinding.ProductFragmentLayoutBinding;
import com.pelrorix.databinding.ProfileFregmentBinding;
import com.pelrorix.databinding.ProfileHeaderBinding;
import com.pelrorix.databinding.RegdBinding;
import com.pelrorix.databinding.RegistrationBinding;
import com.pelrorix.databinding.ReportListDialogBinding;
import com.pelrorix.databinding.ReviewOrderRowLayoutBinding;
import com.pelrorix.databinding.RofferPlanRowBinding;
import com.pelrorix.databinding.RofferRechargeBinding;
import com.pelrorix.databinding.SelectOpertorBinding;
import com.pelrorix.databinding.SelfbankListBinding;
import com.pelrorix.databinding.SelfbanklistBinding;
import com.pelrorix.databinding.SelfbankmasterBinding;
import com.pelrorix.databinding.SettaccRowBinding;
import com.pelrorix.databinding.SignatureCaptureBinding;
import com.pelrorix.databinding.SmsPinlayoutBinding;
import com.pelrorix.databinding.SmsbalanceactivityBinding;
import com.pelrorix.databinding.SmscenterBinding;
import com.pelrorix.databinding.SmsemailBinding;
import com.pelrorix.databinding.SpinnerBinding;
import com.pelrorix.databinding.SpinnerItemRowBinding;
import com.pelrorix.databinding.SplashBinding;
import com.pelrorix.databinding.SummaryFragmentBinding;
import com.pelrorix.databinding.TopupListBinding;
import com.pelrorix.databinding.TopupRequestBinding;
import com.pelrorix.databinding.TopupreceivelistBinding;
import com.pelrorix.databinding.TopupreceivelistreportBinding;
import com.pelrorix.databinding.TopupreceuvelistrptdetailBinding;
import com.pelrorix.databinding.TopuprequestlistBinding;
import com.pelrorix.databinding.TopuptransferBinding;
import com.pelrorix.databinding.TransactionStatusBinding;
import com.pelrorix.databinding.TransactionreportBinding;
import com.pelrorix.databinding.TransactionreportinputBinding;
import com.pelrorix.databinding.TransactionstatusBinding;
import com.pelrorix.databinding.TrlChildItemBinding;
import com.pelrorix.databinding.TrlCustomdialoglayoutBinding;
import com.pelrorix.databinding.TrlDefaultItemBinding;
import com.pelrorix.databinding.ViewPlansLayoutBinding;
import com.pelrorix.databinding.VoucherCustomRowBinding;
import com.pelrorix.databinding.VoucherentryBinding;

import me.ibrahimsn.lib.SmoothBottomBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The layouts homepage ... voucherreports and the menus: each inflates, a bound one through its
 * binding (which fails on a missing id or a view of another class), the others with the views
 * that their screens and adapters look up.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsPart2Test {

    /**
     * Themed wrapper built in setUp; the inflater and the PopupMenu in item both use it, so every
     * layout and menu resolves its resources under the same theme.
     */
    private Context context;
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // Wrapping the application in R.style.AppTheme makes theme attributes in the layouts
        // resolve against that style, whatever theme the application itself runs with.
        context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // The inflater comes from the themed context rather than the application, so every
        // inflated view carries AppTheme.
        inflater = LayoutInflater.from(context);
    }

    /**
     * Each bare inflate call passes only if the generated binding finds every id it binds with a
     * matching class; its result is discarded because a mismatch already fails as an exception.
     */
    @Test
    public void boundLayoutsInflateThroughTheirBindings() {
        // The one-argument inflate attaches to no parent, so only the view tree and its ids are
        // exercised, not the root's layout parameters.
        LayoutKycuploadBinding.inflate(inflater);
        LayoutNewKycuploadBinding.inflate(inflater);
        LedgerCustomRowBinding.inflate(inflater);
        ListviewItemRowBinding.inflate(inflater);
        LoginBinding.inflate(inflater);
        LoginOtpLayoutBinding.inflate(inflater);
        MatmReportRowBinding.inflate(inflater);
        MemberledgerBinding.inflate(inflater);
        MemberledgerReportBinding.inflate(inflater);
        MemberlistBinding.inflate(inflater);
        MemberlistCustomRowBinding.inflate(inflater);
        MemberoutstandingBinding.inflate(inflater);
        MoneytransferhomeBinding.inflate(inflater);
        MoutstandingCustomLayoutBinding.inflate(inflater);
        MposActivityBinding.inflate(inflater);
        MposSpinnerBinding.inflate(inflater);
        MtGridviewRowBinding.inflate(inflater);
        MyledgerBinding.inflate(inflater);
        MyledgerReportBinding.inflate(inflater);
        MyprofileBinding.inflate(inflater);
        N910PrinterBinding.inflate(inflater);
        NewCashfreePgActivityBinding.inflate(inflater);
        NewstickerListItemBinding.inflate(inflater);
        NppMtHomepageBinding.inflate(inflater);
        NtdMtHomepageBinding.inflate(inflater);
        OfflineReportRowBinding.inflate(inflater);
        OnetimeRegistrationBinding.inflate(inflater);
        OnlineTopupListBinding.inflate(inflater);
        OperatorListBinding.inflate(inflater);
        OservicesinputBinding.inflate(inflater);
        PaymentBinding.inflate(inflater);
        PaymentDetailsBinding.inflate(inflater);
        PdflistRowBinding.inflate(inflater);
        PostpaidBinding.inflate(inflater);
        PrepaidBinding.inflate(inflater);
        ProductFragmentLayoutBinding.inflate(inflater);
        ProfileFregmentBinding.inflate(inflater);
        ProfileHeaderBinding.inflate(inflater);
        RegdBinding.inflate(inflater);
        RegistrationBinding.inflate(inflater);
        ReportListDialogBinding.inflate(inflater);
        ReviewOrderRowLayoutBinding.inflate(inflater);
        RofferPlanRowBinding.inflate(inflater);
        RofferRechargeBinding.inflate(inflater);
        SelectOpertorBinding.inflate(inflater);
        // SelfbankListBinding and SelfbanklistBinding on the next line are separate generated
        // classes for two layouts whose names differ only in spelling, so both must be inflated.
        SelfbankListBinding.inflate(inflater);
        SelfbanklistBinding.inflate(inflater);
        SelfbankmasterBinding.inflate(inflater);
        SettaccRowBinding.inflate(inflater);
        SignatureCaptureBinding.inflate(inflater);
        SmsPinlayoutBinding.inflate(inflater);
        SmsbalanceactivityBinding.inflate(inflater);
        SmscenterBinding.inflate(inflater);
        SmsemailBinding.inflate(inflater);
        SpinnerBinding.inflate(inflater);
        SpinnerItemRowBinding.inflate(inflater);
        SplashBinding.inflate(inflater);
        SummaryFragmentBinding.inflate(inflater);
        TopupListBinding.inflate(inflater);
        TopupRequestBinding.inflate(inflater);
        TopupreceivelistBinding.inflate(inflater);
        TopupreceivelistreportBinding.inflate(inflater);
        TopupreceuvelistrptdetailBinding.inflate(inflater);
        TopuprequestlistBinding.inflate(inflater);
        // TransactionStatusBinding and TransactionstatusBinding further down are likewise distinct
        // bindings for two layouts, each inflated on its own.
        TransactionStatusBinding.inflate(inflater);
        TransactionreportBinding.inflate(inflater);
        TransactionreportinputBinding.inflate(inflater);
        TransactionstatusBinding.inflate(inflater);
        TrlChildItemBinding.inflate(inflater);
        TrlCustomdialoglayoutBinding.inflate(inflater);
        TrlDefaultItemBinding.inflate(inflater);
        ViewPlansLayoutBinding.inflate(inflater);
        VoucherCustomRowBinding.inflate(inflater);
        VoucherentryBinding.inflate(inflater);
        // txt_bal, the balance label that both screens set, is not bound
        has(MemberdebitBinding.inflate(inflater).getRoot(), TextView.class, R.id.txt_bal);
        // The binding's root is searched with findViewById, the only way to reach a view for which
        // the binding has no field.
        has(TopuptransferBinding.inflate(inflater).getRoot(), TextView.class, R.id.txt_bal);
    }

    /**
     * Each has call on a layout id inflates a fresh tree and returns its root. Assigning that
     * root, as with home, scan and report, lets later calls check other view classes in the same
     * tree without inflating again.
     */
    @Test
    public void unboundLayoutsHoldTheViewsTheirScreensFind() {
        // home is the whole inflated tree, not the RelativeLayout found under rootLayout, so the
        // three checks after it search the same instance.
        View home = has(R.layout.homepage, RelativeLayout.class, R.id.rootLayout);
        has(home, TextView.class, R.id.home_foter);
        has(home, FrameLayout.class, R.id.container_frag);
        has(home, SmoothBottomBar.class, R.id.bottomBar);
        has(R.layout.insurance_report, RecyclerView.class, R.id.rcReportList);
        // Every listed id must be a TextView; the first failure stops the test with a message such
        // as "pincode is a TextView".
        has(R.layout.insurance_report_detail_row, TextView.class, R.id.Start_date, R.id.enddate,
                R.id.sa, R.id.pf, R.id.ppt, R.id.pt, R.id.age, R.id.state, R.id.city, R.id.address,
                R.id.pincode, R.id.np, R.id.gst, R.id.fp);
        has(R.layout.insurance_report_row, TextView.class, R.id.refno, R.id.pwrefno, R.id.policyno,
                R.id.insure, R.id.cusnm, R.id.cusmo, R.id.remarks, R.id.t_date, R.id.nop,
                R.id.amount, R.id.rtdr, R.id.rtdn, R.id.rttds, R.id.tstatus, R.id.moredetails);
        // Framework ids work here too: getResourceEntryName on android.R.id.text1 gives "text1"
        // for the failure message.
        has(R.layout.item_table1, TextView.class, android.R.id.text1);
        has(R.layout.item_table1_header, TextView.class, android.R.id.text1);
        has(R.layout.scanqrpayreport, RecyclerView.class, R.id.recyclerview);
        has(R.layout.voucherreports, ListView.class, R.id.listVoucher);
        has(R.layout.rpa_mt_home, LinearLayout.class, R.id.llsend, R.id.llrefund, R.id.llreport);
        // The returned root of scan_qrbarcocde is reused below for five more view classes in the
        // same screen.
        View scan = has(R.layout.scan_qrbarcocde, TextView.class, R.id.sender_mobile,
                R.id.sender_name, R.id.et_upi, R.id.et_name, R.id.et_amount, R.id.tv_verify,
                R.id.txtBarcodeValue);
        has(scan, LinearLayout.class, R.id.layout_scandata, R.id.layout_scantext);
        // SurfaceView is fully qualified because it is not among the imports.
        has(scan, android.view.SurfaceView.class, R.id.surfaceView);
        has(scan, RecyclerView.class, R.id.recyclerview);
        has(scan, Button.class, R.id.btnSubmit);
        has(scan, ImageView.class, R.id.imgclose);
        View report = has(R.layout.scanpayqrbarcode_report_layout, TextView.class,
                R.id.setTrnFromdate, R.id.setTrnTodate, R.id.et_upiId);
        has(report, Spinner.class, R.id.trn_status);
        has(report, Button.class, R.id.btn_trnreport);

        // com.norvalia layouts, under com.norvalia.R's ids
        has(com.norvalia.R.layout.listview_raw, TextView.class, com.norvalia.R.id.desc);
        // com.norvalia ids are plain ints from another R class; has looks them up in the inflated
        // tree and names them through the root's resources, just as it does for the app's own ids.
        has(com.norvalia.R.layout.nav_header, TextView.class, com.norvalia.R.id.header_userName,
                com.norvalia.R.id.userBal, com.norvalia.R.id.userDisc,
                com.norvalia.R.id.userOutstanding);
        // progress_layout is checked only for inflating; with a null parent no layout parameters
        // are built and no ids are examined.
        assertNotNull(inflater.inflate(com.norvalia.R.layout.progress_layout, null));
        // last keeps the lastrecharge_report root so the list and the button layout are checked in
        // the same tree.
        View last = has(com.norvalia.R.layout.lastrecharge_report, Button.class,
                com.norvalia.R.id.btnCancel, com.norvalia.R.id.btnReferesh);
        has(last, ListView.class, com.norvalia.R.id.listLastRecharge);
        has(last, LinearLayout.class, com.norvalia.R.id.btnLayout);
        has(com.norvalia.R.layout.lastthreerecharge_custom, TextView.class,
                com.norvalia.R.id.mobNo, com.norvalia.R.id.Opername, com.norvalia.R.id.trnamount,
                com.norvalia.R.id.trnstatus);
        // The same root is reused for the pattern spinner and its label.
        View list = has(com.norvalia.R.layout.reportlist, ListView.class,
                com.norvalia.R.id.list_report);
        has(list, Spinner.class, com.norvalia.R.id.patternList);
        has(list, TextView.class, com.norvalia.R.id.pattern_text);
        View row = has(com.norvalia.R.layout.rpa_spinner_item_row, ImageView.class,
                com.norvalia.R.id.item_image);
        has(row, TextView.class, com.norvalia.R.id.item_text);
        // trnreport_custom_row is checked for two Buttons, ten TextViews, one ImageView and one
        // LinearLayout across four calls on the same root.
        View trn = has(com.norvalia.R.layout.trnreport_custom_row, Button.class,
                com.norvalia.R.id.cmplnt_image, com.norvalia.R.id.downloadrecip);
        has(trn, TextView.class, com.norvalia.R.id.trnNo, com.norvalia.R.id.mobNo,
                com.norvalia.R.id.trndate, com.norvalia.R.id.trnamount, com.norvalia.R.id.trnstatus,
                com.norvalia.R.id.oprid, com.norvalia.R.id.disc_R, com.norvalia.R.id.disc_P,
                com.norvalia.R.id.txtsername, com.norvalia.R.id.statusmsg);
        has(trn, ImageView.class, com.norvalia.R.id.opr_image);
        has(trn, LinearLayout.class, com.norvalia.R.id.disc_layout);
        // oser_detail_layout gets three ImageViews, four TextViews, a RecyclerView, a LinearLayout
        // and two Buttons, all in one inflated tree.
        View detail = has(com.norvalia.R.layout.oser_detail_layout, ImageView.class,
                com.norvalia.R.id.back, com.norvalia.R.id.iv_menu, com.norvalia.R.id.opr_image);
        has(detail, TextView.class, com.norvalia.R.id.tv_fetch_details, com.norvalia.R.id.title,
                com.norvalia.R.id.homebal, com.norvalia.R.id.hometitle);
        has(detail, RecyclerView.class, com.norvalia.R.id.lasttrn);
        has(detail, LinearLayout.class, com.norvalia.R.id.detail_container);
        has(detail, Button.class, com.norvalia.R.id.btnSubmit, com.norvalia.R.id.btninfo);
    }

    /**
     * Each item call inflates a menu and requires every listed item id to be present; extra items
     * in the menu are not checked.
     */
    @Test
    public void menusHoldTheItemsTheirScreensHandle() {
        // Both menu_rt and menu_clearchat must contain action_signout alongside their own action.
        item(R.menu.menu_rt, R.id.action_recharge_status, R.id.action_signout);
        item(R.menu.menu_signout, R.id.action_signout);
        item(R.menu.menu_close, R.id.action_close);
        item(R.menu.menu_clearchat, R.id.action_clearchat, R.id.action_signout);
    }

    /**
     * Inflates with a throwaway FrameLayout as parent but attachToRoot false, so the root's
     * layout_ attributes become FrameLayout parameters while the view stays detached. It returns
     * the layout's root, not a found view.
     */
    private View has(int layout, Class<? extends View> type, int... ids) {
        return has(inflater.inflate(layout, new FrameLayout(context), false), type, ids);
    }

    /**
     * For each id the entry name is resolved first, so an id unknown to the resources throws
     * Resources.NotFoundException. Then isInstance on the findViewById result is false for null,
     * so a missing view and a view of the wrong class fail the same assertion. isInstance accepts
     * subclasses, so a Button passes a TextView check. With no ids, nothing is checked and root
     * comes back unchanged.
     */
    private static View has(View root, Class<? extends View> type, int... ids) {
        for (int id : ids) {
            // The name is looked up even when the check passes, because it is part of the
            // assertion message built on every pass.
            String name = root.getResources().getResourceEntryName(id);
            assertTrue(name + " is a " + type.getSimpleName(), type.isInstance(root.findViewById(id)));
        }
        // Returning root rather than a found view is what lets callers chain further checks on the
        // same tree.
        return root;
    }

    /**
     * Inflates the menu through PopupMenu, which needs only a context and an anchor view, then
     * requires findItem to return non-null for each id. The entry name of the id is the failure
     * message.
     */
    private void item(int menu, int... ids) {
        // The anchor is a bare View from the themed context; it is never attached and the popup is
        // never shown, only its Menu is read.
        PopupMenu popup = new PopupMenu(context, new View(context));
        popup.inflate(menu);
        for (int id : ids) {
            assertNotNull(context.getResources().getResourceEntryName(id), popup.getMenu().findItem(id));
        }
    }
}
