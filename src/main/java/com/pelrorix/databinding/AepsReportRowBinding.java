/*
 * Wraps the report row layout R.layout.aeps_report_row in typed view references. The inflate
 * methods build the view tree and pass its root to bind. bind finds twelve children by id, eleven
 * TextViews and the downloadrecip Button, and stores them in public final fields for the caller to
 * fill. getRoot hands back the LinearLayout root for attaching or reuse. If any id is absent from
 * the layout, bind throws, so a caller never receives a binding with some fields unset.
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

public final class AepsReportRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adharno;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bankCode;

  @NonNull
  public final TextView bankRefno;

  @NonNull
  public final TextView custNo;

  /**
   * The only child that is not a TextView; bind assigns it as a Button, so the view under
   * R.id.downloadrecip must be a Button or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final Button downloadrecip;

  @NonNull
  public final TextView mobileno;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView trnDate;

  @NonNull
  public final TextView trnId;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned non-null.
   */
  private AepsReportRowBinding(@NonNull LinearLayout rootView, @NonNull TextView adharno,
      @NonNull TextView amount, @NonNull TextView bankCode, @NonNull TextView bankRefno,
      @NonNull TextView custNo, @NonNull Button downloadrecip, @NonNull TextView mobileno,
      @NonNull TextView remarks, @NonNull TextView serviceType, @NonNull TextView status,
      @NonNull TextView trnDate, @NonNull TextView trnId) {
    this.rootView = rootView;
    this.adharno = adharno;
    this.amount = amount;
    this.bankCode = bankCode;
    this.bankRefno = bankRefno;
    this.custNo = custNo;
    this.downloadrecip = downloadrecip;
    this.mobileno = mobileno;
    this.remarks = remarks;
    this.serviceType = serviceType;
    this.status = status;
    this.trnDate = trnDate;
    this.trnId = trnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AepsReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root and not
    // parent, which is what bind must receive; parent only supplies layout params.
    View root = inflater.inflate(R.layout.aeps_report_row, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepsReportRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id just tried,
    // so the code after it reports the first missing view in lookup order; for example, if amount
    // and status are both absent, the message names amount.
    missingId: {
      id = R.id.adharno;
      TextView adharno = ViewBindings.findChildViewById(rootView, id);
      if (adharno == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bank_code;
      TextView bankCode = ViewBindings.findChildViewById(rootView, id);
      if (bankCode == null) {
        break missingId;
      }

      id = R.id.bank_refno;
      TextView bankRefno = ViewBindings.findChildViewById(rootView, id);
      if (bankRefno == null) {
        break missingId;
      }

      id = R.id.cust_no;
      TextView custNo = ViewBindings.findChildViewById(rootView, id);
      if (custNo == null) {
        break missingId;
      }

      id = R.id.downloadrecip;
      Button downloadrecip = ViewBindings.findChildViewById(rootView, id);
      if (downloadrecip == null) {
        break missingId;
      }

      id = R.id.mobileno;
      TextView mobileno = ViewBindings.findChildViewById(rootView, id);
      if (mobileno == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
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

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AepsReportRowBinding((LinearLayout) rootView, adharno, amount, bankCode, bankRefno,
          custNo, downloadrecip, mobileno, remarks, serviceType, status, trnDate, trnId);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
