/*
 * Binds the list layout R.layout.aeps_reportlist, whose LinearLayout root holds one RecyclerView.
 * inflate builds the tree and defers to bind. bind finds the RecyclerView by id and exposes it as
 * aepsrecyclerview, and throws if it is absent.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class AepsReportlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aepsrecyclerview;

  private AepsReportlistBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aepsrecyclerview) {
    this.rootView = rootView;
    this.aepsrecyclerview = aepsrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AepsReportlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsReportlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root rather than parent; attaching, if
    // asked for, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.aeps_reportlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepsReportlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports the resource name of aepsrecyclerview.
      id = R.id.aepsrecyclerview;
      RecyclerView aepsrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (aepsrecyclerview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AepsReportlistBinding((LinearLayout) rootView, aepsrecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
