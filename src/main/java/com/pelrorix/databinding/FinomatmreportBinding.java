/*
 * Wraps the finomatmreport layout, whose root is a ConstraintLayout and which exposes no child
 * views, so binding only checks and casts the root. inflate builds the layout detached, optionally
 * adds it to the parent and hands it to bind.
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

public final class FinomatmreportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FinomatmreportBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinomatmreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinomatmreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, and parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.finomatmreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinomatmreportBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation, and the cast below
    // still throws if the root is not a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FinomatmreportBinding((ConstraintLayout) rootView);
  }
}
