/*
 * Proves that the app's layouts inflate and hold the views their code looks up, each of the class
 * it is used as. Generated view bindings are checked by calling each one's inflate, which looks up
 * all bound views and throws when a required one is missing. Layouts without a binding are
 * inflated directly, and assertViews checks their root class and each listed id and class pair.
 * Both tests share one inflater, taken from a freshly started activity before each test.
 */
package com.pelrorix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norvalia.CustomSpinners.CustomSpinner;

import com.pelrorix.databinding.ActivationBinding;
import com.pelrorix.databinding.ActivityAepsreportRceiptBinding;
import com.pelrorix.databinding.ActivityCashfreepgBinding;
import com.pelrorix.databinding.ActivityCashfreeqrScanBinding;
import com.pelrorix.databinding.ActivityCfAddMoneyBinding;
import com.pelrorix.databinding.ActivityCreditCardBinding;
import com.pelrorix.databinding.ActivityCreditCardReortBinding;
import com.pelrorix.databinding.ActivityCreditCardReortInputBinding;
import com.pelrorix.databinding.ActivityEmiPaymentBinding;
import com.pelrorix.databinding.ActivityFinomatmBinding;
import com.pelrorix.databinding.ActivityIciciupiBinding;
import com.pelrorix.databinding.ActivityInsuranceBinding;
import com.pelrorix.databinding.ActivityKycTorvenorBinding;
import com.pelrorix.databinding.ActivityMain2Binding;
import com.pelrorix.databinding.ActivityMainBinding;
import com.pelrorix.databinding.ActivityMainMposBinding;
import com.pelrorix.databinding.ActivityMposBinding;
import com.pelrorix.databinding.ActivityPaymentTransactionBinding;
import com.pelrorix.databinding.ActivityPayuonlineTopupBinding;
import com.pelrorix.databinding.ActivityPgonlineTopupBinding;
import com.pelrorix.databinding.ActivityRazerpayBinding;
import com.pelrorix.databinding.ActivityRechargeReportBinding;
import com.pelrorix.databinding.ActivityReportBinding;
import com.pelrorix.databinding.ActivitySignatureCaptureBinding;
import com.pelrorix.databinding.ActivityTollFreeBinding;
import com.pelrorix.databinding.ActivityTransactionDetailsBinding;
import com.pelrorix.databinding.ActivityUpidetailsBinding;
import com.pelrorix.databinding.ActivityUtilityMenuBinding;
import com.pelrorix.databinding.ActivityVirtualdetailBinding;
import com.pelrorix.databinding.AepsCreditReportRowBinding;
import com.pelrorix.databinding.AepsReportBinding;
import com.pelrorix.databinding.AepsReportRowBinding;
import com.pelrorix.databinding.AepsReportlistBinding;
import com.pelrorix.databinding.AepsSettlementBinding;
import com.pelrorix.databinding.AepssettlmentListviewRowBinding;
import com.pelrorix.databinding.AppCropImageActivityBinding;
import com.pelrorix.databinding.AutocompletetextviewLayoutBinding;
import com.pelrorix.databinding.ChangesmspinBinding;
import com.pelrorix.databinding.ChatActivityMainBinding;
import com.pelrorix.databinding.ChatUser1ItemBinding;
import com.pelrorix.databinding.ChatUser2ItemBinding;
import com.pelrorix.databinding.CheckoperatorBinding;
import com.pelrorix.databinding.ComplaintStatusBinding;
import com.pelrorix.databinding.ComplaintStatusCustomRowBinding;
import com.pelrorix.databinding.ComplaintStatusreportBinding;
import com.pelrorix.databinding.ComplaintregisterBinding;
import com.pelrorix.databinding.ConfirmationLayoutBinding;
import com.pelrorix.databinding.ContactusBinding;
import com.pelrorix.databinding.CreditcardInputBinding;
import com.pelrorix.databinding.CustomSpinnerBinding;
import com.pelrorix.databinding.CustomdialoglayoutBinding;
import com.pelrorix.databinding.CustomviewBinding;
import com.pelrorix.databinding.DailyRegistrationBinding;
import com.pelrorix.databinding.DefaultReceiveListBinding;
import com.pelrorix.databinding.DialogOpratorListBinding;
import com.pelrorix.databinding.DiscountMatrixAepsRowBinding;
import com.pelrorix.databinding.DiscountMatrixMtRowBinding;
import com.pelrorix.databinding.DiscountMatrixRowBinding;
import com.pelrorix.databinding.DthBinding;
import com.pelrorix.databinding.DthRefreshBinding;
import com.pelrorix.databinding.DthactivationConnectionBinding;
import com.pelrorix.databinding.DthactivationCustomerBinding;
import com.pelrorix.databinding.EarningReportLayoutBinding;
import com.pelrorix.databinding.EditprofileBinding;
import com.pelrorix.databinding.EkoMtHomeBinding;
import com.pelrorix.databinding.EmiListviewBinding;
import com.pelrorix.databinding.EmiOptionsBinding;
import com.pelrorix.databinding.EmipaymentBinding;
import com.pelrorix.databinding.EmipaymetwithcodeBinding;
import com.pelrorix.databinding.EnquiryBinding;
import com.pelrorix.databinding.FinomatmreportBinding;
import com.pelrorix.databinding.FioMtHomeBinding;
import com.pelrorix.databinding.FnAadharpayBinding;
import com.pelrorix.databinding.FnAepsBinding;
import com.pelrorix.databinding.FnomatmReportBinding;
import com.pelrorix.databinding.ForgotpwdBinding;
import com.pelrorix.databinding.FragmentComplaintBinding;
import com.pelrorix.databinding.FragmentHomeBinding;
import com.pelrorix.databinding.FragmentReportBinding;
import com.pelrorix.databinding.FragmentSliderBinding;
import com.pelrorix.databinding.FragmentSupportBinding;
import com.pelrorix.databinding.GridviewOperatorRowBinding;
import com.pelrorix.databinding.GridviewOperatorRowGridBinding;
import com.pelrorix.databinding.GridviewRowBinding;
import com.pelrorix.databinding.GridviewRowTopBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

