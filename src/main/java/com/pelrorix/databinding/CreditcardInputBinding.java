/*
 * Binds the creditcard_input layout to a typed holder: a RelativeLayout root with a LinearLayout
 * and eight TextViews for card, mobile, reference and transaction details. inflate builds the tree
 * from the layout and passes its root to bind. bind first takes the root itself as cardView, then
 * looks up the nine children in order and builds the holder only when all of them exist. A missing
 * child ends bind with a NullPointerException naming that child.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class CreditcardInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same view as rootView; bind fills both from casts of the one root.
   */
  @NonNull
  public final RelativeLayout cardView;

  @NonNull
  public final TextView cno;

  @NonNull
  public final LinearLayout lTrn;

  @NonNull
  public final TextView mobNo;

  @NonNull
  public final TextView refno;

  @NonNull
  public final TextView trnNo;

  @NonNull
  public final TextView trnamount;

  @NonNull
  public final TextView trndate;

  @NonNull
  public final TextView trnstatus;

  @NonNull
  public final TextView tvCcName;

  /**
   * Private: only bind builds a holder, after all nine lookups have succeeded.
   */
  private CreditcardInputBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cardView,
      @NonNull TextView cno, @NonNull LinearLayout lTrn, @NonNull TextView mobNo,
      @NonNull TextView refno, @NonNull TextView trnNo, @NonNull TextView trnamount,
      @NonNull TextView trndate, @NonNull TextView trnstatus, @NonNull TextView tvCcName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cno = cno;
    this.lTrn = lTrn;
    this.mobNo = mobNo;
    this.refno = refno;
    this.trnNo = trnNo;
    this.trnamount = trnamount;
    this.trndate = trndate;
    this.trnstatus = trnstatus;
    this.tvCcName = tvCcName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditcardInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditcardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's root; adding it to parent is
    // done below, and only on request.
    View root = inflater.inflate(R.layout.creditcard_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditcardInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is searched for.
      RelativeLayout cardView = (RelativeLayout) rootView;

      id = R.id.cno;
      TextView cno = ViewBindings.findChildViewById(rootView, id);
      if (cno == null) {
        break missingId;
      }

      id = R.id.lTrn;
      LinearLayout lTrn = ViewBindings.findChildViewById(rootView, id);
      if (lTrn == null) {
        break missingId;
      }

      id = R.id.mobNo;
      TextView mobNo = ViewBindings.findChildViewById(rootView, id);
      if (mobNo == null) {
        break missingId;
      }

      id = R.id.refno;
      TextView refno = ViewBindings.findChildViewById(rootView, id);
      if (refno == null) {
        break missingId;
      }

      id = R.id.trnNo;
      TextView trnNo = ViewBindings.findChildViewById(rootView, id);
      if (trnNo == null) {
        break missingId;
      }

      id = R.id.trnamount;
      TextView trnamount = ViewBindings.findChildViewById(rootView, id);
      if (trnamount == null) {
        break missingId;
      }

      id = R.id.trndate;
      TextView trndate = ViewBindings.findChildViewById(rootView, id);
      if (trndate == null) {
        break missingId;
      }

      id = R.id.trnstatus;
      TextView trnstatus = ViewBindings.findChildViewById(rootView, id);
      if (trnstatus == null) {
        break missingId;
      }

      // This is the last lookup; it runs only if the eight before it all succeeded.
      id = R.id.tv_cc_name;
      TextView tvCcName = ViewBindings.findChildViewById(rootView, id);
      if (tvCcName == null) {
        break missingId;
      }

      // cardView and the first argument are the same object, cast twice.
      return new CreditcardInputBinding((RelativeLayout) rootView, cardView, cno, lTrn, mobNo,
          refno, trnNo, trnamount, trndate, trnstatus, tvCcName);
    }
    // id holds the value of the step that broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
