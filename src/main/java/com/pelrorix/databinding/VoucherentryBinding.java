/*
 * Binds the voucherentry view tree, rooted at a RelativeLayout, to typed fields for its
 * auto-complete box, three CustomEditText inputs, a button, two LinearLayouts and nine TextViews.
 * Callers get an instance from either inflate overload or from bind on an existing view; bind
 * requires all sixteen children and throws naming the first missing id in its fixed order.
 * References are final and set once in the private constructor, so a binding always describes the
 * tree it was built from.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class VoucherentryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final CustomEditText refno;

  @NonNull
  public final TextView removeVoucher;

  @NonNull
  public final TextView setVoucherdate;

  @NonNull
  public final TextView topupBal1;

  @NonNull
  public final LinearLayout topupLayout2;

  @NonNull
  public final TextView topupMcode;

  @NonNull
  public final TextView topupMob;

  @NonNull
  public final TextView topupName;

  @NonNull
  public final TextView topupOutstanding;

  @NonNull
  public final TextView tvLblFirm;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final CustomEditText voucherAmount;

  @NonNull
  public final Button voucherButton;

  @NonNull
  public final CustomEditText voucherRemarks;

  /**
   * Most parameters share the TextView or CustomEditText type, so a swapped pair in bind's call
   * would compile and bind the wrong views; keep the argument order aligned with this list.
   */
  private VoucherentryBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull LinearLayout container1,
      @NonNull CustomEditText refno, @NonNull TextView removeVoucher,
      @NonNull TextView setVoucherdate, @NonNull TextView topupBal1,
      @NonNull LinearLayout topupLayout2, @NonNull TextView topupMcode, @NonNull TextView topupMob,
      @NonNull TextView topupName, @NonNull TextView topupOutstanding, @NonNull TextView tvLblFirm,
      @NonNull TextView txtBal, @NonNull CustomEditText voucherAmount,
      @NonNull Button voucherButton, @NonNull CustomEditText voucherRemarks) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.container1 = container1;
    this.refno = refno;
    this.removeVoucher = removeVoucher;
    this.setVoucherdate = setVoucherdate;
    this.topupBal1 = topupBal1;
    this.topupLayout2 = topupLayout2;
    this.topupMcode = topupMcode;
    this.topupMob = topupMob;
    this.topupName = topupName;
    this.topupOutstanding = topupOutstanding;
    this.tvLblFirm = tvLblFirm;
    this.txtBal = txtBal;
    this.voucherAmount = voucherAmount;
    this.voucherButton = voucherButton;
    this.voucherRemarks = voucherRemarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: nothing is attached, and the caller places getRoot() itself.
   */
  @NonNull
  public static VoucherentryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherentryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root parent-based layout params while attachment is always deferred
    // to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.voucherentry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherentryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup and the block is left by labeled break on the first null, so
    // at the throw id names the absent view. Order matters only for reporting: if topup_name and
    // voucher_button are both absent, topup_name is named.
    missingId: {
      id = R.id.autoCompleteTextView1;
      // The generic lookup casts to the declared type at this assignment, so a view with this id
      // of another class throws ClassCastException instead of being reported as missing.
      AutoCompleteTextView autoCompleteTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.refno;
      // CustomEditText is the expected class for refno, voucher_amount and voucher_remarks; a
      // plain EditText under any of these ids would fail the same implicit cast.
      CustomEditText refno = ViewBindings.findChildViewById(rootView, id);
      if (refno == null) {
        break missingId;
      }

      id = R.id.removeVoucher;
      TextView removeVoucher = ViewBindings.findChildViewById(rootView, id);
      if (removeVoucher == null) {
        break missingId;
      }

      id = R.id.setVoucherdate;
      TextView setVoucherdate = ViewBindings.findChildViewById(rootView, id);
      if (setVoucherdate == null) {
        break missingId;
      }

      id = R.id.topup_bal1;
      TextView topupBal1 = ViewBindings.findChildViewById(rootView, id);
      if (topupBal1 == null) {
        break missingId;
      }

      id = R.id.topup_layout2;
      LinearLayout topupLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (topupLayout2 == null) {
        break missingId;
      }

      id = R.id.topup_mcode;
      TextView topupMcode = ViewBindings.findChildViewById(rootView, id);
      if (topupMcode == null) {
        break missingId;
      }

      id = R.id.topup_mob;
      TextView topupMob = ViewBindings.findChildViewById(rootView, id);
      if (topupMob == null) {
        break missingId;
      }

      id = R.id.topup_name;
      TextView topupName = ViewBindings.findChildViewById(rootView, id);
      if (topupName == null) {
        break missingId;
      }

      id = R.id.topup_outstanding;
      TextView topupOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (topupOutstanding == null) {
        break missingId;
      }

      id = R.id.tv_lbl_firm;
      TextView tvLblFirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFirm == null) {
        break missingId;
      }

      id = R.id.txt_bal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.voucher_amount;
      CustomEditText voucherAmount = ViewBindings.findChildViewById(rootView, id);
      if (voucherAmount == null) {
        break missingId;
      }

      id = R.id.voucher_button;
      Button voucherButton = ViewBindings.findChildViewById(rootView, id);
      if (voucherButton == null) {
        break missingId;
      }

      id = R.id.voucher_remarks;
      CustomEditText voucherRemarks = ViewBindings.findChildViewById(rootView, id);
      if (voucherRemarks == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast then requires the root to be a
      // RelativeLayout.
      return new VoucherentryBinding((RelativeLayout) rootView, autoCompleteTextView1, container1,
          refno, removeVoucher, setVoucherdate, topupBal1, topupLayout2, topupMcode, topupMob,
          topupName, topupOutstanding, tvLblFirm, txtBal, voucherAmount, voucherButton,
          voucherRemarks);
    }
    // The resource name, not the raw integer, goes into the message so the failing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
