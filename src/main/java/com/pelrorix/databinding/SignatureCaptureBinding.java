/*
 * Wraps one inflated signature_capture layout, whose root is a LinearLayout, and exposes two
 * buttons and a nested LinearLayout as final fields. inflate builds the tree and hands it to bind.
 * bind checks the three views in order and either builds the binding or throws with the first
 * missing id.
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

import com.pelrorix.R;

public final class SignatureCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button clear;

  /**
   * A LinearLayout found under the root by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final Button save;

  private SignatureCaptureBinding(@NonNull LinearLayout rootView, @NonNull Button clear,
      @NonNull LinearLayout linearLayout1, @NonNull Button save) {
    this.rootView = rootView;
    this.clear = clear;
    this.linearLayout1 = linearLayout1;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.signature_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureCaptureBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // If clear and save are both missing, the error names clear, since it is looked up first.
    missingId: {
      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SignatureCaptureBinding((LinearLayout) rootView, clear, linearLayout1, save);
    }
    // id holds the lookup that failed, so for a missing save button the message ends in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
