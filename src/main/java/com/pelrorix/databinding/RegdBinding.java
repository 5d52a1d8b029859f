/*
 * Binds the regd layout, a LinearLayout root with one Button, to a typed field. Both inflate
 * methods end in bind, which throws a NullPointerException naming the id if the button is absent.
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

public final class RegdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button regd;

  private RegdBinding(@NonNull LinearLayout rootView, @NonNull Button regd) {
    this.rootView = rootView;
    this.regd = regd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so bind gets the layout root; a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.regd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.regd;
      Button regd = ViewBindings.findChildViewById(rootView, id);
      if (regd == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new RegdBinding((LinearLayout) rootView, regd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
