/*
 * Binds R.layout.transactionreport, whose RelativeLayout root holds the LinearLayout container1
 * and the RecyclerView listTrnReport. bind looks up those two children and throws
 * NullPointerException naming the first that is missing. reportLayout needs no lookup because it
 * is the root itself, so it and getRoot return the same object.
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

public final class TransactionreportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  /**
   * This class sets nothing on the RecyclerView; any adapter is attached by the caller.
   */
  @NonNull
  public final RecyclerView listTrnReport;

  /**
   * The same reference as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout reportLayout;

  private TransactionreportBinding(@NonNull RelativeLayout rootView,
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
  public static TransactionreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root, which bind requires; parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.transactionreport, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionreportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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

      // There is no search here. findChildViewById only looks below the root, so the root is taken
      // directly by a cast.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      return new TransactionreportBinding((RelativeLayout) rootView, container1, listTrnReport,
          reportLayout);
    }
    // Reached only through a break, so id names container1 or listTrnReport, whichever lookup
    // failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
