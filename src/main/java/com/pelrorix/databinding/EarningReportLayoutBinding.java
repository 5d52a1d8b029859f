/*
 * Gives typed, null-checked access to the five views of the earning_report_layout resource. Both
 * inflate overloads build the tree and hand its root to bind. bind resolves each id in a fixed
 * order and returns an instance only when all five are present; otherwise it throws, naming the
 * first missing id. The root must be a CoordinatorLayout, since bind casts it.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.tablefixheaders.TableFixHeaders;
import com.pelrorix.R;

public final class EarningReportLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TableFixHeaders earningTable;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalCharge;

  @NonNull
  public final TextView totalDiscount;

  private EarningReportLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TableFixHeaders earningTable, @NonNull TextView fromDate,
      @NonNull TextView totalAmount, @NonNull TextView totalCharge,
      @NonNull TextView totalDiscount) {
    this.rootView = rootView;
    this.earningTable = earningTable;
    this.fromDate = fromDate;
    this.totalAmount = totalAmount;
    this.totalCharge = totalCharge;
    this.totalDiscount = totalDiscount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while still returning the inflated root itself. If inflate did the attaching, it would
    // return parent, and bind would search and cast that view instead.
    View root = inflater.inflate(R.layout.earning_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EarningReportLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if total_amount is absent, the exception names it, and total_charge and
    // total_discount are never looked up.
    missingId: {
      id = R.id.earning_table;
      TableFixHeaders earningTable = ViewBindings.findChildViewById(rootView, id);
      if (earningTable == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_charge;
      TextView totalCharge = ViewBindings.findChildViewById(rootView, id);
      if (totalCharge == null) {
        break missingId;
      }

      id = R.id.total_discount;
      TextView totalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscount == null) {
        break missingId;
      }

      return new EarningReportLayoutBinding((CoordinatorLayout) rootView, earningTable, fromDate,
          totalAmount, totalCharge, totalDiscount);
    }
    // getResourceName turns the int id into its readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
