/*
 * Binds one row of the offline_report_row layout: a LinearLayout root with six TextViews and a
 * Button. bind finds the seven children in the order they are declared and, if all exist, builds
 * the binding. Otherwise the first missing id ends the search and is reported by name in a
 * NullPointerException. Each instance holds the views of exactly one inflated row.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class OfflineReportRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView custNo;

  @NonNull
  public final Button downloadReceipt;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView trnDate;

  @NonNull
  public final TextView trnId;

  private OfflineReportRowBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView custNo, @NonNull Button downloadReceipt, @NonNull TextView serviceName,
      @NonNull TextView status, @NonNull TextView trnDate, @NonNull TextView trnId) {
    this.rootView = rootView;
    this.amount = amount;
    this.custNo = custNo;
    this.downloadReceipt = downloadReceipt;
    this.serviceName = serviceName;
    this.status = status;
    this.trnDate = trnDate;
    this.trnId = trnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the row's root, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static OfflineReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row root gets no layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the row root as the return value; parent, when given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.offline_report_row, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineReportRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // e.g. a row layout missing service_name: amount, cust_no and download_receipt are found, id
      // is left at R.id.service_name, and status, trn_date and trn_id are not looked up.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cust_no;
      TextView custNo = ViewBindings.findChildViewById(rootView, id);
      if (custNo == null) {
        break missingId;
      }

      id = R.id.download_receipt;
      // Declared as Button, so a view with id download_receipt of another class throws
      // ClassCastException here.
      Button downloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceipt == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.trn_date;
      TextView trnDate = ViewBindings.findChildViewById(rootView, id);
      if (trnDate == null) {
        break missingId;
      }

      id = R.id.trn_id;
      TextView trnId = ViewBindings.findChildViewById(rootView, id);
      if (trnId == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; the cast requires a LinearLayout
      // root.
      return new OfflineReportRowBinding((LinearLayout) rootView, amount, custNo, downloadReceipt,
          serviceName, status, trnDate, trnId);
    }
    // Builds the message from the resource name of id, not its integer value, so the error names
    // the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
