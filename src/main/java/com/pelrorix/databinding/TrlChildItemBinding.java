/*
 * Binds R.layout.trl_child_item, a RelativeLayout root with two Buttons and ten TextViews whose
 * names start with trl. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up all twelve children by id in a fixed order and builds the binding through the private
 * constructor if every one exists; otherwise it throws NullPointerException naming the first
 * missing id. A binding built once can be kept alongside its root view and reused, instead of
 * searching the tree again.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class TrlChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both Buttons are bound without listeners; the caller wires btntopup and downloadReceipt.
   */
  @NonNull
  public final Button btntopup;

  @NonNull
  public final Button downloadReceipt;

  /**
   * The ten trl TextViews are only located here. This class writes no text into them, so whatever
   * they show comes from the layout or from the caller.
   */
  @NonNull
  public final TextView trlAmount;

  @NonNull
  public final TextView trlBankValue;

  @NonNull
  public final TextView trlDate;

  @NonNull
  public final TextView trlDiscper;

  @NonNull
  public final TextView trlDiscrs;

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
   * Private, so each instance comes from bind after all twelve lookups succeeded.
   */
  private TrlChildItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btntopup,
      @NonNull Button downloadReceipt, @NonNull TextView trlAmount, @NonNull TextView trlBankValue,
      @NonNull TextView trlDate, @NonNull TextView trlDiscper, @NonNull TextView trlDiscrs,
      @NonNull TextView trlMcode, @NonNull TextView trlOid, @NonNull TextView trlPmode,
      @NonNull TextView trlTopup, @NonNull TextView trlWallet) {
    this.rootView = rootView;
    this.btntopup = btntopup;
    this.downloadReceipt = downloadReceipt;
    this.trlAmount = trlAmount;
    this.trlBankValue = trlBankValue;
    this.trlDate = trlDate;
    this.trlDiscper = trlDiscper;
    this.trlDiscrs = trlDiscrs;
    this.trlMcode = trlMcode;
    this.trlOid = trlOid;
    this.trlPmode = trlPmode;
    this.trlTopup = trlTopup;
    this.trlWallet = trlWallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrlChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Pass the ViewGroup that will hold the view so its layout params apply; attachToParent true
   * needs that parent to be non-null.
   */
  @NonNull
  public static TrlChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the trl_child_item root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.trl_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root inflated earlier from trl_child_item; each call returns a new binding
   * over the same views.
   */
  @NonNull
  public static TrlChildItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks out with id on that view. The order below decides which id is reported
    // when several are missing.
    missingId: {
      id = R.id.btntopup;
      Button btntopup = ViewBindings.findChildViewById(rootView, id);
      if (btntopup == null) {
        break missingId;
      }

      id = R.id.download_receipt;
      Button downloadReceipt = ViewBindings.findChildViewById(rootView, id);
      if (downloadReceipt == null) {
        break missingId;
      }

      id = R.id.trl_amount;
      TextView trlAmount = ViewBindings.findChildViewById(rootView, id);
      if (trlAmount == null) {
        break missingId;
      }

      // The id trl_bankValue keeps its capital V in the resource name reported on failure, while
      // the field is named trlBankValue.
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

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new TrlChildItemBinding((RelativeLayout) rootView, btntopup, downloadReceipt,
          trlAmount, trlBankValue, trlDate, trlDiscper, trlDiscrs, trlMcode, trlOid, trlPmode,
          trlTopup, trlWallet);
    }
    // Example: with every view present except trl_wallet, eleven lookups succeed and the twelfth
    // breaks out with id on trl_wallet, so the message ends ':id/trl_wallet'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
