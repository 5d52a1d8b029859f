/*
 * Binds the voucher_custom_row view tree, rooted at a RelativeLayout, to typed fields for its text
 * views, ImageView and TableLayout. Both inflate overloads delegate to bind, which checks the
 * eight required children in a fixed order and throws with the name of the first missing id, so a
 * returned instance never has an unset field.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class VoucherCustomRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageView cancelVoucher;

  @NonNull
  public final TableLayout cardTable2;

  @NonNull
  public final TextView firmname;

  @NonNull
  public final TextView refNo;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView vdate;

  @NonNull
  public final TextView voucherNo;

  private VoucherCustomRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull ImageView cancelVoucher, @NonNull TableLayout cardTable2,
      @NonNull TextView firmname, @NonNull TextView refNo, @NonNull TextView remarks,
      @NonNull TextView vdate, @NonNull TextView voucherNo) {
    this.rootView = rootView;
    this.amount = amount;
    this.cancelVoucher = cancelVoucher;
    this.cardTable2 = cardTable2;
    this.firmname = firmname;
    this.refNo = refNo;
    this.remarks = remarks;
    this.vdate = vdate;
    this.voucherNo = voucherNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoucherCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoucherCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent only for its layout params and attached manually below;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.voucher_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoucherCustomRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and breaks out at the first null, leaving id on the
    // absent view; if both refNo and vdate are missing, refNo is the one reported.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cancel_voucher;
      ImageView cancelVoucher = ViewBindings.findChildViewById(rootView, id);
      if (cancelVoucher == null) {
        break missingId;
      }

      id = R.id.cardTable2;
      TableLayout cardTable2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTable2 == null) {
        break missingId;
      }

      id = R.id.firmname;
      TextView firmname = ViewBindings.findChildViewById(rootView, id);
      if (firmname == null) {
        break missingId;
      }

      id = R.id.refNo;
      TextView refNo = ViewBindings.findChildViewById(rootView, id);
      if (refNo == null) {
        break missingId;
      }

      id = R.id.remarks;
      // In this layout the remarks id must belong to a TextView; a view of another type under that
      // id fails the implicit cast with ClassCastException.
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.vdate;
      TextView vdate = ViewBindings.findChildViewById(rootView, id);
      if (vdate == null) {
        break missingId;
      }

      id = R.id.voucherNo;
      TextView voucherNo = ViewBindings.findChildViewById(rootView, id);
      if (voucherNo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, checked by this cast only after all eight children are
      // found.
      return new VoucherCustomRowBinding((RelativeLayout) rootView, amount, cancelVoucher,
          cardTable2, firmname, refNo, remarks, vdate, voucherNo);
    }
    // Turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
