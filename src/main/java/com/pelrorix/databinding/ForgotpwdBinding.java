/*
 * Binds the six child views of the forgotpwd layout, rooted at a LinearLayout, to typed final
 * fields, three of them CustomEditText. Either inflate overload inflates the layout and hands it
 * to bind, which finds each view by id and throws, naming the first one missing, when any lookup
 * fails.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ForgotpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgot;

  @NonNull
  public final CustomEditText email;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblSmsPin;

  @NonNull
  public final CustomEditText mobileno;

  @NonNull
  public final CustomEditText smspin;

  /**
   * Private constructor reached only from bind once all six views are known to be non-null.
   */
  private ForgotpwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnForgot,
      @NonNull CustomEditText email, @NonNull TextView lblEmail, @NonNull TextView lblSmsPin,
      @NonNull CustomEditText mobileno, @NonNull CustomEditText smspin) {
    this.rootView = rootView;
    this.btnForgot = btnForgot;
    this.email = email;
    this.lblEmail = lblEmail;
    this.lblSmsPin = lblSmsPin;
    this.mobileno = mobileno;
    this.smspin = smspin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, not parent, so bind and the
    // LinearLayout cast see the right view.
    View root = inflater.inflate(R.layout.forgotpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotpwdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // Lookups run in a fixed order: if both email and smspin were missing, id would be left at
    // R.id.email and only email would be reported.
    missingId: {
      id = R.id.btn_forgot;
      Button btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.email;
      CustomEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.lbl_email;
      TextView lblEmail = ViewBindings.findChildViewById(rootView, id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lbl_sms_pin;
      TextView lblSmsPin = ViewBindings.findChildViewById(rootView, id);
      if (lblSmsPin == null) {
        break missingId;
      }

      id = R.id.mobileno;
      CustomEditText mobileno = ViewBindings.findChildViewById(rootView, id);
      if (mobileno == null) {
        break missingId;
      }

      id = R.id.smspin;
      CustomEditText smspin = ViewBindings.findChildViewById(rootView, id);
      if (smspin == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the layout's root element to
      // be a LinearLayout.
      return new ForgotpwdBinding((LinearLayout) rootView, btnForgot, email, lblEmail, lblSmsPin,
          mobileno, smspin);
    }
    // getResourceName turns the numeric id into a name such as com.pelrorix:id/smspin, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
