/*
 * Binds one default_receive_list layout, rooted in a LinearLayout, to eighteen typed references
 * for its inner views. Either inflate method inflates R.layout.default_receive_list and hands the
 * result to bind. bind resolves each ID in order and throws on the first missing one, so a
 * returned instance always has every field set.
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

public final class DefaultReceiveListBinding implements ViewBinding {
  /**
   * The outer view passed to bind. It is separate from parentLayout, which is an inner view found
   * by the ID parent_layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btntopup;

  /**
   * Found by R.id.child_layout. Like parentLayout, it is an inner LinearLayout of this layout and
   * has no link to the parent ViewGroup passed to inflate.
   */
  @NonNull
  public final LinearLayout childLayout;

  @NonNull
  public final Button downloadReceipt;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView oDate;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView trlAmount;

  @NonNull
  public final TextView trlAmountChild;

  /**
   * The ID trl_bankValue already has mixed case, and only the letter after the underscore is
   * raised, which gives trlBankValue.
   */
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
   * Reached only from bind with all views present. Fifteen of the arguments are TextView or
   * LinearLayout, so their order must match the call in bind exactly.
   */
  private DefaultReceiveListBinding(@NonNull LinearLayout rootView, @NonNull Button btntopup,
      @NonNull LinearLayout childLayout, @NonNull Button downloadReceipt,
      @NonNull ImageView ivExpand, @NonNull TextView oDate, @NonNull LinearLayout parentLayout,
      @NonNull TextView trlAmount, @NonNull TextView trlAmountChild,
      @NonNull TextView trlBankValue, @NonNull TextView trlDate, @NonNull TextView trlDiscper,
      @NonNull TextView trlDiscrs, @NonNull TextView trlFirm, @NonNull TextView trlMcode,
      @NonNull TextView trlOid, @NonNull TextView trlPmode, @NonNull TextView trlTopup,
      @NonNull TextView trlWallet) {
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

  @NonNull
  public static DefaultReceiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultReceiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so bind always receives this layout's
    // root rather than the parent.
    View root = inflater.inflate(R.layout.default_receive_list, parent, false);
    // Calls addView on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultReceiveListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup either passes or breaks out of this block. The exception after the block is
    // thus reached only when some ID has no matching view.
    missingId: {
      // id is updated before each search, so after a break it names the first missing view in this
      // order, for example R.id.child_layout when btntopup exists but child_layout does not.
      id = R.id.btntopup;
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

      // Casts rootView, so a layout whose root is not a LinearLayout fails here with
      // ClassCastException.
      return new DefaultReceiveListBinding((LinearLayout) rootView, btntopup, childLayout,
          downloadReceipt, ivExpand, oDate, parentLayout, trlAmount, trlAmountChild, trlBankValue,
          trlDate, trlDiscper, trlDiscrs, trlFirm, trlMcode, trlOid, trlPmode, trlTopup, trlWallet);
    }
    // Resolves the stored numeric ID to its resource name for a readable error. getResourceName
    // itself throws if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
