/*
 * Binds one row of the aeps_credit_report_row layout, rooted in a LinearLayout, to nineteen child
 * views: fifteen text views, three nested LinearLayouts and a button. bind resolves them one id at
 * a time in declaration order and constructs the binding only after all nineteen lookups succeed.
 * The inflate overloads inflate the layout and hand its root to bind. A missing id aborts the
 * whole bind with a NullPointerException naming that id, so a partially bound row is never
 * returned.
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

public final class AepsCreditReportRowBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as a LinearLayout, the row's outermost view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DiscountP;

  @NonNull
  public final TextView DiscountR;

  @NonNull
  public final TextView Rrn;

  @NonNull
  public final TextView abbal;

  @NonNull
  public final TextView adharno;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bankname;

  @NonNull
  public final TextView caedholdername;

  @NonNull
  public final TextView custNo;

  @NonNull
  public final Button downloadrecip;

  @NonNull
  public final LinearLayout layaccbal;

  @NonNull
  public final LinearLayout layoutShowcharge;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout trcardhdnm;

  @NonNull
  public final TextView trnDate;

  @NonNull
  public final TextView trnId;

  @NonNull
  public final TextView tvTrncharge;

  @NonNull
  public final TextView tvshowcharge;

  @NonNull
  public final TextView txtaadharno;

  /**
   * Takes nineteen view parameters in the same order as bind passes them. Because many share the
   * type TextView, swapping two arguments would still compile but would bind the wrong views.
   */
  private AepsCreditReportRowBinding(@NonNull LinearLayout rootView, @NonNull TextView DiscountP,
      @NonNull TextView DiscountR, @NonNull TextView Rrn, @NonNull TextView abbal,
      @NonNull TextView adharno, @NonNull TextView amount, @NonNull TextView bankname,
      @NonNull TextView caedholdername, @NonNull TextView custNo, @NonNull Button downloadrecip,
      @NonNull LinearLayout layaccbal, @NonNull LinearLayout layoutShowcharge,
      @NonNull TextView status, @NonNull LinearLayout trcardhdnm, @NonNull TextView trnDate,
      @NonNull TextView trnId, @NonNull TextView tvTrncharge, @NonNull TextView tvshowcharge,
      @NonNull TextView txtaadharno) {
    this.rootView = rootView;
    this.DiscountP = DiscountP;
    this.DiscountR = DiscountR;
    this.Rrn = Rrn;
    this.abbal = abbal;
    this.adharno = adharno;
    this.amount = amount;
    this.bankname = bankname;
    this.caedholdername = caedholdername;
    this.custNo = custNo;
    this.downloadrecip = downloadrecip;
    this.layaccbal = layaccbal;
    this.layoutShowcharge = layoutShowcharge;
    this.status = status;
    this.trcardhdnm = trcardhdnm;
    this.trnDate = trnDate;
    this.trnId = trnId;
    this.tvTrncharge = tvTrncharge;
    this.tvshowcharge = tvshowcharge;
    this.txtaadharno = txtaadharno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AepsCreditReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsCreditReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated row root as the return value. When a parent is given, it is
    // still used for its layout parameters; the attach below happens only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.aeps_credit_report_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepsCreditReportRowBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching. A null result breaks out of this labelled block
    // with id still naming the view that was not found, and all later lookups are skipped.
    missingId: {
      // Resource ids keep the layout's underscore spelling, such as Discount_P, while the fields
      // use the joined form DiscountP.
      id = R.id.Discount_P;
      TextView DiscountP = ViewBindings.findChildViewById(rootView, id);
      if (DiscountP == null) {
        break missingId;
      }

      id = R.id.Discount_R;
      TextView DiscountR = ViewBindings.findChildViewById(rootView, id);
      if (DiscountR == null) {
        break missingId;
      }

      id = R.id.Rrn;
      TextView Rrn = ViewBindings.findChildViewById(rootView, id);
      if (Rrn == null) {
        break missingId;
      }

      id = R.id.abbal;
      TextView abbal = ViewBindings.findChildViewById(rootView, id);
      if (abbal == null) {
        break missingId;
      }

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

      id = R.id.bankname;
      TextView bankname = ViewBindings.findChildViewById(rootView, id);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.caedholdername;
      TextView caedholdername = ViewBindings.findChildViewById(rootView, id);
      if (caedholdername == null) {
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

      // The nested layouts and the button are resolved the same way as the text views. Each must
      // be of its declared type, since the result is cast on assignment and a mismatch throws a
      // ClassCastException.
      id = R.id.layaccbal;
      LinearLayout layaccbal = ViewBindings.findChildViewById(rootView, id);
      if (layaccbal == null) {
        break missingId;
      }

      id = R.id.layout_showcharge;
      LinearLayout layoutShowcharge = ViewBindings.findChildViewById(rootView, id);
      if (layoutShowcharge == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.trcardhdnm;
      LinearLayout trcardhdnm = ViewBindings.findChildViewById(rootView, id);
      if (trcardhdnm == null) {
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

      id = R.id.tv_trncharge;
      TextView tvTrncharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTrncharge == null) {
        break missingId;
      }

      id = R.id.tvshowcharge;
      TextView tvshowcharge = ViewBindings.findChildViewById(rootView, id);
      if (tvshowcharge == null) {
        break missingId;
      }

      id = R.id.txtaadharno;
      TextView txtaadharno = ViewBindings.findChildViewById(rootView, id);
      if (txtaadharno == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root cast requires the row's
      // outermost view to be a LinearLayout.
      return new AepsCreditReportRowBinding((LinearLayout) rootView, DiscountP, DiscountR, Rrn,
          abbal, adharno, amount, bankname, caedholdername, custNo, downloadrecip, layaccbal,
          layoutShowcharge, status, trcardhdnm, trnDate, trnId, tvTrncharge, tvshowcharge,
          txtaadharno);
    }
    // For example, a row layout that lacks tv_trncharge but contains every earlier id fails here
    // with that id's resource name, and tvshowcharge and txtaadharno are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
