/*
 * Binds the mpos_spinner layout, whose RelativeLayout root holds an image view and a text view.
 * inflate builds the tree and passes its root to bind, which finds both children by id and wraps
 * them, or throws naming the first id it cannot find.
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

public final class MposSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSpinner;

  @NonNull
  public final TextView name;

  private MposSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSpinner,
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
  public static MposSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MposSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below so bind gets the layout
    // root. A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.mpos_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MposSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgSpinner;
      ImageView imgSpinner = ViewBindings.findChildViewById(rootView, id);
      if (imgSpinner == null) {
        break missingId;
      }

      // Checked after imgSpinner, so if both views are missing the message names only imgSpinner.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast comes after both lookups. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new MposSpinnerBinding((RelativeLayout) rootView, imgSpinner, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
