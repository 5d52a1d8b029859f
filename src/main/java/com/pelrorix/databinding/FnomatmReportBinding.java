/*
 * Binds the six child views of the fnomatm_report layout, rooted at a LinearLayout, to typed final
 * fields. Inflation leads to bind, which looks each view up by id and either builds the binding or
 * throws, naming the first missing id.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class FnomatmReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTrnreport;

  @NonNull
  public final Spinner finomatmStatus;

  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView setTrnTodate;

  @NonNull
  public final Spinner trmode;

  @NonNull
  public final TextView tvLblTrnMode;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned a non-null
   * view.
   */
  private FnomatmReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnTrnreport,
      @NonNull Spinner finomatmStatus, @NonNull TextView setTrnFromdate,
      @NonNull TextView setTrnTodate, @NonNull Spinner trmode, @NonNull TextView tvLblTrnMode) {
    this.rootView = rootView;
    this.btnTrnreport = btnTrnreport;
    this.finomatmStatus = finomatmStatus;
    this.setTrnFromdate = setTrnFromdate;
    this.setTrnTodate = setTrnTodate;
    this.trmode = trmode;
    this.tvLblTrnMode = tvLblTrnMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FnomatmReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FnomatmReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and makes it return the layout's own root, which
    // bind needs; attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.fnomatm_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FnomatmReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // The order of lookups sets which id is reported: with both setTrnTodate and trmode absent,
    // the block is left at setTrnTodate and trmode is never looked up.
    missingId: {
      id = R.id.btn_trnreport;
      Button btnTrnreport = ViewBindings.findChildViewById(rootView, id);
      if (btnTrnreport == null) {
        break missingId;
      }

      id = R.id.finomatm_status;
      Spinner finomatmStatus = ViewBindings.findChildViewById(rootView, id);
      if (finomatmStatus == null) {
        break missingId;
      }

      id = R.id.setTrnFromdate;
      TextView setTrnFromdate = ViewBindings.findChildViewById(rootView, id);
      if (setTrnFromdate == null) {
        break missingId;
      }

      id = R.id.setTrnTodate;
      TextView setTrnTodate = ViewBindings.findChildViewById(rootView, id);
      if (setTrnTodate == null) {
        break missingId;
      }

      id = R.id.trmode;
      Spinner trmode = ViewBindings.findChildViewById(rootView, id);
      if (trmode == null) {
        break missingId;
      }

      id = R.id.tv_lbl_trn_mode;
      TextView tvLblTrnMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTrnMode == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the layout root to be a
      // LinearLayout, otherwise a ClassCastException is thrown instead of a binding.
      return new FnomatmReportBinding((LinearLayout) rootView, btnTrnreport, finomatmStatus,
          setTrnFromdate, setTrnTodate, trmode, tvLblTrnMode);
    }
    // For example, a missing btn_trnreport is reported as com.pelrorix:id/btn_trnreport.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so a missing view always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
