/*
 * Binds the views of the login_otp_layout layout, rooted at a LinearLayout, to final fields.
 * inflate builds R.layout.login_otp_layout and passes the root to bind. bind finds the four
 * children btnAccept, btnReject, otp and otpInputLayout by id. It throws NullPointerException
 * naming the first one that is absent.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.R;

public final class LoginOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  /**
   * Not looked up: bind casts the root to it, so it is the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout customdialog;

  @NonNull
  public final CustomEditText otp;

  @NonNull
  public final TextInputLayout otpInputLayout;

  private LoginOtpLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnReject, @NonNull LinearLayout customdialog, @NonNull CustomEditText otp,
      @NonNull TextInputLayout otpInputLayout) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.customdialog = customdialog;
    this.otp = otp;
    this.otpInputLayout = otpInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies the parent's layout params while letting
    // inflate return the layout root for bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.login_otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOtpLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id is taken by cast. A
      // root that is not a LinearLayout throws ClassCastException here, after btnAccept and
      // btnReject are found.
      LinearLayout customdialog = (LinearLayout) rootView;

      id = R.id.otp;
      CustomEditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otpInputLayout;
      TextInputLayout otpInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpInputLayout == null) {
        break missingId;
      }

      return new LoginOtpLayoutBinding((LinearLayout) rootView, btnAccept, btnReject, customdialog,
          otp, otpInputLayout);
    }
    // Reached only through a break, with id holding the missing view; for example, it is
    // R.id.otpInputLayout when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
