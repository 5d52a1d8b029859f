/*
 * Holds typed references to the views of the activity_pgonline_topup layout, whose root is a
 * LinearLayout: an amount field with its TextInputLayout, two buttons, a RelativeLayout and
 * RecyclerView, and nine switches. Callers either call inflate, which builds the layout and hands
 * its root to bind, or call bind on a view they already inflated. bind looks up each required
 * child by ID in a fixed order. It returns a fully populated binding, or throws on the first
 * absent view, so every public field of a returned instance is non-null. Fields are final and set
 * once in the private constructor.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.R;

public final class ActivityPgonlineTopupBinding implements ViewBinding {
  /**
   * The inflated tree's top view, returned by getRoot; it is the same object that was handed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText amountEt;

  @NonNull
  public final TextInputLayout amountTil;

  @NonNull
  public final Button btnAddItem;

  @NonNull
  public final Button payNowButton;

  @NonNull
  public final RelativeLayout rlReviewOrder;

  @NonNull
  public final RecyclerView rvReviewOrder;

  @NonNull
  public final SwitchCompat switchAutoApprove;

  @NonNull
  public final SwitchCompat switchAutoSelectOtp;

  @NonNull
  public final SwitchCompat switchDiableCBDialog;

  @NonNull
  public final SwitchCompat switchDiableUiDialog;

  @NonNull
  public final SwitchCompat switchEnableReviewOrder;

  @NonNull
  public final SwitchCompat switchHideCbToolBar;

  @NonNull
  public final SwitchCompat switchShowGooglePay;

  @NonNull
  public final SwitchCompat switchShowPaytm;

  @NonNull
  public final SwitchCompat switchShowPhonePe;

  /**
   * Only bind calls this, after it has null-checked every child, so the constructor does no
   * checking of its own.
   */
  private ActivityPgonlineTopupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText amountEt, @NonNull TextInputLayout amountTil,
      @NonNull Button btnAddItem, @NonNull Button payNowButton,
      @NonNull RelativeLayout rlReviewOrder, @NonNull RecyclerView rvReviewOrder,
      @NonNull SwitchCompat switchAutoApprove, @NonNull SwitchCompat switchAutoSelectOtp,
      @NonNull SwitchCompat switchDiableCBDialog, @NonNull SwitchCompat switchDiableUiDialog,
      @NonNull SwitchCompat switchEnableReviewOrder, @NonNull SwitchCompat switchHideCbToolBar,
      @NonNull SwitchCompat switchShowGooglePay, @NonNull SwitchCompat switchShowPaytm,
      @NonNull SwitchCompat switchShowPhonePe) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.amountTil = amountTil;
    this.btnAddItem = btnAddItem;
    this.payNowButton = payNowButton;
    this.rlReviewOrder = rlReviewOrder;
    this.rvReviewOrder = rvReviewOrder;
    this.switchAutoApprove = switchAutoApprove;
    this.switchAutoSelectOtp = switchAutoSelectOtp;
    this.switchDiableCBDialog = switchDiableCBDialog;
    this.switchDiableUiDialog = switchDiableUiDialog;
    this.switchEnableReviewOrder = switchEnableReviewOrder;
    this.switchHideCbToolBar = switchHideCbToolBar;
    this.switchShowGooglePay = switchShowGooglePay;
    this.switchShowPaytm = switchShowPaytm;
    this.switchShowPhonePe = switchShowPhonePe;
  }

  /**
   * Returns the root narrowed to LinearLayout, which Java's covariant return types allow in place
   * of the plain View the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPgonlineTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPgonlineTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent is still supplied
    // so the inflater can build layout parameters for the root. Attaching is done separately below
    // so that inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_pgonline_topup, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPgonlineTopupBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it. id is
    // assigned before each lookup, so on a break it still holds the ID that was not found.
    missingId: {
      id = R.id.amount_et;
      // findChildViewById searches the views below rootView for this ID and returns null when none
      // matches.
      CustomEditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      // Lookups run in the written order: if both amount_til and pay_now_button were absent, the
      // break at amount_til fires first and only that ID is reported.
      id = R.id.amount_til;
      TextInputLayout amountTil = ViewBindings.findChildViewById(rootView, id);
      if (amountTil == null) {
        break missingId;
      }

      id = R.id.btnAddItem;
      Button btnAddItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      Button payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.rlReviewOrder;
      RelativeLayout rlReviewOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlReviewOrder == null) {
        break missingId;
      }

      id = R.id.rvReviewOrder;
      RecyclerView rvReviewOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvReviewOrder == null) {
        break missingId;
      }

      id = R.id.switchAutoApprove;
      SwitchCompat switchAutoApprove = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoApprove == null) {
        break missingId;
      }

      id = R.id.switchAutoSelectOtp;
      SwitchCompat switchAutoSelectOtp = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoSelectOtp == null) {
        break missingId;
      }

      id = R.id.switchDiableCBDialog;
      SwitchCompat switchDiableCBDialog = ViewBindings.findChildViewById(rootView, id);
      if (switchDiableCBDialog == null) {
        break missingId;
      }

      id = R.id.switchDiableUiDialog;
      SwitchCompat switchDiableUiDialog = ViewBindings.findChildViewById(rootView, id);
      if (switchDiableUiDialog == null) {
        break missingId;
      }

      id = R.id.switchEnableReviewOrder;
      SwitchCompat switchEnableReviewOrder = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableReviewOrder == null) {
        break missingId;
      }

      id = R.id.switchHideCbToolBar;
      SwitchCompat switchHideCbToolBar = ViewBindings.findChildViewById(rootView, id);
      if (switchHideCbToolBar == null) {
        break missingId;
      }

      id = R.id.switchShowGooglePay;
      SwitchCompat switchShowGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (switchShowGooglePay == null) {
        break missingId;
      }

      id = R.id.switchShowPaytm;
      SwitchCompat switchShowPaytm = ViewBindings.findChildViewById(rootView, id);
      if (switchShowPaytm == null) {
        break missingId;
      }

      id = R.id.switchShowPhonePe;
      SwitchCompat switchShowPhonePe = ViewBindings.findChildViewById(rootView, id);
      if (switchShowPhonePe == null) {
        break missingId;
      }

      // Reached only when all fifteen child lookups succeeded. The cast requires the layout's root
      // to be a LinearLayout; otherwise it throws ClassCastException.
      return new ActivityPgonlineTopupBinding((LinearLayout) rootView, amountEt, amountTil,
          btnAddItem, payNowButton, rlReviewOrder, rvReviewOrder, switchAutoApprove,
          switchAutoSelectOtp, switchDiableCBDialog, switchDiableUiDialog, switchEnableReviewOrder,
          switchHideCbToolBar, switchShowGooglePay, switchShowPaytm, switchShowPhonePe);
    }
    // getResourceName turns the numeric ID into its full resource name so the message is readable;
    // for example, it ends in id/amount_til when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
