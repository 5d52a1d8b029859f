/*
 * Binds the views of the matm_report_row layout, rooted at a LinearLayout, to final fields.
 * inflate builds R.layout.matm_report_row, attaches it to a parent when asked, and passes the root
 * to bind. bind looks up fifteen children by id in field order. It either returns a complete
 * binding or throws NullPointerException naming the first id it could not find. The root has no
 * field beyond rootView.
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

/**
 * Instances come only from bind, so all fifteen view fields are non-null.
 */
public final class MatmReportRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final LinearLayout discLayout;

  /**
   * Bound to R.id.disc_P, with the capital kept in the id; discR maps to R.id.disc_R the same way.
   */
  @NonNull
  public final TextView discP;

  @NonNull
  public final TextView discR;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView trnAbbal;

  @NonNull
  public final TextView trnAmt;

  @NonNull
  public final TextView trnCardno;

  @NonNull
  public final TextView trnDate;

  /**
   * Bound to R.id.trn_id. It is distinct from trnid below, which is bound to R.id.trnid, so the
   * two refer to different views.
   */
  @NonNull
  public final TextView trnId;

  @NonNull
  public final TextView trnRrn;

  @NonNull
  public final TextView trnid;

  @NonNull
  public final TextView txtChd;

  @NonNull
  public final TextView txtFinomobno;

  @NonNull
  public final TextView txtMode;

  private MatmReportRowBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrint,
      @NonNull LinearLayout discLayout, @NonNull TextView discP, @NonNull TextView discR,
      @NonNull TextView status, @NonNull TextView trnAbbal, @NonNull TextView trnAmt,
      @NonNull TextView trnCardno, @NonNull TextView trnDate, @NonNull TextView trnId,
      @NonNull TextView trnRrn, @NonNull TextView trnid, @NonNull TextView txtChd,
      @NonNull TextView txtFinomobno, @NonNull TextView txtMode) {
    this.rootView = rootView;
    this.btnPrint = btnPrint;
    this.discLayout = discLayout;
    this.discP = discP;
    this.discR = discR;
    this.status = status;
    this.trnAbbal = trnAbbal;
    this.trnAmt = trnAmt;
    this.trnCardno = trnCardno;
    this.trnDate = trnDate;
    this.trnId = trnId;
    this.trnRrn = trnRrn;
    this.trnid = trnid;
    this.txtChd = txtChd;
    this.txtFinomobno = txtFinomobno;
    this.txtMode = txtMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the layout's outermost LinearLayout, the view to add to a container.
    return rootView;
  }

  @NonNull
  public static MatmReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate returns the row root, not the parent. attachToParent
    // then adds the root explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.matm_report_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child beneath rootView in field order, and the first absent id ends the search
   * and is reported. A root that is not a LinearLayout fails with ClassCastException at the final
   * cast, after all lookups succeed.
   */
  @NonNull
  public static MatmReportRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Example: a row layout lacking only txt_mode passes fourteen lookups, then breaks with id
      // equal to R.id.txt_mode, and the message names txt_mode.
      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.disc_layout;
      LinearLayout discLayout = ViewBindings.findChildViewById(rootView, id);
      if (discLayout == null) {
        break missingId;
      }

      id = R.id.disc_P;
      TextView discP = ViewBindings.findChildViewById(rootView, id);
      if (discP == null) {
        break missingId;
      }

      id = R.id.disc_R;
      TextView discR = ViewBindings.findChildViewById(rootView, id);
      if (discR == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.trn_abbal;
      TextView trnAbbal = ViewBindings.findChildViewById(rootView, id);
      if (trnAbbal == null) {
        break missingId;
      }

      id = R.id.trn_amt;
      TextView trnAmt = ViewBindings.findChildViewById(rootView, id);
      if (trnAmt == null) {
        break missingId;
      }

      id = R.id.trn_cardno;
      TextView trnCardno = ViewBindings.findChildViewById(rootView, id);
      if (trnCardno == null) {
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

      id = R.id.trn_rrn;
      TextView trnRrn = ViewBindings.findChildViewById(rootView, id);
      if (trnRrn == null) {
        break missingId;
      }

      // This is a separate id from trn_id above, and both must be present.
      id = R.id.trnid;
      TextView trnid = ViewBindings.findChildViewById(rootView, id);
      if (trnid == null) {
        break missingId;
      }

      id = R.id.txt_chd;
      TextView txtChd = ViewBindings.findChildViewById(rootView, id);
      if (txtChd == null) {
        break missingId;
      }

      id = R.id.txt_finomobno;
      TextView txtFinomobno = ViewBindings.findChildViewById(rootView, id);
      if (txtFinomobno == null) {
        break missingId;
      }

      id = R.id.txt_mode;
      TextView txtMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMode == null) {
        break missingId;
      }

      // rootView is cast here and not earlier, so a wrong root type surfaces only once all fifteen
      // lookups have succeeded.
      return new MatmReportRowBinding((LinearLayout) rootView, btnPrint, discLayout, discP, discR,
          status, trnAbbal, trnAmt, trnCardno, trnDate, trnId, trnRrn, trnid, txtChd, txtFinomobno,
          txtMode);
    }
    // Converts the saved id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
