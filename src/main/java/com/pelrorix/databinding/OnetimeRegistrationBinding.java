/*
 * Wraps the root ConstraintLayout of the onetime_registration layout. The layout exposes no child
 * views by id, so creating a binding only inflates the root or casts it.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.R;

public final class OnetimeRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private OnetimeRegistrationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnetimeRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnetimeRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it. Using attachToRoot false keeps
    // the returned view as the inflated root rather than the parent, and attaching is then done by
    // hand.
    View root = inflater.inflate(R.layout.onetime_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnetimeRegistrationBinding bind(@NonNull View rootView) {
    // Catches callers that ignore the annotation. The cast below throws ClassCastException if the
    // view is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OnetimeRegistrationBinding((ConstraintLayout) rootView);
  }
}
