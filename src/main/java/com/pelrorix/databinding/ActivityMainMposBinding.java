/*
 * Holds direct references to the thirty child views of the activity_main_mpos layout: edit fields,
 * radio buttons and groups, spinners, text views and buttons. Construction runs only through bind,
 * which callers reach directly with an existing root or through inflate, which first inflates the
 * layout under an optional parent. bind resolves each view by ID below the root and stops at the
 * first one it cannot find. Otherwise it passes all of them, with the LinearLayout root, to the
 * private constructor. Once built, the fields never change, so the holder stays tied to that one
 * view tree.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivityMainMposBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns this exact object, the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * CustomEditText comes from another package. bind only checks that a view with the ID exists, so
   * the layout must declare that class or a subclass for the assignment cast to succeed.
   */
  @NonNull
  public final CustomEditText amount;

  @NonNull
  public final Button appUpdate;

  @NonNull
  public final Button barcodeBtn;

  @NonNull
  public final Button btnVasSale;

  @NonNull
  public final Button cashBtn;

  @NonNull
  public final CustomEditText cashbacckamount;

  @NonNull
  public final Button dailyTransactionSummary;

  @NonNull
  public final LinearLayout deviceselection;

  @NonNull
  public final Button getdeviceinfo;

  @NonNull
  public final CustomEditText ipPort;

  /**
   * llRadio is typed as a RelativeLayout, so a change of that container's class in the layout must
   * be matched here.
   */
  @NonNull
  public final RelativeLayout llRadio;

  @NonNull
  public final RadioButton me30s;

  @NonNull
  public final RadioButton miura;

  @NonNull
  public final RadioButton n3;

  @NonNull
  public final RadioButton n6;

  @NonNull
  public final RadioButton n910;

  @NonNull
  public final Spinner pairedProvider;

  @NonNull
  public final RadioButton qpos;

  /**
   * The radio buttons are looked up by their own IDs, not through radioComm or radiodevice, so
   * moving a button between groups in the layout needs no change in this class.
   */
  @NonNull
  public final RadioButton radioBluetooth;

  @NonNull
  public final RadioGroup radioComm;

  @NonNull
  public final RadioButton radioUSB;

  @NonNull
  public final RadioGroup radiodevice;

  @NonNull
  public final CustomEditText referanceno;

  @NonNull
  public final Button samplePrinter;

  @NonNull
  public final Spinner spnPaymentMode;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textpayment;

  @NonNull
  public final Button transactionReport;

  @NonNull
  public final Button trxnStatus;

  /**
   * Parameters follow the same order as the lookups in bind. Nine are Button and eight are
   * RadioButton, so swapping two of the same type still compiles but binds a field to the wrong
   * view.
   */
  private ActivityMainMposBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText amount,
      @NonNull Button appUpdate, @NonNull Button barcodeBtn, @NonNull Button btnVasSale,
      @NonNull Button cashBtn, @NonNull CustomEditText cashbacckamount,
      @NonNull Button dailyTransactionSummary, @NonNull LinearLayout deviceselection,
      @NonNull Button getdeviceinfo, @NonNull CustomEditText ipPort,
      @NonNull RelativeLayout llRadio, @NonNull RadioButton me30s, @NonNull RadioButton miura,
      @NonNull RadioButton n3, @NonNull RadioButton n6, @NonNull RadioButton n910,
      @NonNull Spinner pairedProvider, @NonNull RadioButton qpos,
      @NonNull RadioButton radioBluetooth, @NonNull RadioGroup radioComm,
      @NonNull RadioButton radioUSB, @NonNull RadioGroup radiodevice,
      @NonNull CustomEditText referanceno, @NonNull Button samplePrinter,
      @NonNull Spinner spnPaymentMode, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull TextView textpayment, @NonNull Button transactionReport,
      @NonNull Button trxnStatus) {
    // Only stores references; no view is created, changed or checked here, since bind has already
    // rejected any null.
    this.rootView = rootView;
    this.amount = amount;
    this.appUpdate = appUpdate;
    this.barcodeBtn = barcodeBtn;
    this.btnVasSale = btnVasSale;
    this.cashBtn = cashBtn;
    this.cashbacckamount = cashbacckamount;
    this.dailyTransactionSummary = dailyTransactionSummary;
    this.deviceselection = deviceselection;
    this.getdeviceinfo = getdeviceinfo;
    this.ipPort = ipPort;
    this.llRadio = llRadio;
    this.me30s = me30s;
    this.miura = miura;
    this.n3 = n3;
    this.n6 = n6;
    this.n910 = n910;
    this.pairedProvider = pairedProvider;
    this.qpos = qpos;
    this.radioBluetooth = radioBluetooth;
    this.radioComm = radioComm;
    this.radioUSB = radioUSB;
    this.radiodevice = radiodevice;
    this.referanceno = referanceno;
    this.samplePrinter = samplePrinter;
    this.spnPaymentMode = spnPaymentMode;
    this.textView = textView;
    this.textView1 = textView1;
    this.textpayment = textpayment;
    this.transactionReport = transactionReport;
    this.trxnStatus = trxnStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainMposBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the root in XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params
    // here, and attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_main_mpos, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // The root is bound in both cases, so a missing child fails only after the view may already
    // sit inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainMposBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
    // The labeled block gives all failures one exit: each break skips the constructor call and
    // leaves id holding the ID that just failed.
    missingId: {
      // The lookups run in the order of the ID names compared character by character, so when
      // several views are missing only the earliest is reported; with both amount and trxn_status
      // absent, the message names amount.
      id = R.id.amount;
      // findChildViewById is generic, so the returned view is cast to the declared type at this
      // assignment; a view of another class under this ID throws ClassCastException rather than
      // reaching the null check.
      CustomEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.appUpdate;
      Button appUpdate = ViewBindings.findChildViewById(rootView, id);
      if (appUpdate == null) {
        break missingId;
      }

      id = R.id.barcodeBtn;
      Button barcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (barcodeBtn == null) {
        break missingId;
      }

      // Snake-case IDs map to camel-case fields, so btn_vasSale becomes btnVasSale, as ip_port,
      // paired_provider, spn_payment_mode and trxn_status do below.
      id = R.id.btn_vasSale;
      Button btnVasSale = ViewBindings.findChildViewById(rootView, id);
      if (btnVasSale == null) {
        break missingId;
      }

      id = R.id.cashBtn;
      Button cashBtn = ViewBindings.findChildViewById(rootView, id);
      if (cashBtn == null) {
        break missingId;
      }

      id = R.id.cashbacckamount;
      CustomEditText cashbacckamount = ViewBindings.findChildViewById(rootView, id);
      if (cashbacckamount == null) {
        break missingId;
      }

      id = R.id.dailyTransactionSummary;
      Button dailyTransactionSummary = ViewBindings.findChildViewById(rootView, id);
      if (dailyTransactionSummary == null) {
        break missingId;
      }

      id = R.id.deviceselection;
      LinearLayout deviceselection = ViewBindings.findChildViewById(rootView, id);
      if (deviceselection == null) {
        break missingId;
      }

      id = R.id.getdeviceinfo;
      Button getdeviceinfo = ViewBindings.findChildViewById(rootView, id);
      if (getdeviceinfo == null) {
        break missingId;
      }

      id = R.id.ip_port;
      CustomEditText ipPort = ViewBindings.findChildViewById(rootView, id);
      if (ipPort == null) {
        break missingId;
      }

      id = R.id.llRadio;
      RelativeLayout llRadio = ViewBindings.findChildViewById(rootView, id);
      if (llRadio == null) {
        break missingId;
      }

      id = R.id.me30s;
      RadioButton me30s = ViewBindings.findChildViewById(rootView, id);
      if (me30s == null) {
        break missingId;
      }

      id = R.id.miura;
      RadioButton miura = ViewBindings.findChildViewById(rootView, id);
      if (miura == null) {
        break missingId;
      }

      id = R.id.n3;
      RadioButton n3 = ViewBindings.findChildViewById(rootView, id);
      if (n3 == null) {
        break missingId;
      }

      id = R.id.n6;
      RadioButton n6 = ViewBindings.findChildViewById(rootView, id);
      if (n6 == null) {
        break missingId;
      }

      id = R.id.n910;
      RadioButton n910 = ViewBindings.findChildViewById(rootView, id);
      if (n910 == null) {
        break missingId;
      }

      id = R.id.paired_provider;
      Spinner pairedProvider = ViewBindings.findChildViewById(rootView, id);
      if (pairedProvider == null) {
        break missingId;
      }

      id = R.id.qpos;
      RadioButton qpos = ViewBindings.findChildViewById(rootView, id);
      if (qpos == null) {
        break missingId;
      }

      id = R.id.radioBluetooth;
      RadioButton radioBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (radioBluetooth == null) {
        break missingId;
      }

      id = R.id.radioComm;
      RadioGroup radioComm = ViewBindings.findChildViewById(rootView, id);
      if (radioComm == null) {
        break missingId;
      }

      // Upper case sorts before lower case in that order, which is why radioUSB is checked before
      // radiodevice and textView1 before textpayment.
      id = R.id.radioUSB;
      RadioButton radioUSB = ViewBindings.findChildViewById(rootView, id);
      if (radioUSB == null) {
        break missingId;
      }

      id = R.id.radiodevice;
      RadioGroup radiodevice = ViewBindings.findChildViewById(rootView, id);
      if (radiodevice == null) {
        break missingId;
      }

      id = R.id.referanceno;
      CustomEditText referanceno = ViewBindings.findChildViewById(rootView, id);
      if (referanceno == null) {
        break missingId;
      }

      id = R.id.samplePrinter;
      Button samplePrinter = ViewBindings.findChildViewById(rootView, id);
      if (samplePrinter == null) {
        break missingId;
      }

      id = R.id.spn_payment_mode;
      Spinner spnPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (spnPaymentMode == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textpayment;
      TextView textpayment = ViewBindings.findChildViewById(rootView, id);
      if (textpayment == null) {
        break missingId;
      }

      id = R.id.transactionReport;
      Button transactionReport = ViewBindings.findChildViewById(rootView, id);
      if (transactionReport == null) {
        break missingId;
      }

      id = R.id.trxn_status;
      Button trxnStatus = ViewBindings.findChildViewById(rootView, id);
      if (trxnStatus == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout; any other root class throws
      // ClassCastException here, after every child was found.
      return new ActivityMainMposBinding((LinearLayout) rootView, amount, appUpdate, barcodeBtn,
          btnVasSale, cashBtn, cashbacckamount, dailyTransactionSummary, deviceselection,
          getdeviceinfo, ipPort, llRadio, me30s, miura, n3, n6, n910, pairedProvider, qpos,
          radioBluetooth, radioComm, radioUSB, radiodevice, referanceno, samplePrinter,
          spnPaymentMode, textView, textView1, textpayment, transactionReport, trxnStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/name form. For example, a missing amount view is
    // reported as "com.pelrorix:id/amount".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
