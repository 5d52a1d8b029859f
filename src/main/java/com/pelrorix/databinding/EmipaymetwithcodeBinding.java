/*
 * Binds the Button and CustomEditText of the emipaymetwithcode layout under a LinearLayout root.
 * Inflation ends in bind, which requires both ids, checking pay before paymentcode. It throws a
 * NullPointerException naming the first one it cannot find.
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
import com.pelrorix.R;

public final class EmipaymetwithcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pay;

  @NonNull
  public final CustomEditText paymentcode;

  private EmipaymetwithcodeBinding(@NonNull LinearLayout rootView, @NonNull Button pay,
      @NonNull CustomEditText paymentcode) {
    this.rootView = rootView;
    this.pay = pay;
    this.paymentcode = paymentcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmipaymetwithcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmipaymetwithcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the new root while giving
    // it parent's layout params. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.emipaymetwithcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmipaymetwithcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pay;
      Button pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.paymentcode;
      // A view with this id that is not a CustomEditText fails with ClassCastException on
      // assignment, not with the missing-view exception below.
      CustomEditText paymentcode = ViewBindings.findChildViewById(rootView, id);
      if (paymentcode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new EmipaymetwithcodeBinding((LinearLayout) rootView, pay, paymentcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
