/*
 * Binds the payment_details screen, a ScrollView with six Buttons, two TextViews and one
 * CustomEditText. Both inflate overloads lead into bind, which resolves the nine children one at a
 * time in field order. The labeled block gives every lookup a single failure path: a null result
 * breaks out, and the id left in the local variable becomes a readable resource name for the
 * exception. No binding is built unless all nine views are present.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class PaymentDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button dupPrintBt;

  @NonNull
  public final Button printBt;

  @NonNull
  public final Button refundBt;

  @NonNull
  public final Button saleCompletion;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView transactionresponse;

  @NonNull
  public final Button voidBt;

  @NonNull
  public final CustomEditText voidRefNo;

  private PaymentDetailsBinding(@NonNull ScrollView rootView, @NonNull Button dupPrintBt,
      @NonNull Button printBt, @NonNull Button refundBt, @NonNull Button saleCompletion,
      @NonNull Button send, @NonNull TextView text, @NonNull TextView transactionresponse,
      @NonNull Button voidBt, @NonNull CustomEditText voidRefNo) {
    this.rootView = rootView;
    this.dupPrintBt = dupPrintBt;
    this.printBt = printBt;
    this.refundBt = refundBt;
    this.saleCompletion = saleCompletion;
    this.send = send;
    this.text = text;
    this.transactionresponse = transactionresponse;
    this.voidBt = voidBt;
    this.voidRefNo = voidRefNo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens in the next step, so the
    // returned view stays the ScrollView root.
    View root = inflater.inflate(R.layout.payment_details, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup and is read again only after a break.
    missingId: {
      id = R.id.dup_print_bt;
      Button dupPrintBt = ViewBindings.findChildViewById(rootView, id);
      if (dupPrintBt == null) {
        break missingId;
      }

      id = R.id.print_bt;
      Button printBt = ViewBindings.findChildViewById(rootView, id);
      if (printBt == null) {
        break missingId;
      }

      id = R.id.refund_bt;
      Button refundBt = ViewBindings.findChildViewById(rootView, id);
      if (refundBt == null) {
        break missingId;
      }

      id = R.id.sale_completion;
      Button saleCompletion = ViewBindings.findChildViewById(rootView, id);
      if (saleCompletion == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.transactionresponse;
      TextView transactionresponse = ViewBindings.findChildViewById(rootView, id);
      if (transactionresponse == null) {
        break missingId;
      }

      id = R.id.void_bt;
      Button voidBt = ViewBindings.findChildViewById(rootView, id);
      if (voidBt == null) {
        break missingId;
      }

      // Last lookup. If only void_ref_no is absent, the eight earlier views are found but the
      // method still throws with this id.
      id = R.id.void_ref_no;
      CustomEditText voidRefNo = ViewBindings.findChildViewById(rootView, id);
      if (voidRefNo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView.
      return new PaymentDetailsBinding((ScrollView) rootView, dupPrintBt, printBt, refundBt,
          saleCompletion, send, text, transactionresponse, voidBt, voidRefNo);
    }
    // getResourceName maps the int id back to its resource name. For example, a missing send
    // button gives a message ending in id/send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
