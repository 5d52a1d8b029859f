/*
 * Gives typed access to the 24 child views of the fn_aadharpay layout, whose root is a ScrollView.
 * Among them are an AutoCompleteTextView, a Spinner, two AppCompatCheckBox consent boxes, three
 * CustomEditText inputs, two Buttons, a TableLayout and a TableRow, eight TextViews and five
 * LinearLayouts. inflate builds R.layout.fn_aadharpay without attaching it, attaches it by hand if
 * asked, then calls bind. bind looks the 24 ids up one by one and returns an instance only when
 * every one resolves; otherwise it throws a NullPointerException carrying the name of the first
 * missing id.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class FnAadharpayBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AutoCompleteTextView bankList;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TableLayout cardTable2;

  /**
   * Both consent boxes are typed AppCompatCheckBox, so the assignment in bind fails with a
   * ClassCastException if the layout declares an unrelated class under these ids.
   */
  @NonNull
  public final AppCompatCheckBox chkAgentConsent;

  @NonNull
  public final AppCompatCheckBox chkCustomerConsent;

  @NonNull
  public final LinearLayout detailslayout;

  /**
   * The three text inputs use CustomEditText from com.norvalia.customView. The layout must declare
   * that class or a subclass under et_mobile, et_uid and et_walletamount for bind to succeed.
   */
  @NonNull
  public final CustomEditText etMobile;

  @NonNull
  public final CustomEditText etUid;

  @NonNull
  public final CustomEditText etWalletamount;

  @NonNull
  public final TextView fivehundred;

  @NonNull
  public final TextView hundred;

  @NonNull
  public final LinearLayout llbank;

  @NonNull
  public final LinearLayout llcheckbox;

  @NonNull
  public final LinearLayout lltvamtref1;

  @NonNull
  public final LinearLayout lltvamtref2;

  @NonNull
  public final Button npaepsaddmoneyBtn;

  @NonNull
  public final Spinner serviceOption;

  @NonNull
  public final TextView thousand;

  /**
   * bind finds this TableRow by its own id, independently of cardTable2, so both ids must exist in
   * the layout.
   */
  @NonNull
  public final TableRow trbankdetails;

  @NonNull
  public final TextView txnaction;

  @NonNull
  public final TextView txnbank;

  @NonNull
  public final TextView txtFivethousand;

  @NonNull
  public final TextView txtThreethousand;

  @NonNull
  public final TextView txtTwothousand;

  /**
   * Private, with 25 parameters filled positionally from bind. Eight TextViews and five
   * LinearLayouts share types, so the argument order must match the parameter order or views would
   * land in the wrong fields without any error.
   */
  private FnAadharpayBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView bankList, @NonNull Button buttonConfirm,
      @NonNull TableLayout cardTable2, @NonNull AppCompatCheckBox chkAgentConsent,
      @NonNull AppCompatCheckBox chkCustomerConsent, @NonNull LinearLayout detailslayout,
      @NonNull CustomEditText etMobile, @NonNull CustomEditText etUid,
      @NonNull CustomEditText etWalletamount, @NonNull TextView fivehundred,
      @NonNull TextView hundred, @NonNull LinearLayout llbank, @NonNull LinearLayout llcheckbox,
      @NonNull LinearLayout lltvamtref1, @NonNull LinearLayout lltvamtref2,
      @NonNull Button npaepsaddmoneyBtn, @NonNull Spinner serviceOption,
      @NonNull TextView thousand, @NonNull TableRow trbankdetails, @NonNull TextView txnaction,
      @NonNull TextView txnbank, @NonNull TextView txtFivethousand,
      @NonNull TextView txtThreethousand, @NonNull TextView txtTwothousand) {
    this.rootView = rootView;
    this.bankList = bankList;
    this.buttonConfirm = buttonConfirm;
    this.cardTable2 = cardTable2;
    this.chkAgentConsent = chkAgentConsent;
    this.chkCustomerConsent = chkCustomerConsent;
    this.detailslayout = detailslayout;
    this.etMobile = etMobile;
    this.etUid = etUid;
    this.etWalletamount = etWalletamount;
    this.fivehundred = fivehundred;
    this.hundred = hundred;
    this.llbank = llbank;
    this.llcheckbox = llcheckbox;
    this.lltvamtref1 = lltvamtref1;
    this.lltvamtref2 = lltvamtref2;
    this.npaepsaddmoneyBtn = npaepsaddmoneyBtn;
    this.serviceOption = serviceOption;
    this.thousand = thousand;
    this.trbankdetails = trbankdetails;
    this.txnaction = txnaction;
    this.txnbank = txnbank;
    this.txtFivethousand = txtFivethousand;
    this.txtThreethousand = txtThreethousand;
    this.txtTwothousand = txtTwothousand;
  }

  /**
   * Returns the root typed as ScrollView, narrowing the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FnAadharpayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FnAadharpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the ScrollView root; with true the inflater would return the
    // parent, and the cast in bind would then target the wrong view.
    View root = inflater.inflate(R.layout.fn_aadharpay, parent, false);
    // Attaching happens only after inflation, and a null parent with attachToParent set to true
    // would fail on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FnAadharpayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each step stores the id before searching, so a break leaves id naming the view that was
      // not found. With 24 lookups in field order, a layout lacking both hundred and thousand
      // reports hundred.
      id = R.id.bankList;
      AutoCompleteTextView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.cardTable2;
      TableLayout cardTable2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTable2 == null) {
        break missingId;
      }

      id = R.id.chkAgentConsent;
      AppCompatCheckBox chkAgentConsent = ViewBindings.findChildViewById(rootView, id);
      if (chkAgentConsent == null) {
        break missingId;
      }

      id = R.id.chkCustomerConsent;
      AppCompatCheckBox chkCustomerConsent = ViewBindings.findChildViewById(rootView, id);
      if (chkCustomerConsent == null) {
        break missingId;
      }

      id = R.id.detailslayout;
      LinearLayout detailslayout = ViewBindings.findChildViewById(rootView, id);
      if (detailslayout == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      CustomEditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_uid;
      CustomEditText etUid = ViewBindings.findChildViewById(rootView, id);
      if (etUid == null) {
        break missingId;
      }

      id = R.id.et_walletamount;
      CustomEditText etWalletamount = ViewBindings.findChildViewById(rootView, id);
      if (etWalletamount == null) {
        break missingId;
      }

      id = R.id.fivehundred;
      TextView fivehundred = ViewBindings.findChildViewById(rootView, id);
      if (fivehundred == null) {
        break missingId;
      }

      id = R.id.hundred;
      TextView hundred = ViewBindings.findChildViewById(rootView, id);
      if (hundred == null) {
        break missingId;
      }

      id = R.id.llbank;
      LinearLayout llbank = ViewBindings.findChildViewById(rootView, id);
      if (llbank == null) {
        break missingId;
      }

      id = R.id.llcheckbox;
      LinearLayout llcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (llcheckbox == null) {
        break missingId;
      }

      id = R.id.lltvamtref1;
      LinearLayout lltvamtref1 = ViewBindings.findChildViewById(rootView, id);
      if (lltvamtref1 == null) {
        break missingId;
      }

      id = R.id.lltvamtref2;
      LinearLayout lltvamtref2 = ViewBindings.findChildViewById(rootView, id);
      if (lltvamtref2 == null) {
        break missingId;
      }

      // The lookup uses the id npaepsaddmoney_btn, not the field name, so the layout id must match
      // this spelling.
      id = R.id.npaepsaddmoney_btn;
      Button npaepsaddmoneyBtn = ViewBindings.findChildViewById(rootView, id);
      if (npaepsaddmoneyBtn == null) {
        break missingId;
      }

      id = R.id.serviceOption;
      Spinner serviceOption = ViewBindings.findChildViewById(rootView, id);
      if (serviceOption == null) {
        break missingId;
      }

      id = R.id.thousand;
      TextView thousand = ViewBindings.findChildViewById(rootView, id);
      if (thousand == null) {
        break missingId;
      }

      id = R.id.trbankdetails;
      TableRow trbankdetails = ViewBindings.findChildViewById(rootView, id);
      if (trbankdetails == null) {
        break missingId;
      }

      id = R.id.txnaction;
      TextView txnaction = ViewBindings.findChildViewById(rootView, id);
      if (txnaction == null) {
        break missingId;
      }

      id = R.id.txnbank;
      TextView txnbank = ViewBindings.findChildViewById(rootView, id);
      if (txnbank == null) {
        break missingId;
      }

      id = R.id.txt_fivethousand;
      TextView txtFivethousand = ViewBindings.findChildViewById(rootView, id);
      if (txtFivethousand == null) {
        break missingId;
      }

      id = R.id.txt_threethousand;
      TextView txtThreethousand = ViewBindings.findChildViewById(rootView, id);
      if (txtThreethousand == null) {
        break missingId;
      }

      id = R.id.txt_twothousand;
      TextView txtTwothousand = ViewBindings.findChildViewById(rootView, id);
      if (txtTwothousand == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null, and the root cast needs the top view
      // of fn_aadharpay to be a ScrollView.
      return new FnAadharpayBinding((ScrollView) rootView, bankList, buttonConfirm, cardTable2,
          chkAgentConsent, chkCustomerConsent, detailslayout, etMobile, etUid, etWalletamount,
          fivehundred, hundred, llbank, llcheckbox, lltvamtref1, lltvamtref2, npaepsaddmoneyBtn,
          serviceOption, thousand, trbankdetails, txnaction, txnbank, txtFivethousand,
          txtThreethousand, txtTwothousand);
    }
    // getResourceName resolves the int id against the root's resources into text such as
    // ...:id/et_uid, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
