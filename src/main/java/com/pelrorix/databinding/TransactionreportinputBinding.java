/*
 * Holds the eight required child views of R.layout.transactionreportinput beneath a RelativeLayout
 * root: two CustomEditText fields, the setTrnFromdate and setTrnTodate TextViews, two Spinners, a
 * Button and container1. inflate creates the tree and calls bind. bind finds the children by id in
 * declaration order, stops at the first that is absent and throws NullPointerException with its
 * resource name; otherwise the private constructor stores them all as final, non-null fields. The
 * binding only locates views and sets no listeners, adapters or text, so filling the spinners and
 * handling btnTrnreport fall to the code that uses it.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class TransactionreportinputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText adharno;

  @NonNull
  public final Button btnTrnreport;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final CustomEditText mobileno;

  /**
   * A plain TextView, not an edit field; bind sets no text or click handling on it or on
   * setTrnTodate.
   */
  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView setTrnTodate;

  /**
   * This class attaches no adapter, so whatever entries trnOperator and trnStatus show come from
   * the layout or from the caller.
   */
  @NonNull
  public final Spinner trnOperator;

  @NonNull
  public final Spinner trnStatus;

  /**
   * Private, so each instance has passed bind's checks.
   */
  private TransactionreportinputBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText adharno, @NonNull Button btnTrnreport,
      @NonNull LinearLayout container1, @NonNull CustomEditText mobileno,
      @NonNull TextView setTrnFromdate, @NonNull TextView setTrnTodate, @NonNull Spinner trnOperator,
      @NonNull Spinner trnStatus) {
    this.rootView = rootView;
    this.adharno = adharno;
    this.btnTrnreport = btnTrnreport;
    this.container1 = container1;
    this.mobileno = mobileno;
    this.setTrnFromdate = setTrnFromdate;
    this.setTrnTodate = setTrnTodate;
    this.trnOperator = trnOperator;
    this.trnStatus = trnStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionreportinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionreportinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root for bind; parent is used only to build layout
    // params.
    View root = inflater.inflate(R.layout.transactionreportinput, parent, false);
    // Manual attachment: attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionreportinputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup breaks out of this block with id on the failing entry; only a full pass
    // reaches the constructor call.
    missingId: {
      id = R.id.adharno;
      CustomEditText adharno = ViewBindings.findChildViewById(rootView, id);
      if (adharno == null) {
        break missingId;
      }

      id = R.id.btn_trnreport;
      Button btnTrnreport = ViewBindings.findChildViewById(rootView, id);
      if (btnTrnreport == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.mobileno;
      CustomEditText mobileno = ViewBindings.findChildViewById(rootView, id);
      if (mobileno == null) {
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

      // Spinner ids use underscores (trn_operator) while the fields are camelCase (trnOperator);
      // an error message shows the underscore form.
      id = R.id.trn_operator;
      Spinner trnOperator = ViewBindings.findChildViewById(rootView, id);
      if (trnOperator == null) {
        break missingId;
      }

      id = R.id.trn_status;
      Spinner trnStatus = ViewBindings.findChildViewById(rootView, id);
      if (trnStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new TransactionreportinputBinding((RelativeLayout) rootView, adharno, btnTrnreport,
          container1, mobileno, setTrnFromdate, setTrnTodate, trnOperator, trnStatus);
    }
    // For example, if only mobileno were missing, adharno, btn_trnreport and container1 would be
    // found first. The break then leaves id on mobileno, and the message ends ':id/mobileno'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
