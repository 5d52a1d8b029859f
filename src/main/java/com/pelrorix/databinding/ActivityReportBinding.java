/*
 * Binds the activity_report layout: a RelativeLayout root holding one required RecyclerView,
 * TrnReport. inflate builds the layout and calls bind. bind returns a binding only when TrnReport
 * is found below the root; otherwise it throws NullPointerException with that view's resource
 * name.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView TrnReport;

  private ActivityReportBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView TrnReport) {
    this.rootView = rootView;
    this.TrnReport = TrnReport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters here. Attaching is done by addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.TrnReport;
      RecyclerView TrnReport = ViewBindings.findChildViewById(rootView, id);
      if (TrnReport == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityReportBinding((RelativeLayout) rootView, TrnReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
