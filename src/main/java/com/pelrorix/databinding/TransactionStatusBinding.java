/*
 * Gives typed access to the nine required child views of R.layout.transaction_status under a
 * LinearLayout root; it binds a different layout from TransactionstatusBinding despite the
 * near-identical name. inflate builds the tree and delegates to bind. bind looks up each child by
 * id in a fixed order, then either builds the binding through the private constructor or throws
 * NullPointerException naming the first missing id. The RadioButtons and the RadioGroup
 * radiodevice are each found by their own id, so bind does not check that the buttons sit inside
 * that group.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class TransactionStatusBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * balanceEnquiry, cashpos, matm and sale are separate fields found by their own ids. The binding
   * keeps no record of which one is checked, so reading the choice means querying the views at
   * that moment.
   */
  @NonNull
  public final RadioButton balanceEnquiry;

  @NonNull
  public final RadioButton cashpos;

  @NonNull
  public final RadioButton matm;

  @NonNull
  public final RadioGroup radiodevice;

  @NonNull
  public final CustomEditText refno;

  @NonNull
  public final TextView result;

  @NonNull
  public final RadioButton sale;

  @NonNull
  public final Button status;

  @NonNull
  public final CustomEditText trxnid;

  /**
   * Private: instances come only from bind, after all nine lookups have returned non-null views.
   */
  private TransactionStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton balanceEnquiry, @NonNull RadioButton cashpos, @NonNull RadioButton matm,
      @NonNull RadioGroup radiodevice, @NonNull CustomEditText refno, @NonNull TextView result,
      @NonNull RadioButton sale, @NonNull Button status, @NonNull CustomEditText trxnid) {
    this.rootView = rootView;
    this.balanceEnquiry = balanceEnquiry;
    this.cashpos = cashpos;
    this.matm = matm;
    this.radiodevice = radiodevice;
    this.refno = refno;
    this.result = result;
    this.sale = sale;
    this.status = status;
    this.trxnid = trxnid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs, rather than
    // parent; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.transaction_status, parent, false);
    // Attachment happens manually; passing true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A lookup that returns null breaks out of this block with id left on the failing id. That
    // skips the constructor and reaches the throw below.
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

      id = R.id.refno;
      CustomEditText refno = ViewBindings.findChildViewById(rootView, id);
      if (refno == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.sale;
      RadioButton sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.status;
      Button status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The last lookup must succeed too. If only trxnid is missing, the block exits after eight
      // successful finds and the error names trxnid.
      id = R.id.trxnid;
      CustomEditText trxnid = ViewBindings.findChildViewById(rootView, id);
      if (trxnid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new TransactionStatusBinding((LinearLayout) rootView, balanceEnquiry, cashpos, matm,
          radiodevice, refno, result, sale, status, trxnid);
    }
    // getResourceName gives the 'package:type/entry' form, for example ending in ':id/trxnid' when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
