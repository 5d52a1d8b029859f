/*
 * Binds the activity_iciciupi layout to typed final fields: a RelativeLayout root holding an
 * amount field, three buttons and an ImageView. inflate builds the tree and passes the root to
 * bind. bind casts the root first, then finds each child by id in a fixed order. If any lookup
 * returns null, bind throws a NullPointerException naming the first missing id; otherwise the
 * constructor stores all the views. The Scroll field and getRoot refer to the same root object.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivityIciciupiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled in bind with the root view itself, not by a lookup.
   */
  @NonNull
  public final RelativeLayout Scroll;

  @NonNull
  public final CustomEditText amount;

  @NonNull
  public final Button btndownload;

  @NonNull
  public final Button btnshare;

  @NonNull
  public final Button btnupipayment;

  @NonNull
  public final ImageView ivQrcode;

  private ActivityIciciupiBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Scroll,
      @NonNull CustomEditText amount, @NonNull Button btndownload, @NonNull Button btnshare,
      @NonNull Button btnupipayment, @NonNull ImageView ivQrcode) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.amount = amount;
    this.btndownload = btndownload;
    this.btnshare = btnshare;
    this.btnupipayment = btnupipayment;
    this.ivQrcode = ivQrcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIciciupiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIciciupiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root; attaching is left to the next step.
    View root = inflater.inflate(R.layout.activity_iciciupi, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIciciupiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type fails with
      // ClassCastException before a missing child can be reported.
      RelativeLayout Scroll = (RelativeLayout) rootView;

      id = R.id.amount;
      CustomEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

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

      id = R.id.btnupipayment;
      Button btnupipayment = ViewBindings.findChildViewById(rootView, id);
      if (btnupipayment == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      return new ActivityIciciupiBinding((RelativeLayout) rootView, Scroll, amount, btndownload,
          btnshare, btnupipayment, ivQrcode);
    }
    // id holds the failed lookup. For example, if amount and btndownload are found but btnshare is
    // missing, the message names btnshare, and the last two views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