/**
 * The layouts activation ... gridview_row_top and the com.norvalia layouts among them: each one
 * inflates, and holds every view its binding or its screen looks up, with the class it expects.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsPart1Test {

    /**
     * Each entry is a generated binding's static inflate taking a LayoutInflater; the shared
     * function type lets one loop call them all, whatever binding type they return.
     */
    private static final List<Function<LayoutInflater, ViewBinding>> BINDINGS = Arrays.asList(
            ActivationBinding::inflate,
            ActivityAepsreportRceiptBinding::inflate,
            ActivityCashfreepgBinding::inflate,
            ActivityCashfreeqrScanBinding::inflate,
            ActivityCfAddMoneyBinding::inflate,
            ActivityCreditCardBinding::inflate,
            ActivityCreditCardReortBinding::inflate,
            ActivityCreditCardReortInputBinding::inflate,
            ActivityEmiPaymentBinding::inflate,
            ActivityFinomatmBinding::inflate,
            ActivityIciciupiBinding::inflate,
            ActivityInsuranceBinding::inflate,
            ActivityKycTorvenorBinding::inflate,
            ActivityMainBinding::inflate,
            ActivityMain2Binding::inflate,
            ActivityMainMposBinding::inflate,
            ActivityMposBinding::inflate,
            ActivityPaymentTransactionBinding::inflate,
            ActivityPayuonlineTopupBinding::inflate,
            ActivityPgonlineTopupBinding::inflate,
            ActivityRazerpayBinding::inflate,
            ActivityRechargeReportBinding::inflate,
            ActivityReportBinding::inflate,
            ActivitySignatureCaptureBinding::inflate,
            ActivityTollFreeBinding::inflate,
            ActivityTransactionDetailsBinding::inflate,
            ActivityUpidetailsBinding::inflate,
            ActivityUtilityMenuBinding::inflate,
            ActivityVirtualdetailBinding::inflate,
            AepsCreditReportRowBinding::inflate,
            AepsReportBinding::inflate,
            AepsReportRowBinding::inflate,
            AepsReportlistBinding::inflate,
            AepsSettlementBinding::inflate,
            AepssettlmentListviewRowBinding::inflate,
            AppCropImageActivityBinding::inflate,
            AutocompletetextviewLayoutBinding::inflate,
            ChangesmspinBinding::inflate,
            ChatActivityMainBinding::inflate,
            ChatUser1ItemBinding::inflate,
            ChatUser2ItemBinding::inflate,
            CheckoperatorBinding::inflate,
            ComplaintStatusBinding::inflate,
            ComplaintStatusCustomRowBinding::inflate,
            ComplaintStatusreportBinding::inflate,
            ComplaintregisterBinding::inflate,
            ConfirmationLayoutBinding::inflate,
            ContactusBinding::inflate,
            CreditcardInputBinding::inflate,
            CustomSpinnerBinding::inflate,
            CustomdialoglayoutBinding::inflate,
            CustomviewBinding::inflate,
            DailyRegistrationBinding::inflate,
            DefaultReceiveListBinding::inflate,
            DialogOpratorListBinding::inflate,
            DiscountMatrixAepsRowBinding::inflate,
            DiscountMatrixMtRowBinding::inflate,
            DiscountMatrixRowBinding::inflate,
            DthBinding::inflate,
            DthRefreshBinding::inflate,
            DthactivationConnectionBinding::inflate,
            DthactivationCustomerBinding::inflate,
            EarningReportLayoutBinding::inflate,
            EditprofileBinding::inflate,
            EkoMtHomeBinding::inflate,
            EmiListviewBinding::inflate,
            EmiOptionsBinding::inflate,
            EmipaymentBinding::inflate,
            EmipaymetwithcodeBinding::inflate,
            EnquiryBinding::inflate,
            FinomatmreportBinding::inflate,
            FioMtHomeBinding::inflate,
            FnAadharpayBinding::inflate,
            FnAepsBinding::inflate,
            FnomatmReportBinding::inflate,
            ForgotpwdBinding::inflate,
            FragmentComplaintBinding::inflate,
            FragmentHomeBinding::inflate,
            FragmentReportBinding::inflate,
            FragmentSliderBinding::inflate,
            FragmentSupportBinding::inflate,
            GridviewOperatorRowBinding::inflate,
            GridviewOperatorRowGridBinding::inflate,
            GridviewRowBinding::inflate,
            GridviewRowTopBinding::inflate);

    /**
     * Set anew before each test from a started activity and used by both tests.
     */
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        // An activity's inflater brings that activity's context and theme, which layouts that read
        // theme attributes need to inflate.
        inflater = Robolectric.setupActivity(AlertDialogActivity.class).getLayoutInflater();
    }

    @Test
    public void everyBoundLayoutInflatesThroughItsBinding() {
        // A layout that lacks a view its binding declares, or holds it with another class, makes
        // inflate throw, which fails the test at that binding.
        for (Function<LayoutInflater, ViewBinding> inflate : BINDINGS) {
            // A non-null root proves the inflation finished and the binding was built around it.
            assertNotNull(inflate.apply(inflater).getRoot());
        }
    }

    @Test
    public void unboundLayoutsHoldTheViewsTheirCodeFinds() {
        // basexml is the shared screen frame: its root must be a RelativeLayout holding the
        // content frame, the toolbar row, its titles, the balance label and the back and menu
        // images.
        assertViews(com.norvalia.R.layout.basexml, RelativeLayout.class,
                R.id.activity_content, FrameLayout.class, R.id.hometool, LinearLayout.class,
                R.id.hometitle, TextView.class, R.id.title, TextView.class, R.id.homebal, TextView.class,
                R.id.back, ImageView.class, R.id.iv_menu, ImageView.class);
        // The root is checked only as a View, so any root class passes; the icon, message and OK
        // button are what the toast dialog reads.
        assertViews(com.norvalia.R.layout.dialog_toast, View.class,
                R.id.dialogIcon, ImageView.class, R.id.dialogMessage, TextView.class,
                R.id.dialogOkButton, Button.class);
        // The charge detail row must be rooted in a LinearLayout with its four amount and type
        // texts.
        assertViews(com.norvalia.R.layout.chgdetails_custom_row, LinearLayout.class,
                R.id.ll_root, LinearLayout.class, R.id.chgtype, TextView.class, R.id.subtype, TextView.class,
                R.id.maxamt, TextView.class, R.id.chgdamt, TextView.class);
        // The bill layout must hold the bill fields, the editable amounts, the checkbox list and
        // its button.
        assertViews(com.norvalia.R.layout.billavnue_layout, View.class,
                R.id.billername, TextView.class, R.id.customername, TextView.class,
                R.id.billdate, TextView.class, R.id.billperiod, TextView.class,
                R.id.billnumber, TextView.class, R.id.duedate, TextView.class,
                R.id.tvtotalamount, EditText.class, R.id.rvchekbox, RecyclerView.class,
                R.id.tvamountafterccf, TextView.class, R.id.etamountccf, EditText.class,
                R.id.button4, Button.class);
        // Each bill row carries one checkbox for picking an amount.
        assertViews(com.norvalia.R.layout.billavenue_row, View.class, R.id.chkamt, CheckBox.class);
        // With no pairs given, this layout is only checked to inflate.
        assertViews(com.norvalia.R.layout.aepssettlement_account, View.class);
        // The complaint dialog holds the library's own CustomSpinner, so that class must be
        // loadable for inflation to pass.
        assertViews(com.norvalia.R.layout.custom_complaint_dialog, View.class,
                R.id.trnno, TextView.class, R.id.mobileno, TextView.class,
                R.id.number_spinner, CustomSpinner.class, R.id.btnSubmit, Button.class);
        // The password and mobile number change layouts share the smspin and tv_lbl_sms ids, each
        // checked within its own layout.
        assertViews(R.layout.changepwd, View.class,
                R.id.oldpwd, EditText.class, R.id.newpwd, EditText.class, R.id.smspin, EditText.class,
                R.id.tv_lbl_sms, TextView.class, R.id.btn_pwd, Button.class);
        assertViews(R.layout.changemobno, View.class,
                R.id.oldmobno, EditText.class, R.id.newmobno, EditText.class, R.id.smspin, EditText.class,
                R.id.tv_lbl_sms, TextView.class, R.id.btn_changemobno, Button.class);
        // A bank row holds five texts: bank, account name and number, branch and IFSC.
        assertViews(R.layout.bank_list_row, View.class,
                R.id.b_name, TextView.class, R.id.ac_name, TextView.class, R.id.ac_number, TextView.class,
                R.id.branch, TextView.class, R.id.ifsc, TextView.class);
        // The two LinearLayouts act as the report and send buttons of that screen.
        assertViews(R.layout.cf_mt_home, View.class, R.id.llreport, LinearLayout.class, R.id.llsend, LinearLayout.class);
        assertViews(R.layout.cclist_raw, View.class, R.id.desc, TextView.class);
    }

    /** Inflates layout and checks its root class, then each (id, class) pair that follows. */
    private void assertViews(int layout, Class<?> rootClass, Object... idsAndClasses) {
        // A null parent inflates the full view tree but leaves the root without parent layout
        // params, which these checks do not read.
        View root = inflater.inflate(layout, null);
        // The layout's entry name prefixes every failure so it tells which layout broke.
        String name = root.getResources().getResourceEntryName(layout);
        // Fails when the root is of another class, for example a plain FrameLayout where
        // RelativeLayout is required.
        assertTrue(name, rootClass.isInstance(root));
        // Arguments come in id and class pairs, so i steps by two; basexml's 14 arguments give i =
        // 0, 2, ..., 12, and an odd count would index past the end.
        for (int i = 0; i < idsAndClasses.length; i += 2) {
            int id = (Integer) idsAndClasses[i];
            // findViewById searches the whole tree under the root and returns null when the id is
            // absent.
            View view = root.findViewById(id);
            // isInstance is false for null, so a missing view fails here too, with a message of
            // layout and id entry names, such as basexml: homebal.
            assertTrue(name + ": " + root.getResources().getResourceEntryName(id),
                    ((Class<?>) idsAndClasses[i + 1]).isInstance(view));
        }
    }
}
