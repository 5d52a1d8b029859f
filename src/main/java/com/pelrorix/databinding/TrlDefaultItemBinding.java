/*
 * Binds the trl_default_item view tree to typed fields: two buttons, an ImageView, two nested
 * LinearLayouts and thirteen TextViews, all reached from one root LinearLayout. Callers inflate
 * through either overload or pass an existing view to bind; both paths end in bind, which looks up
 * each child by id in a fixed order and builds the instance only when all eighteen are present.
 * The fields are final and set once, so the references in a binding never change after it is
 * built.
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

import com.pelrorix.R;

public final class TrlDefaultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btntopup;

  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final Button downloadReceipt;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView oDate;

  /**
   * Unlike the root, this layout is looked up by id in bind, so it is a descendant of the root
   * rather than the root itself.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView trlAmount;

  @NonNull
  public final TextView trlAmountChild;

  @NonNull
  public final TextView trlBankValue;

  @NonNull
  public final TextView trlDate;

  @NonNull
  public final TextView trlDiscper;

  @NonNull
  public final TextView trlDiscrs;

  @NonNull
  public final TextView trlFirm;

  @NonNull
  public final TextView trlMcode;

  @NonNull
  public final TextView trlOid;

  @NonNull
  public final TextView trlPmode;

  @NonNull
  public final TextView trlTopup;

  @NonNull
  public final TextView trlWallet;

  /**
   * Thirteen of the parameters are TextViews, so the compiler cannot catch two of them passed in
   * swapped order; bind's call must keep this exact order or fields end up pointing at the wrong
   * views.
   */
  private TrlDefaultItemBinding(@NonNull LinearLayout rootView, @NonNull Button btntopup,
      @NonNull LinearLayout childLayout, @NonNull Button downloadReceipt,
      @NonNull ImageView ivExpand, @NonNull TextView oDate, @NonNull LinearLayout parentLayout,
      @NonNull TextView trlAmount, @NonNull TextView trlAmountChild, @NonNull TextView trlBankValue,
      @NonNull TextView trlDate, @NonNull TextView trlDiscper, @NonNull TextView trlDiscrs,
      @NonNull TextView trlFirm, @NonNull TextView trlMcode, @NonNull TextView trlOid,
      @NonNull TextView trlPmode, @NonNull TextView trlTopup, @NonNull TextView trlWallet) {
    this.rootView = rootView;
    this.btntopup = btntopup;
    this.childLayout = childLayout;
    this.downloadReceipt = downloadReceipt;
    this.ivExpand = ivExpand;
    this.oDate = oDate;
    this.parentLayout = parentLayout;
    this.trlAmount = trlAmount;
    this.trlAmountChild = trlAmountChild;
    this.trlBankValue = trlBankValue;
    this.trlDate = trlDate;
    this.trlDiscper = trlDiscper;
    this.trlDiscrs = trlDiscrs;
    this.trlFirm = trlFirm;
    this.trlMcode = trlMcode;
    this.trlOid = trlOid;
    this.trlPmode = trlPmode;
    this.trlTopup = trlTopup;
    this.trlWallet = trlWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached binding; the caller is responsible for placing getRoot() in a layout.
   */
  @NonNull
  public static TrlDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrlDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root gets parent-derived layout params,
    // then attaches by hand only when asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.trl_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrlDefaultItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups assign id first and leave this block by labeled break on the first null, so id still
    // names the missing view when control reaches the throw. The order here fixes which view is
    // reported when several are missing: with iv_expand and trl_wallet both absent, the message
    // names iv_expand.
    missingId: {
      id = R.id.btntopup;
      // findChildViewById is generic, so the declared type acts as the cast: a view with this id
      // that is not a Button fails with ClassCastException here rather than returning null.
      Button btntopup = ViewBindings.findChildViewById(rootView, id);
      if (btntopup == null) {
        break missingId;
      }

      id = R.id.child_layout;
      LinearLayout childLayout = ViewBindings.findChildViewById(rootView, id);
      if (childLayout == null) {
        break missingId;
      }

      id = R.id.download_receipt;
      Button downloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceipt == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.o_date;
      TextView oDate = ViewBindings.findChildViewById(rootView, id);
      if (oDate == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.trl_amount;
      TextView trlAmount = ViewBindings.findChildViewById(rootView, id);
      if (trlAmount == null) {
        break missingId;
      }

      id = R.id.trl_amount_child;
      TextView trlAmountChild = ViewBindings.findChildViewById(rootView, id);
      if (trlAmountChild == null) {
        break missingId;
      }

      id = R.id.trl_bankValue;
      TextView trlBankValue = ViewBindings.findChildViewById(rootView, id);
      if (trlBankValue == null) {
        break missingId;
      }

      id = R.id.trl_date;
      TextView trlDate = ViewBindings.findChildViewById(rootView, id);
      if (trlDate == null) {
        break missingId;
      }

      id = R.id.trl_discper;
      TextView trlDiscper = ViewBindings.findChildViewById(rootView, id);
      if (trlDiscper == null) {
        break missingId;
      }

      id = R.id.trl_discrs;
      TextView trlDiscrs = ViewBindings.findChildViewById(rootView, id);
      if (trlDiscrs == null) {
        break missingId;
      }

      id = R.id.trl_firm;
      TextView trlFirm = ViewBindings.findChildViewById(rootView, id);
      if (trlFirm == null) {
        break missingId;
      }

      id = R.id.trl_mcode;
      TextView trlMcode = ViewBindings.findChildViewById(rootView, id);
      if (trlMcode == null) {
        break missingId;
      }

      id = R.id.trl_oid;
      TextView trlOid = ViewBindings.findChildViewById(rootView, id);
      if (trlOid == null) {
        break missingId;
      }

      id = R.id.trl_pmode;
      TextView trlPmode = ViewBindings.findChildViewById(rootView, id);
      if (trlPmode == null) {
        break missingId;
      }

      id = R.id.trl_topup;
      TextView trlTopup = ViewBindings.findChildViewById(rootView, id);
      if (trlTopup == null) {
        break missingId;
      }

      id = R.id.trl_wallet;
      TextView trlWallet = ViewBindings.findChildViewById(rootView, id);
      if (trlWallet == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child was found, so a root of another
      // type throws ClassCastException here instead of the missing-view error.
      return new TrlDefaultItemBinding((LinearLayout) rootView, btntopup, childLayout,
          downloadReceipt, ivExpand, oDate, parentLayout, trlAmount, trlAmountChild, trlBankValue,
          trlDate, trlDiscper, trlDiscrs, trlFirm, trlMcode, trlOid, trlPmode, trlTopup, trlWallet);
    }
    // The numeric id is turned into its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
