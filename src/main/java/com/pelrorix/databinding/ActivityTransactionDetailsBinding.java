/*
 * Binds the transaction-details layout, rooted in a ScrollView, to typed fields for a radio group
 * of four radio buttons, a button and a response text view. Both inflate methods end in bind,
 * which can also be given an already inflated root. bind looks up every view by id and either
 * returns a complete instance or throws, so a constructed binding never holds a null field.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ActivityTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton balanceEnquiry;

  @NonNull
  public final RadioButton cashpos;

  @NonNull
  public final Button details;

  @NonNull
  public final RadioButton matm;

  @NonNull
  public final RadioGroup radiodevice;

  @NonNull
  public final TextView responseTxn;

  @NonNull
  public final RadioButton sale;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityTransactionDetailsBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton balanceEnquiry, @NonNull RadioButton cashpos, @NonNull Button details,
      @NonNull RadioButton matm, @NonNull RadioGroup radiodevice, @NonNull TextView responseTxn,
      @NonNull RadioButton sale) {
    this.rootView = rootView;
    this.balanceEnquiry = balanceEnquiry;
    this.cashpos = cashpos;
    this.details = details;
    this.matm = matm;
    this.radiodevice = radiodevice;
    this.responseTxn = responseTxn;
    this.sale = sale;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes LayoutInflater return the inflated root rather
    // than the parent, which bind needs. The parent still supplies layout parameters, and the
    // manual attach below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so a break leaves id naming the first view not
    // found. For example, if balanceEnquiry is found but cashpos is not, the exception names
    // cashpos and the later lookups never run.
    missingId: {
      id = R.id.balanceEnquiry;
      RadioButton balanceEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (balanceEnquiry == null) {
        break missingId;
      }

      id = R.id.cashpos;
      RadioButton cashpos = ViewBindings.findChildViewById(rootView, id);
      if (cashpos == null) {
        break missingId;
      }

      id = R.id.details;
      Button details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.matm;
      RadioButton matm = ViewBindings.findChildViewById(rootView, id);
      if (matm == null) {
        break missingId;
      }

      id = R.id.radiodevice;
      RadioGroup radiodevice = ViewBindings.findChildViewById(rootView, id);
      if (radiodevice == null) {
        break missingId;
      }

      id = R.id.response_txn;
      TextView responseTxn = ViewBindings.findChildViewById(rootView, id);
      if (responseTxn == null) {
        break missingId;
      }

      id = R.id.sale;
      RadioButton sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      // A root of any other type fails this cast with a ClassCastException.
      return new ActivityTransactionDetailsBinding((ScrollView) rootView, balanceEnquiry, cashpos,
          details, matm, radiodevice, responseTxn, sale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
