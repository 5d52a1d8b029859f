/*
 * Binds the topupreceivelist layout, whose root is a LinearLayout. It looks up nine child views by
 * ID (an autocomplete field, a submit button, two spinners, date and label text views and a
 * container) and also exposes the root as relvMain. bind is the shared end point of both inflate
 * overloads. It returns a fully filled instance or throws, naming the first ID it failed to find.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class TopupreceivelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView2;

  @NonNull
  public final Button btnLedgerSubmit;

  /**
   * A child LinearLayout found by ID, distinct from relvMain, which is the root.
   */
  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout relvMain;

  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView setTrnTodate;

  @NonNull
  public final Spinner trStatus;

  @NonNull
  public final Spinner trmode;

  @NonNull
  public final TextView tvLblFirm;

  @NonNull
  public final TextView tvLblTrnMode;

  /**
   * Private, so instances exist only through bind, after every lookup has succeeded.
   */
  private TopupreceivelistBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView2, @NonNull Button btnLedgerSubmit,
      @NonNull LinearLayout container1, @NonNull LinearLayout relvMain,
      @NonNull TextView setTrnFromdate, @NonNull TextView setTrnTodate, @NonNull Spinner trStatus,
      @NonNull Spinner trmode, @NonNull TextView tvLblFirm, @NonNull TextView tvLblTrnMode) {
    this.rootView = rootView;
    this.autoCompleteTextView2 = autoCompleteTextView2;
    this.btnLedgerSubmit = btnLedgerSubmit;
    this.container1 = container1;
    this.relvMain = relvMain;
    this.setTrnFromdate = setTrnFromdate;
    this.setTrnTodate = setTrnTodate;
    this.trStatus = trStatus;
    this.trmode = trmode;
    this.tvLblFirm = tvLblFirm;
    this.tvLblTrnMode = tvLblTrnMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupreceivelistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupreceivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build matching layout params without
    // attaching. Attaching happens only in the branch below.
    View root = inflater.inflate(R.layout.topupreceivelist, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupreceivelistBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of the labeled block to the throw, with id holding the ID just
    // tried. If container1 and tv_lbl_firm are both absent, container1 is reported because it
    // comes first.
    missingId: {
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

      // The root is cast rather than looked up, between the container1 and setTrnFromdate checks.
      // A non-LinearLayout root throws ClassCastException once the first three lookups have
      // passed.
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

      id = R.id.trmode;
      // trmode and trStatus are both Spinners, so the order of these arguments in the constructor
      // call must be kept, or the two fields swap silently.
      Spinner trmode = ViewBindings.findChildViewById(rootView, id);
      if (trmode == null) {
        break missingId;
      }

      id = R.id.tv_lbl_firm;
      TextView tvLblFirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFirm == null) {
        break missingId;
      }

      id = R.id.tv_lbl_trn_mode;
      TextView tvLblTrnMode = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTrnMode == null) {
        break missingId;
      }

      return new TopupreceivelistBinding((LinearLayout) rootView, autoCompleteTextView2,
          btnLedgerSubmit, container1, relvMain, setTrnFromdate, setTrnTodate, trStatus, trmode,
          tvLblFirm, tvLblTrnMode);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
