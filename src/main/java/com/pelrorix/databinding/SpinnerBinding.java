/*
 * Wraps the spinner layout, a RelativeLayout root holding an ImageView and a TextView, in a
 * binding with direct references to both. inflate produces the tree, bind checks the two children
 * and builds the object, and getRoot returns the RelativeLayout.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class SpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSpinner;

  @NonNull
  public final TextView name;

  private SpinnerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSpinner,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.imgSpinner = imgSpinner;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated without attaching so that inflate returns the layout root; parent, when
    // given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one reported in the exception.
    int id;
    // imgSpinner is checked first, so when both views are missing the exception names imgSpinner.
    missingId: {
      id = R.id.imgSpinner;
      ImageView imgSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imgSpinner == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new SpinnerBinding((RelativeLayout) rootView, imgSpinner, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
