/*
 * Wraps one inflated sms_pinlayout layout, whose root is a RelativeLayout, and exposes two
 * buttons, a CustomEditText and a TextInputLayout as final fields. inflate builds the tree and
 * passes it to bind. bind finds the four views by id in a fixed order and throws on the first one
 * missing. Its pPin and pin ids are the same ones SmsbalanceactivityBinding looks up.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.R;

public final class SmsPinlayoutBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns one and bind requires the layout root to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnsubmit;

  /**
   * Found by the pPin id, separate from the TextInputLayout found by the pin id.
   */
  @NonNull
  public final CustomEditText pPin;

  @NonNull
  public final TextInputLayout pin;

  private SmsPinlayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnsubmit, @NonNull CustomEditText pPin, @NonNull TextInputLayout pin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnsubmit = btnsubmit;
    this.pPin = pPin;
    this.pin = pin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsPinlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsPinlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.sms_pinlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsPinlayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // The lookups run in this order; if both btnsubmit and pin are missing, only btnsubmit is
    // reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnsubmit;
      Button btnsubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnsubmit == null) {
        break missingId;
      }

      id = R.id.pPin;
      CustomEditText pPin = ViewBindings.findChildViewById(rootView, id);
      if (pPin == null) {
        break missingId;
      }

      id = R.id.pin;
      // The lookup's result is cast to TextInputLayout, so another view class under this id throws
      // ClassCastException.
      TextInputLayout pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new SmsPinlayoutBinding((RelativeLayout) rootView, btnCancel, btnsubmit, pPin, pin);
    }
    // id holds the failed lookup, so the message ends with its type/entry name, such as id/pPin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
