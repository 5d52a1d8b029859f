/*
 * Gives typed access to the views of its layout: a Button, a RecyclerView, two CustomEditText
 * fields and a Spinner under a LinearLayout root. inflate creates the view tree and hands it to
 * bind. bind looks up the five children in a fixed order, stopping at the first absent one and
 * throwing with its resource name; otherwise it passes all of them to the private constructor.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class NewCashfreePgActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonpayment;

  /**
   * Only the RecyclerView itself is bound; no adapter is set here, so it shows no items until a
   * caller attaches one.
   */
  @NonNull
  public final RecyclerView chargesRecyclerView;

  @NonNull
  public final CustomEditText edtCustomermobile;

  @NonNull
  public final CustomEditText edtamount;

  @NonNull
  public final Spinner spPaymentmode;

  private NewCashfreePgActivityBinding(@NonNull LinearLayout rootView, @NonNull Button buttonpayment,
      @NonNull RecyclerView chargesRecyclerView, @NonNull CustomEditText edtCustomermobile,
      @NonNull CustomEditText edtamount, @NonNull Spinner spPaymentmode) {
    this.rootView = rootView;
    this.buttonpayment = buttonpayment;
    this.chargesRecyclerView = chargesRecyclerView;
    this.edtCustomermobile = edtCustomermobile;
    this.edtamount = edtamount;
    this.spPaymentmode = spPaymentmode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCashfreePgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a container to display it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCashfreePgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.new_cashfree_pg_activity, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCashfreePgActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonpayment;
      Button buttonpayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonpayment == null) {
        break missingId;
      }

      // Field names differ from the ids they come from, so trace a missing-view message by the id
      // shown in it, here charges_recycler_view.
      id = R.id.charges_recycler_view;
      RecyclerView chargesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chargesRecyclerView == null) {
        break missingId;
      }

      id = R.id.edt_Customermobile;
      CustomEditText edtCustomermobile = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomermobile == null) {
        break missingId;
      }

      id = R.id.edtamount;
      CustomEditText edtamount = ViewBindings.findChildViewById(rootView, id);
      if (edtamount == null) {
        break missingId;
      }

      id = R.id.sp_paymentmode;
      Spinner spPaymentmode = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentmode == null) {
        break missingId;
      }

      // Built only after all five lookups succeed; the cast assumes the layout's root element is a
      // LinearLayout.
      return new NewCashfreePgActivityBinding((LinearLayout) rootView, buttonpayment,
          chargesRecyclerView, edtCustomermobile, edtamount, spPaymentmode);
    }
    // e.g. a layout without sp_paymentmode passes the first four checks, leaves id at
    // R.id.sp_paymentmode, and the message ends with id/sp_paymentmode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
