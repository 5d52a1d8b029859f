/*
 * Gives typed access to the views of the memberledger_report layout. inflate builds the tree and
 * hands its root to bind. bind requires two child views, container1 and listTrnReport, and throws
 * naming the first absent id. reportLayout has no lookup of its own: it is the root view itself.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class MemberledgerReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final RecyclerView listTrnReport;

  @NonNull
  public final RelativeLayout reportLayout;

  /**
   * Only bind calls this constructor. It passes the same object for rootView and reportLayout.
   */
  private MemberledgerReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull RecyclerView listTrnReport,
      @NonNull RelativeLayout reportLayout) {
    this.rootView = rootView;
    this.container1 = container1;
    this.listTrnReport = listTrnReport;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberledgerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberledgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, and attachment, when
    // asked for, is done by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.memberledger_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberledgerReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still names the view that was missing.
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.listTrnReport;
      RecyclerView listTrnReport = ViewBindings.findChildViewById(rootView, id);
      if (listTrnReport == null) {
        break missingId;
      }

      // The root stands in for reportLayout without a search, so this step can never take the
      // missing-id exit. If the root is not a RelativeLayout, the cast throws a
      // ClassCastException.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      return new MemberledgerReportBinding((RelativeLayout) rootView, container1, listTrnReport,
          reportLayout);
    }
    // Runs only after a break and reports the resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
