/*
 * Binds the views of the fn_aeps layout, whose root is a ScrollView, to typed final fields so
 * callers reach them without their own id lookups. Both inflate overloads inflate the layout and
 * pass the root to bind. bind looks up each of the twenty-four child views by id in a fixed order.
 * It then either builds the binding from them or throws, naming the first id it could not find.
 * The fields are final and set only by the private constructor, so each keeps pointing at the same
 * view for the binding's lifetime.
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

public final class FnAepsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; unlike the public fields, it is the root passed to
   * bind itself, not a view found under it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field from here on is filled from one lookup in bind and is never null, because
   * bind throws rather than build a binding with a view absent.
   */
  @NonNull
  public final AutoCompleteTextView bankList;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final TableLayout cardTable2;

  @NonNull
  public final AppCompatCheckBox chkAgentConsent;

  @NonNull
  public final AppCompatCheckBox chkCustomerConsent;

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
  public final Spinner spTrntype;

  @NonNull
  public final TextView thousand;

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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; each argument is stored unchanged in the field of the same name.
   */
  private FnAepsBinding(@NonNull ScrollView rootView, @NonNull AutoCompleteTextView bankList,
      @NonNull Button buttonConfirm, @NonNull TableLayout cardTable2,
      @NonNull AppCompatCheckBox chkAgentConsent, @NonNull AppCompatCheckBox chkCustomerConsent,
      @NonNull CustomEditText etMobile, @NonNull CustomEditText etUid,
      @NonNull CustomEditText etWalletamount, @NonNull TextView fivehundred,
      @NonNull TextView hundred, @NonNull LinearLayout llbank, @NonNull LinearLayout llcheckbox,
      @NonNull LinearLayout lltvamtref1, @NonNull LinearLayout lltvamtref2,
      @NonNull Button npaepsaddmoneyBtn, @NonNull Spinner serviceOption, @NonNull Spinner spTrntype,
      @NonNull TextView thousand, @NonNull TableRow trbankdetails, @NonNull TextView txnaction,
      @NonNull TextView txnbank, @NonNull TextView txtFivethousand,
      @NonNull TextView txtThreethousand, @NonNull TextView txtTwothousand) {
    this.rootView = rootView;
    this.bankList = bankList;
    this.buttonConfirm = buttonConfirm;
    this.cardTable2 = cardTable2;
    this.chkAgentConsent = chkAgentConsent;
    this.chkCustomerConsent = chkCustomerConsent;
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
    this.spTrntype = spTrntype;
    this.thousand = thousand;
    this.trbankdetails = trbankdetails;
    this.txnaction = txnaction;
    this.txnbank = txnbank;
    this.txtFivethousand = txtFivethousand;
    this.txtThreethousand = txtThreethousand;
    this.txtTwothousand = txtTwothousand;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FnAepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FnAepsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so inflate returns the layout's own root
    // rather than parent, which is what bind and the ScrollView cast need.
    View root = inflater.inflate(R.layout.fn_aeps, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FnAepsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Lookups run in this fixed order: if both et_uid and txnbank were absent, the block is left
    // at et_uid, id still holds R.id.et_uid, and only et_uid is named in the message.
    missingId: {
      id = R.id.bankList;
      // findChildViewById searches only beneath rootView, so the root itself is never matched even
      // if it carried the same id.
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

      // Reached only when all twenty-four lookups succeeded; the cast assumes the layout's root
      // element is a ScrollView.
      return new FnAepsBinding((ScrollView) rootView, bankList, buttonConfirm, cardTable2,
          chkAgentConsent, chkCustomerConsent, etMobile, etUid, etWalletamount, fivehundred,
          hundred, llbank, llcheckbox, lltvamtref1, lltvamtref2, npaepsaddmoneyBtn, serviceOption,
          spTrntype, thousand, trbankdetails, txnaction, txnbank, txtFivethousand,
          txtThreethousand, txtTwothousand);
    }
    // Turns the numeric id into its full resource name, for example
    // com.pelrorix:id/bankList, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a missing view always ends here, so callers cannot get a binding
    // with any field unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
