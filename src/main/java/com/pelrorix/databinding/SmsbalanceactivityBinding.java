/*
 * Wraps one inflated smsbalanceactivity layout, whose root is a LinearLayout, and exposes a
 * button, a CustomEditText and a TextInputLayout as final fields. inflate builds the tree and
 * hands it to bind. bind checks the three views in order and either constructs the binding or
 * throws with the first missing id. It uses the same pPin and pin ids as SmsPinlayoutBinding, but
 * its root is a LinearLayout.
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

public final class SmsbalanceactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CustomEditText pPin;

  @NonNull
  public final TextInputLayout pin;

  private SmsbalanceactivityBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull CustomEditText pPin, @NonNull TextInputLayout pin) {
    this.rootView = rootView;
    this.button = button;
    this.pPin = pPin;
    this.pin = pin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsbalanceactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsbalanceactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root; if attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.smsbalanceactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsbalanceactivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // If button and pin are both missing, only button is named, since it is checked first.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.pPin;
      CustomEditText pPin = ViewBindings.findChildViewById(rootView, id);
      if (pPin == null) {
        break missingId;
      }

      id = R.id.pin;
      TextInputLayout pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SmsbalanceactivityBinding((LinearLayout) rootView, button, pPin, pin);
    }
    // Reached only through a break, so the message names the first missing view, for example
    // ending in id/pin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
