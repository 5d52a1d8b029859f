/*
 * Binds the activity_payuonline_topup layout to a CustomEditText, a RecyclerView, a Button and a
 * Spinner under a LinearLayout root. inflate builds the tree and can add it to a parent. bind then
 * resolves the four children in a fixed order and either returns the filled holder or throws a
 * NullPointerException naming the first missing ID.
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

public final class ActivityPayuonlineTopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText amountEt;

  /**
   * The RecyclerView comes from AndroidX, so the layout must use that class for the cast in bind
   * to succeed; only the view is held, and no adapter is attached here.
   */
  @NonNull
  public final RecyclerView listChargedetails;

  @NonNull
  public final Button payNowButton;

  @NonNull
  public final Spinner spPaymentmode;

  private ActivityPayuonlineTopupBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText amountEt, @NonNull RecyclerView listChargedetails,
      @NonNull Button payNowButton, @NonNull Spinner spPaymentmode) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.listChargedetails = listChargedetails;
    this.payNowButton = payNowButton;
    this.spPaymentmode = spPaymentmode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayuonlineTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is detached and its XML layout params are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayuonlineTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payuonline_topup, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayuonlineTopupBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      id = R.id.amount_et;
      CustomEditText amountEt = ViewBindings.findChildViewById(rootView, id);
      if (amountEt == null) {
        break missingId;
      }

      id = R.id.list_chargedetails;
      RecyclerView listChargedetails = ViewBindings.findChildViewById(rootView, id);
      if (listChargedetails == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      Button payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.sp_paymentmode;
      Spinner spPaymentmode = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentmode == null) {
        break missingId;
      }

      // Arguments go in constructor order; each has a distinct type here, so a swap would fail to
      // compile.
      return new ActivityPayuonlineTopupBinding((LinearLayout) rootView, amountEt,
          listChargedetails, payNowButton, spPaymentmode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
