/*
 * Wraps an inflated daily_registration layout whose root is a LinearLayout and exposes twenty-four
 * of its inner views as typed final fields. Both inflate methods build the tree from
 * R.layout.daily_registration and pass it to bind. bind looks up each required ID in a fixed order
 * and stops at the first one that is absent. The constructor is private, so bind is the only place
 * an instance is made, and every field is non-null once it succeeds.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class DailyRegistrationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the LinearLayout that bind
   * cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field matches one layout ID, named from the ID with the letter after each
   * underscore capitalised. So bankList comes from R.id.bankList and etWalletamount from
   * R.id.et_walletamount.
   */
  @NonNull
  public final AutoCompleteTextView bankList;

  @NonNull
  public final Button btnsubmit;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TableLayout cardTable2;

  @NonNull
  public final AppCompatCheckBox chkAgentConsent;

  @NonNull
  public final AppCompatCheckBox chkCustomerConsent;

  /**
   * The field is typed as CustomEditText rather than a platform widget. The element with ID
   * et_walletamount must therefore be that class or a subclass, or the assignment in bind fails
   * with ClassCastException.
   */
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
  public final Spinner serviceOption;

  @NonNull
  public final Spinner spTrntype;

  @NonNull
  public final TextView thousand;

  @NonNull
  public final TableRow trbankdetails;

  @NonNull
  public final TextView tvAdharno;

  @NonNull
  public final TextView tvMobileno;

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
   * Only bind calls this, after every lookup has returned non-null. Arguments must stay in the
   * same order as in the call in bind: most share the type TextView, so swapping two of them would
   * compile and quietly bind the wrong views.
   */
  private DailyRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView bankList, @NonNull Button btnsubmit,
      @NonNull Button buttonConfirm, @NonNull TableLayout cardTable2,
      @NonNull AppCompatCheckBox chkAgentConsent, @NonNull AppCompatCheckBox chkCustomerConsent,
      @NonNull CustomEditText etWalletamount, @NonNull TextView fivehundred,
      @NonNull TextView hundred, @NonNull LinearLayout llbank, @NonNull LinearLayout llcheckbox,
      @NonNull LinearLayout lltvamtref1, @NonNull LinearLayout lltvamtref2,
      @NonNull Spinner serviceOption, @NonNull Spinner spTrntype, @NonNull TextView thousand,
      @NonNull TableRow trbankdetails, @NonNull TextView tvAdharno, @NonNull TextView tvMobileno,
      @NonNull TextView txnaction, @NonNull TextView txnbank, @NonNull TextView txtFivethousand,
      @NonNull TextView txtThreethousand, @NonNull TextView txtTwothousand) {
    this.rootView = rootView;
    this.bankList = bankList;
    this.btnsubmit = btnsubmit;
    this.buttonConfirm = buttonConfirm;
    this.cardTable2 = cardTable2;
    this.chkAgentConsent = chkAgentConsent;
    this.chkCustomerConsent = chkCustomerConsent;
    this.etWalletamount = etWalletamount;
    this.fivehundred = fivehundred;
    this.hundred = hundred;
    this.llbank = llbank;
    this.llcheckbox = llcheckbox;
    this.lltvamtref1 = lltvamtref1;
    this.lltvamtref2 = lltvamtref2;
    this.serviceOption = serviceOption;
    this.spTrntype = spTrntype;
    this.thousand = thousand;
    this.trbankdetails = trbankdetails;
    this.tvAdharno = tvAdharno;
    this.tvMobileno = tvMobileno;
    this.txnaction = txnaction;
    this.txnbank = txnbank;
    this.txtFivethousand = txtFivethousand;
    this.txtThreethousand = txtThreethousand;
    this.txtTwothousand = txtTwothousand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is inflated with no parent to build layout parameters from and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done by hand below. That way the returned
    // root is the layout's own LinearLayout and never the parent, while a given parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.daily_registration, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the inflated tree, so a layout that lacks any required ID makes inflate throw
    // instead of returning.
    return bind(root);
  }

  @NonNull
  public static DailyRegistrationBinding bind(@NonNull View rootView) {
    // Set just before each search, so at a break it holds the ID of the view that was not found.
    int id;
    // Labeled block: any failed lookup breaks to the code after the block, while full success
    // returns from inside it. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.bankList;
      // findChildViewById searches the children of rootView and their descendants, but not
      // rootView itself. It returns null when no view carries the ID.
      AutoCompleteTextView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first gap. If bankList is found but btnsubmit
      // is not, id still holds R.id.btnsubmit at the break and only that name is reported, even
      // when later views are absent too.
      id = R.id.btnsubmit;
      Button btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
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

      id = R.id.serviceOption;
      Spinner serviceOption = ViewBindings.findChildViewById(rootView, id);
      if (serviceOption == null) {
        break missingId;
      }

      id = R.id.sp_trntype;
      Spinner spTrntype = ViewBindings.findChildViewById(rootView, id);
      if (spTrntype == null) {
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

      id = R.id.tv_adharno;
      TextView tvAdharno = ViewBindings.findChildViewById(rootView, id);
      if (tvAdharno == null) {
        break missingId;
      }

      id = R.id.tv_mobileno;
      TextView tvMobileno = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileno == null) {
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

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // here, after all lookups have passed.
      return new DailyRegistrationBinding((LinearLayout) rootView, bankList, btnsubmit,
          buttonConfirm, cardTable2, chkAgentConsent, chkCustomerConsent, etWalletamount, fivehundred,
          hundred, llbank, llcheckbox, lltvamtref1, lltvamtref2, serviceOption, spTrntype, thousand,
          trbankdetails, tvAdharno, tvMobileno, txnaction, txnbank, txtFivethousand, txtThreethousand,
          txtTwothousand);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the absent view. Reaching this line means the layout and this class disagree about
    // which IDs exist.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps callers from ever getting a binding that holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
