/*
 * Holds typed references to the views of the activity_recharge_report layout: two TextViews, a
 * Spinner, an AutoCompleteTextView, a label, a container and a submit button. The root is a
 * LinearLayout that also fills relvMain, while Scroll is a ScrollView found below it. inflate only
 * builds the layout and delegates to bind. bind looks up eight children by ID in a fixed order and
 * throws NullPointerException naming the first absent one.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ActivityRechargeReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the Scroll field in ActivityRazerpayBinding, this one is a separate ScrollView child
   * found by ID, not the root.
   */
  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView2;

  @NonNull
  public final Button btnLedgerSubmit;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final TextView lblIns;

  /**
   * relvMain is the root view itself, so it and getRoot() refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout relvMain;

  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView setTrnTodate;

  @NonNull
  public final Spinner trStatus;

  private ActivityRechargeReportBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView Scroll, @NonNull AutoCompleteTextView autoCompleteTextView2,
      @NonNull Button btnLedgerSubmit, @NonNull LinearLayout container1, @NonNull TextView lblIns,
      @NonNull LinearLayout relvMain, @NonNull TextView setTrnFromdate,
      @NonNull TextView setTrnTodate, @NonNull Spinner trStatus) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.autoCompleteTextView2 = autoCompleteTextView2;
    this.btnLedgerSubmit = btnLedgerSubmit;
    this.container1 = container1;
    this.lblIns = lblIns;
    this.relvMain = relvMain;
    this.setTrnFromdate = setTrnFromdate;
    this.setTrnTodate = setTrnTodate;
    this.trStatus = trStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. attachToParent adds it
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recharge_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeReportBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup breaks out of this block it still holds
    // the ID that was not found.
    missingId: {
      id = R.id.Scroll;
      ScrollView Scroll = ViewBindings.findChildViewById(rootView, id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView2;
      AutoCompleteTextView autoCompleteTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView2 == null) {
        break missingId;
      }

      id = R.id.btn_ledgerSubmit;
      Button btnLedgerSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLedgerSubmit == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.lbl_ins;
      TextView lblIns = ViewBindings.findChildViewById(rootView, id);
      if (lblIns == null) {
        break missingId;
      }

      // relvMain needs no lookup or null check because it is the root. The cast sits between
      // lookups: if the first five views are present but the root is not a LinearLayout, this
      // throws ClassCastException before setTrnFromdate is checked.
      LinearLayout relvMain = (LinearLayout) rootView;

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

      id = R.id.trStatus;
      Spinner trStatus = ViewBindings.findChildViewById(rootView, id);
      if (trStatus == null) {
        break missingId;
      }

      // The root is cast again for the private field; this yields the same object already stored
      // in relvMain.
      return new ActivityRechargeReportBinding((LinearLayout) rootView, Scroll,
          autoCompleteTextView2, btnLedgerSubmit, container1, lblIns, relvMain, setTrnFromdate,
          setTrnTodate, trStatus);
    }
    // For example, if trStatus alone is absent, id still holds R.id.trStatus here, and the message
    // ends in id/trStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
