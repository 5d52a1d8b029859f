/*
 * Wraps the views of the topuptransfer layout in one object, so callers reach each widget through
 * a typed final field instead of repeated id lookups. Both inflate overloads build the view tree
 * from R.layout.topuptransfer and hand its root to bind. bind finds fourteen required children by
 * id in a fixed order and passes them, with the RelativeLayout root, to the private constructor.
 * If any child is absent, bind stops at the first missing one and throws NullPointerException
 * naming its resource entry, so a returned binding has no null field.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class TopuptransferBinding implements ViewBinding {
  /**
   * The view bind was called with, cast to RelativeLayout; getRoot returns this same object, so it
   * is the view to display or add to a container.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is a descendant of rootView found by its layout id in bind. The fields
   * are final and assigned once in the constructor, so each keeps pointing at the same widget for
   * the binding's lifetime.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final AppCompatCheckBox generateVoucher;

  @NonNull
  public final TextView lblSmsPin;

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
   * Private, so the only way to get an instance is through bind, directly or via inflate, and bind
   * calls it only after every argument was found non-null.
   */
  private TopuptransferBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull Button button,
      @NonNull LinearLayout container1, @NonNull AppCompatCheckBox generateVoucher,
      @NonNull TextView lblSmsPin, @NonNull CustomEditText smspin,
      @NonNull CustomEditText topupAmnt, @NonNull TextView topupBal1,
      @NonNull LinearLayout topupLayout2, @NonNull TextView topupMcode, @NonNull TextView topupMob,
      @NonNull TextView topupName, @NonNull TextView topupOutstanding,
      @NonNull CustomEditText voucherRemarks) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.button = button;
    this.container1 = container1;
    this.generateVoucher = generateVoucher;
    this.lblSmsPin = lblSmsPin;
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

  /**
   * Returns the RelativeLayout captured in bind, narrowing the View type declared by ViewBinding
   * so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must add getRoot() somewhere itself.
   */
  @NonNull
  public static TopuptransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopuptransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true. With true, LayoutInflater
    // would return the parent instead of the new root, and bind needs the layout's own root. The
    // parent is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.topuptransfer, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent fails here with
    // NullPointerException, so callers asking for attachment must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws only after the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Public, so it also works on a root inflated elsewhere; both inflate overloads end here too.
   */
  @NonNull
  public static TopuptransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path, with id
    // still holding the id that failed. Reaching the return at the end of the block means every
    // lookup succeeded.
    missingId: {
      // ViewBindings.findChildViewById searches only below the root and returns null rather than
      // throwing when nothing matches. Lookups run in this order, so if several ids are missing,
      // only the first one here is reported.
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

      id = R.id.generate_voucher;
      AppCompatCheckBox generateVoucher = ViewBindings.findChildViewById(rootView, id);
      if (generateVoucher == null) {
        break missingId;
      }

      id = R.id.lbl_sms_pin;
      TextView lblSmsPin = ViewBindings.findChildViewById(rootView, id);
      if (lblSmsPin == null) {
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

      // The cast succeeds only if the layout's root element is a RelativeLayout; otherwise it
      // throws ClassCastException after all lookups have succeeded.
      return new TopuptransferBinding((RelativeLayout) rootView, autoCompleteTextView1, button,
          container1, generateVoucher, lblSmsPin, smspin, topupAmnt, topupBal1, topupLayout2,
          topupMcode, topupMob, topupName, topupOutstanding, voucherRemarks);
    }
    // Turns the numeric id into its full resource name, so the message names the layout entry
    // rather than a number. For example, a missing topup_amnt gives a name ending in
    // ':id/topup_amnt'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
