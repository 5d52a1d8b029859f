/*
 * Binds the activity_mpos layout to six typed child views under a LinearLayout root: three
 * CustomEditText entries, a Button, a Spinner and a TextView. inflate creates the view tree and
 * hands it to bind. bind can also take a root inflated elsewhere, and either way it checks every
 * child before the private constructor stores them.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivityMposBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields edtCashbacckamount and etMamount come from the IDs edt_cashbacckamount and
   * et_mamount. IDs such as ip_port and spn_payment_mode also appear in activity_main_mpos, but
   * bind searches only below the given root, so the two layouts do not clash.
   */
  @NonNull
  public final CustomEditText edtCashbacckamount;

  @NonNull
  public final CustomEditText etMamount;

  @NonNull
  public final CustomEditText ipPort;

  @NonNull
  public final Button samplePrinter;

  @NonNull
  public final Spinner spnPaymentMode;

  @NonNull
  public final TextView textpayment;

  private ActivityMposBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText edtCashbacckamount, @NonNull CustomEditText etMamount,
      @NonNull CustomEditText ipPort, @NonNull Button samplePrinter,
      @NonNull Spinner spnPaymentMode, @NonNull TextView textpayment) {
    this.rootView = rootView;
    this.edtCashbacckamount = edtCashbacckamount;
    this.etMamount = etMamount;
    this.ipPort = ipPort;
    this.samplePrinter = samplePrinter;
    this.spnPaymentMode = spnPaymentMode;
    this.textpayment = textpayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMposBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; attachment happens in the branch below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mpos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMposBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The ID order here decides which view is named when several are missing;
      // edt_cashbacckamount comes first, so it is reported ahead of all others.
      id = R.id.edt_cashbacckamount;
      CustomEditText edtCashbacckamount = ViewBindings.findChildViewById(rootView, id);
      if (edtCashbacckamount == null) {
        break missingId;
      }

      id = R.id.et_mamount;
      CustomEditText etMamount = ViewBindings.findChildViewById(rootView, id);
      if (etMamount == null) {
        break missingId;
      }

      id = R.id.ip_port;
      CustomEditText ipPort = ViewBindings.findChildViewById(rootView, id);
      if (ipPort == null) {
        break missingId;
      }

      id = R.id.samplePrinter;
      Button samplePrinter = ViewBindings.findChildViewById(rootView, id);
      if (samplePrinter == null) {
        break missingId;
      }

      id = R.id.spn_payment_mode;
      Spinner spnPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (spnPaymentMode == null) {
        break missingId;
      }

      id = R.id.textpayment;
      TextView textpayment = ViewBindings.findChildViewById(rootView, id);
      if (textpayment == null) {
        break missingId;
      }

      // Argument order must match the constructor: ipPort, edtCashbacckamount and etMamount share
      // one type, so a swap compiles but binds the wrong views.
      return new ActivityMposBinding((LinearLayout) rootView, edtCashbacckamount, etMamount,
          ipPort, samplePrinter, spnPaymentMode, textpayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
