/*
 * Binds the views of the memberdebit layout, rooted at a RelativeLayout, to final fields: an
 * AutoCompleteTextView, a Button, two LinearLayouts, four CustomEditText inputs and seven
 * TextViews. inflate builds R.layout.memberdebit, attaches it to a parent when asked, and passes
 * the root to bind. bind searches beneath the root for fifteen ids in field order and throws
 * NullPointerException naming the first missing one. On success it casts the root and calls the
 * private constructor.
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

/**
 * The RelativeLayout root has no field of its own beyond rootView, so getRoot is the only handle
 * to it.
 */
public final class MemberdebitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final TextView lblReason;

  @NonNull
  public final TextView lblSmsPin;

  /**
   * reason, smspin, topupAmnt and voucherRemarks each require their id to resolve to a
   * CustomEditText; a view of another type throws ClassCastException where bind assigns it.
   */
  @NonNull
  public final CustomEditText reason;

  @NonNull
  public final CustomEditText smspin;

  @NonNull
  public final CustomEditText topupAmnt;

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
  public final CustomEditText voucherRemarks;

  /**
   * Stores the views without checks. bind passes them in this exact parameter order, so reordering
   * the parameters needs a matching change there.
   */
  private MemberdebitBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull Button button,
      @NonNull LinearLayout container1, @NonNull TextView lblReason, @NonNull TextView lblSmsPin,
      @NonNull CustomEditText reason, @NonNull CustomEditText smspin,
      @NonNull CustomEditText topupAmnt, @NonNull TextView topupBal1,
      @NonNull LinearLayout topupLayout2, @NonNull TextView topupMcode, @NonNull TextView topupMob,
      @NonNull TextView topupName, @NonNull TextView topupOutstanding,
      @NonNull CustomEditText voucherRemarks) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.button = button;
    this.container1 = container1;
    this.lblReason = lblReason;
    this.lblSmsPin = lblSmsPin;
    this.reason = reason;
    this.smspin = smspin;
    this.topupAmnt = topupAmnt;
    this.topupBal1 = topupBal1;
    this.topupLayout2 = topupLayout2;
    this.topupMcode = topupMcode;
    this.topupMob = topupMob;
    this.topupName = topupName;
    this.topupOutstanding = topupOutstanding;
    this.voucherRemarks = voucherRemarks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout the layout was inflated into, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static MemberdebitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberdebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.memberdebit, parent, false);
    // Attaching is done by hand afterwards, and with a null parent this throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the fifteen children of rootView in field order and constructs the binding. A missing id
   * stops the search and is thrown as a NullPointerException. A root that is not a RelativeLayout
   * throws ClassCastException at the final cast.
   */
  @NonNull
  public static MemberdebitBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Example: if autoCompleteTextView1 and button exist but container1 does not, id holds
      // R.id.container1 at the break and the remaining twelve ids are never searched.
      id = R.id.autoCompleteTextView1;
      AutoCompleteTextView autoCompleteTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.lbl_reason;
      TextView lblReason = ViewBindings.findChildViewById(rootView, id);
      if (lblReason == null) {
        break missingId;
      }

      id = R.id.lbl_sms_pin;
      TextView lblSmsPin = ViewBindings.findChildViewById(rootView, id);
      if (lblSmsPin == null) {
        break missingId;
      }

      id = R.id.reason;
      CustomEditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.smspin;
      CustomEditText smspin = ViewBindings.findChildViewById(rootView, id);
      if (smspin == null) {
        break missingId;
      }

      id = R.id.topup_amnt;
      CustomEditText topupAmnt = ViewBindings.findChildViewById(rootView, id);
      if (topupAmnt == null) {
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

      id = R.id.voucher_remarks;
      CustomEditText voucherRemarks = ViewBindings.findChildViewById(rootView, id);
      if (voucherRemarks == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null.
      return new MemberdebitBinding((RelativeLayout) rootView, autoCompleteTextView1, button,
          container1, lblReason, lblSmsPin, reason, smspin, topupAmnt, topupBal1, topupLayout2,
          topupMcode, topupMob, topupName, topupOutstanding, voucherRemarks);
    }
    // getResourceName turns the saved id into a package:type/entry string, so the message ends
    // with id/ and the missing entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
