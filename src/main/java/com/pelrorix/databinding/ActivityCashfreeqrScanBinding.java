/*
 * Holds typed references to the views of a QR display layout whose root is a NestedScrollView.
 * inflate creates the tree and calls bind. bind checks eight required children in order: three
 * buttons, a details container, an amount input, the QR image and two text labels. It then builds
 * one immutable object, or throws naming the first missing id. getRoot hands back the scroll view
 * root.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivityCashfreeqrScanBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, unlike the LinearLayout roots of the other bindings, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btndownload;

  @NonNull
  public final Button btnshare;

  @NonNull
  public final Button btnupi;

  @NonNull
  public final LinearLayout detailslayout;

  @NonNull
  public final CustomEditText etAmount;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvAccno;

  @NonNull
  public final TextView tvIfsccode;

  private ActivityCashfreeqrScanBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btndownload, @NonNull Button btnshare, @NonNull Button btnupi,
      @NonNull LinearLayout detailslayout, @NonNull CustomEditText etAmount,
      @NonNull ImageView ivQrcode, @NonNull TextView tvAccno, @NonNull TextView tvIfsccode) {
    this.rootView = rootView;
    this.btndownload = btndownload;
    this.btnshare = btnshare;
    this.btnupi = btnupi;
    this.detailslayout = detailslayout;
    this.etAmount = etAmount;
    this.ivQrcode = ivQrcode;
    this.tvAccno = tvAccno;
    this.tvIfsccode = tvIfsccode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashfreeqrScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashfreeqrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent is used only for layout params; the explicit
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cashfreeqr_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashfreeqrScanBinding bind(@NonNull View rootView) {
    int id;
    // The id is reassigned before every lookup. A break leaves it pointing at the view that was
    // not found, and the remaining lookups are skipped.
    missingId: {
      id = R.id.btndownload;
      Button btndownload = ViewBindings.findChildViewById(rootView, id);
      if (btndownload == null) {
        break missingId;
      }

      id = R.id.btnshare;
      Button btnshare = ViewBindings.findChildViewById(rootView, id);
      if (btnshare == null) {
        break missingId;
      }

      id = R.id.btnupi;
      Button btnupi = ViewBindings.findChildViewById(rootView, id);
      if (btnupi == null) {
        break missingId;
      }

      id = R.id.detailslayout;
      LinearLayout detailslayout = ViewBindings.findChildViewById(rootView, id);
      if (detailslayout == null) {
        break missingId;
      }

      // Generated ids keep their underscores, while fields use camel case. For example, et_amount
      // maps to etAmount.
      id = R.id.et_amount;
      CustomEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.tv_accno;
      TextView tvAccno = ViewBindings.findChildViewById(rootView, id);
      if (tvAccno == null) {
        break missingId;
      }

      id = R.id.tv_ifsccode;
      TextView tvIfsccode = ViewBindings.findChildViewById(rootView, id);
      if (tvIfsccode == null) {
        break missingId;
      }

      // Reached only with all eight views non-null. The cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new ActivityCashfreeqrScanBinding((NestedScrollView) rootView, btndownload, btnshare,
          btnupi, detailslayout, etAmount, ivQrcode, tvAccno, tvIfsccode);
    }
    // The resource name of the failing id is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
