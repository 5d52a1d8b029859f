/*
 * Binds the activity_upidetails layout, rooted in a LinearLayout, to typed fields for two
 * CustomEditText inputs, two buttons, an image view and three text views. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves the eight child views in declaration
 * order and constructs the binding only when all are present; otherwise it throws, naming the
 * first missing id.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivityUpidetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText amountEdt;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnVerify;

  @NonNull
  public final ImageView imgVerify;

  @NonNull
  public final TextView txtCharge;

  @NonNull
  public final TextView txtCurrentbal;

  @NonNull
  public final TextView txtUpiid;

  @NonNull
  public final CustomEditText txtUpiname;

  private ActivityUpidetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText amountEdt, @NonNull Button btnPay, @NonNull Button btnVerify,
      @NonNull ImageView imgVerify, @NonNull TextView txtCharge, @NonNull TextView txtCurrentbal,
      @NonNull TextView txtUpiid, @NonNull CustomEditText txtUpiname) {
    this.rootView = rootView;
    this.amountEdt = amountEdt;
    this.btnPay = btnPay;
    this.btnVerify = btnVerify;
    this.imgVerify = imgVerify;
    this.txtCharge = txtCharge;
    this.txtCurrentbal = txtCurrentbal;
    this.txtUpiid = txtUpiid;
    this.txtUpiname = txtUpiname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpidetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root gets no layout parameters from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpidetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.activity_upidetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpidetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the block only when a lookup has
    // failed.
    int id;
    missingId: {
      id = R.id.amount_edt;
      // The view with id amount_edt must be a CustomEditText. The generic result of
      // findChildViewById is cast on assignment, so a view of a different class fails here with a
      // ClassCastException rather than returning null.
      CustomEditText amountEdt = ViewBindings.findChildViewById(rootView, id);
      if (amountEdt == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.img_verify;
      ImageView imgVerify = ViewBindings.findChildViewById(rootView, id);
      if (imgVerify == null) {
        break missingId;
      }

      id = R.id.txt_charge;
      TextView txtCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtCharge == null) {
        break missingId;
      }

      id = R.id.txt_currentbal;
      TextView txtCurrentbal = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentbal == null) {
        break missingId;
      }

      id = R.id.txt_upiid;
      TextView txtUpiid = ViewBindings.findChildViewById(rootView, id);
      if (txtUpiid == null) {
        break missingId;
      }

      id = R.id.txt_upiname;
      CustomEditText txtUpiname = ViewBindings.findChildViewById(rootView, id);
      if (txtUpiname == null) {
        break missingId;
      }

      // Every field is non-null at this point because each null result broke out of the block
      // before reaching here.
      return new ActivityUpidetailsBinding((LinearLayout) rootView, amountEdt, btnPay, btnVerify,
          imgVerify, txtCharge, txtCurrentbal, txtUpiid, txtUpiname);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the absent view, such as txt_upiid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
