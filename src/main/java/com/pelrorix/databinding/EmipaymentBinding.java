/*
 * Holds the Spinner and TextView of the emipayment layout under a LinearLayout root. bind checks
 * the spinner id first, then the text view id, and throws naming whichever is first absent.
 * Otherwise it casts the root and builds the binding.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class EmipaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner emiBanksSpinner;

  @NonNull
  public final TextView txtBankMinimum;

  private EmipaymentBinding(@NonNull LinearLayout rootView, @NonNull Spinner emiBanksSpinner,
      @NonNull TextView txtBankMinimum) {
    this.rootView = rootView;
    this.emiBanksSpinner = emiBanksSpinner;
    this.txtBankMinimum = txtBankMinimum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmipaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmipaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params without attaching, so the inflated root rather than parent is
    // returned and bound. Attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.emipayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmipaymentBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only emi_banks_spinner is reported, because the first null lookup
    // breaks out before txtBankMinimum's id is assigned.
    missingId: {
      id = R.id.emi_banks_spinner;
      Spinner emiBanksSpinner = ViewBindings.findChildViewById(rootView, id);
      if (emiBanksSpinner == null) {
        break missingId;
      }

      id = R.id.txtBankMinimum;
      TextView txtBankMinimum = ViewBindings.findChildViewById(rootView, id);
      if (txtBankMinimum == null) {
        break missingId;
      }

      return new EmipaymentBinding((LinearLayout) rootView, emiBanksSpinner, txtBankMinimum);
    }
    // The resource name of the failed id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
