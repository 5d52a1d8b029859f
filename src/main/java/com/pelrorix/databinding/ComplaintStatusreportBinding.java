/*
 * Turns the complaint_statusreport layout into a typed holder of its views. inflate builds the
 * view tree from the layout and hands its root to bind, which looks up each required child by id
 * and passes them to the private constructor. The root must be a RelativeLayout, and it also
 * serves as reportLayout, so getRoot and reportLayout return the same view. If a child is missing,
 * bind throws a NullPointerException naming that id, so callers get either a holder with every
 * field filled or no holder at all.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ComplaintStatusreportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final ListView listComplaintStatus;

  @NonNull
  public final RelativeLayout reportLayout;

  /**
   * Private, so only bind creates a holder, and only after every lookup has succeeded; no field
   * can end up null.
   */
  private ComplaintStatusreportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull ListView listComplaintStatus,
      @NonNull RelativeLayout reportLayout) {
    this.rootView = rootView;
    this.container1 = container1;
    this.listComplaintStatus = listComplaintStatus;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintStatusreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintStatusreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it, but the false flag attaches
    // nothing here; attaching happens just below, and only when asked.
    View root = inflater.inflate(R.layout.complaint_statusreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintStatusreportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.listComplaintStatus;
      ListView listComplaintStatus = ViewBindings.findChildViewById(rootView, id);
      if (listComplaintStatus == null) {
        break missingId;
      }

      // The root itself doubles as reportLayout. This cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      return new ComplaintStatusreportBinding((RelativeLayout) rootView, container1,
          listComplaintStatus, reportLayout);
    }
    // Reached only through a break, with id still set to the first lookup that returned null; for
    // example, a missing listComplaintStatus puts its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
