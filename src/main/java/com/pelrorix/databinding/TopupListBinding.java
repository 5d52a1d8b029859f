/*
 * Binds the topup_list layout: it inflates the layout or takes an already inflated root, then
 * looks up seven child views by ID and keeps them in final fields so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind, which is the only place lookups
 * happen. bind either returns an instance with every field set or throws, naming the first ID it
 * could not find. The root itself must be a LinearLayout, because it is cast into both the root
 * field and relvMain.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class TopupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView2;

  @NonNull
  public final Button btnLedgerSubmit;

  @NonNull
  public final RecyclerView listTrnReport;

  /**
   * Holds the same object as rootView rather than a child found by ID, so changes made through
   * either reference affect one view.
   */
  @NonNull
  public final LinearLayout relvMain;

  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView setTrnTodate;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final Spinner trStatus;

  /**
   * Private, so every instance comes from bind, and each field is non-null by the time a caller
   * sees it.
   */
  private TopupListBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView2, @NonNull Button btnLedgerSubmit,
      @NonNull RecyclerView listTrnReport, @NonNull LinearLayout relvMain,
      @NonNull TextView setTrnFromdate, @NonNull TextView setTrnTodate,
      @NonNull TextView totalAmount, @NonNull Spinner trStatus) {
    this.rootView = rootView;
    this.autoCompleteTextView2 = autoCompleteTextView2;
    this.btnLedgerSubmit = btnLedgerSubmit;
    this.listTrnReport = listTrnReport;
    this.relvMain = relvMain;
    this.setTrnFromdate = setTrnFromdate;
    this.setTrnTodate = setTrnTodate;
    this.totalAmount = totalAmount;
    this.trStatus = trStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can build layout params of the parent's
    // type. Passing false leaves attaching to the separate step below.
    View root = inflater.inflate(R.layout.topup_list, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly and a null
    // parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the ID just tried. The error therefore names the first missing view in check order: if both
    // setTrnTodate and trStatus are absent, it reports setTrnTodate.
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

      id = R.id.listTrnReport;
      RecyclerView listTrnReport = ViewBindings.findChildViewById(rootView, id);
      if (listTrnReport == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root of any other type throws ClassCastException here
      // instead of the missing-ID error.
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

      id = R.id.total_Amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.trStatus;
      Spinner trStatus = ViewBindings.findChildViewById(rootView, id);
      if (trStatus == null) {
        break missingId;
      }

      return new TopupListBinding((LinearLayout) rootView, autoCompleteTextView2, btnLedgerSubmit,
          listTrnReport, relvMain, setTrnFromdate, setTrnTodate, totalAmount, trStatus);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
