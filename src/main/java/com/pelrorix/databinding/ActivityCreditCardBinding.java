/*
 * Binds the views of the activity_credit_card layout to typed final fields, so callers reach them
 * without their own lookups. Callers either call inflate, which builds the layout and hands its
 * root to bind, or call bind directly on a view tree that already exists. bind checks each
 * required child in a fixed order and constructs the object only when all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id. The root is a
 * RelativeLayout that also fills the Scroll field, so getRoot and Scroll return the same instance.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivityCreditCardBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the passed view to RelativeLayout
   * before any lookup, so a root of another type fails with ClassCastException before a missing
   * child can be reported.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind assigns the root view itself here, so this field can never be missing
   * once the cast succeeds.
   */
  @NonNull
  public final RelativeLayout Scroll;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomEditText etAmount;

  @NonNull
  public final CustomEditText etBankreference;

  @NonNull
  public final CustomEditText etCardhname;

  @NonNull
  public final CustomEditText etCardno;

  @NonNull
  public final CustomEditText etMobno;

  @NonNull
  public final TextView lblRef;

  @NonNull
  public final AutoCompleteTextView spSelectbank;

  private ActivityCreditCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout Scroll, @NonNull Button btnSubmit, @NonNull CustomEditText etAmount,
      @NonNull CustomEditText etBankreference, @NonNull CustomEditText etCardhname,
      @NonNull CustomEditText etCardno, @NonNull CustomEditText etMobno, @NonNull TextView lblRef,
      @NonNull AutoCompleteTextView spSelectbank) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etBankreference = etBankreference;
    this.etCardhname = etCardhname;
    this.etCardno = etCardno;
    this.etMobno = etMobno;
    this.lblRef = lblRef;
    this.spSelectbank = spSelectbank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout root rather than the parent.
    // A parent, if given, still supplies layout params, and the attaching is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_credit_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      RelativeLayout Scroll = (RelativeLayout) rootView;

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      CustomEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_bankreference;
      CustomEditText etBankreference = ViewBindings.findChildViewById(rootView, id);
      if (etBankreference == null) {
        break missingId;
      }

      id = R.id.et_cardhname;
      CustomEditText etCardhname = ViewBindings.findChildViewById(rootView, id);
      if (etCardhname == null) {
        break missingId;
      }

      id = R.id.et_cardno;
      CustomEditText etCardno = ViewBindings.findChildViewById(rootView, id);
      if (etCardno == null) {
        break missingId;
      }

      id = R.id.et_mobno;
      CustomEditText etMobno = ViewBindings.findChildViewById(rootView, id);
      if (etMobno == null) {
        break missingId;
      }

      id = R.id.lbl_ref;
      TextView lblRef = ViewBindings.findChildViewById(rootView, id);
      if (lblRef == null) {
        break missingId;
      }

      id = R.id.sp_selectbank;
      AutoCompleteTextView spSelectbank = ViewBindings.findChildViewById(rootView, id);
      if (spSelectbank == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all fields are non-null. The root is
      // cast again here, and it is the same object already cast for Scroll.
      return new ActivityCreditCardBinding((RelativeLayout) rootView, Scroll, btnSubmit, etAmount,
          etBankreference, etCardhname, etCardno, etMobno, lblRef, spSelectbank);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // btnSubmit is present but et_amount and et_cardno are both absent, the break at the et_amount
    // check leaves id = R.id.et_amount. The message then names that id, in the form
    // package:id/et_amount, and et_cardno is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
