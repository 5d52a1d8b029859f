/*
 * Maps a money-entry layout with a QR image to typed fields. inflate builds the tree and passes it
 * to bind, which looks up six required children in order: download button, button row, share
 * button, submit button, amount input and QR image. It either returns them together or throws with
 * the first missing id. getRoot gives the LinearLayout root.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivityCfAddMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btndownload;

  /**
   * A container rather than a button: it is looked up between the download and share buttons, and
   * bind requires it like the others.
   */
  @NonNull
  public final LinearLayout btnlayout;

  @NonNull
  public final Button btnshare;

  @NonNull
  public final Button btnsubmit;

  @NonNull
  public final CustomEditText etAmount;

  @NonNull
  public final ImageView ivQrcode;

  private ActivityCfAddMoneyBinding(@NonNull LinearLayout rootView, @NonNull Button btndownload,
      @NonNull LinearLayout btnlayout, @NonNull Button btnshare, @NonNull Button btnsubmit,
      @NonNull CustomEditText etAmount, @NonNull ImageView ivQrcode) {
    this.rootView = rootView;
    this.btndownload = btndownload;
    this.btnlayout = btnlayout;
    this.btnshare = btnshare;
    this.btnsubmit = btnsubmit;
    this.etAmount = etAmount;
    this.ivQrcode = ivQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCfAddMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCfAddMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The explicit addView below applies only when
    // attachToParent is true and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_cf_add_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCfAddMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, breaking out of the block leaves it on the missing
    // view; lookups after the first failure do not run.
    missingId: {
      id = R.id.btndownload;
      Button btndownload = ViewBindings.findChildViewById(rootView, id);
      if (btndownload == null) {
        break missingId;
      }

      id = R.id.btnlayout;
      LinearLayout btnlayout = ViewBindings.findChildViewById(rootView, id);
      if (btnlayout == null) {
        break missingId;
      }

      id = R.id.btnshare;
      Button btnshare = ViewBindings.findChildViewById(rootView, id);
      if (btnshare == null) {
        break missingId;
      }

      id = R.id.btnsubmit;
      Button btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
        break missingId;
      }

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

      // All six lookups succeeded here. The root must be a LinearLayout, or the cast throws.
      return new ActivityCfAddMoneyBinding((LinearLayout) rootView, btndownload, btnlayout, btnshare,
          btnsubmit, etAmount, ivQrcode);
    }
    // The numeric id is converted to its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
