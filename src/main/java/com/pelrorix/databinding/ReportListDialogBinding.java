/*
 * Binds the report list dialog layout, giving typed access to its RecyclerView and its no-data
 * TextView under a LinearLayout root. inflate creates the layout and hands the root to bind, which
 * finds both children by id and throws, naming the first one that is missing.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ReportListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final TextView txtNodata;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private ReportListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reportList, @NonNull TextView txtNodata) {
    this.rootView = rootView;
    this.reportList = reportList;
    this.txtNodata = txtNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the layout params fit it, but not attached here; attaching
    // happens below only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.report_list_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportListDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // report_list is checked first, so when both ids are absent the message names report_list and
    // txtNodata is never searched.
    missingId: {
      id = R.id.report_list;
      RecyclerView reportList = ViewBindings.findChildViewById(rootView, id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.txtNodata;
      TextView txtNodata = ViewBindings.findChildViewById(rootView, id);
      if (txtNodata == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ReportListDialogBinding((LinearLayout) rootView, reportList, txtNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
