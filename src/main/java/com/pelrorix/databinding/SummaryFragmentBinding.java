/*
 * Binds the summary_fragment layout under a LinearLayout root, exposing twenty-three child views:
 * seventeen TextViews, four LinearLayout containers, a CardView and a Spinner. inflate creates the
 * tree from R.layout.summary_fragment and hands it to bind. bind looks up each id in a fixed
 * sequence and stops at the first missing view, so either every field is set or no binding exists.
 * getRoot returns the root; every other reference is a public final field that is fixed once
 * constructed.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class SummaryFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addbal;

  @NonNull
  public final TextView addnewbal;

  @NonNull
  public final TextView addoldbal;

  @NonNull
  public final TextView baltransfer;

  /**
   * The field name is the id card_view1 in camel case, so searching for card_view1 in the layout
   * finds this view.
   */
  @NonNull
  public final CardView cardView1;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView fail;

  @NonNull
  public final TextView fdate;

  @NonNull
  public final LinearLayout fdatelayout;

  @NonNull
  public final TextView hold;

  @NonNull
  public final LinearLayout layreddeem;

  @NonNull
  public final LinearLayout laytopup;

  @NonNull
  public final TextView open;

  @NonNull
  public final TextView redeemamt;

  @NonNull
  public final TextView refresh;

  @NonNull
  public final TextView settlementamt;

  /**
   * settlemnt, a LinearLayout, and settlementamt, a TextView, differ only in spelling and type;
   * both field names match their ids exactly, so the spelling must stay as it is.
   */
  @NonNull
  public final LinearLayout settlemnt;

  @NonNull
  public final TextView success;

  @NonNull
  public final TextView totalrecharge;

  @NonNull
  public final TextView trndisc;

  /**
   * The only Spinner in the binding; nothing here sets an adapter or selection on it, so it
   * arrives exactly as the layout defines it.
   */
  @NonNull
  public final Spinner walletGroup;

  @NonNull
  public final TextView withdrawamt;

  /**
   * Twenty-four parameters in the same order as the arguments in bind; most are TextViews, so a
   * misplaced argument would compile and wire a view to the wrong field.
   */
  private SummaryFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView addbal,
      @NonNull TextView addnewbal, @NonNull TextView addoldbal, @NonNull TextView baltransfer,
      @NonNull CardView cardView1, @NonNull TextView charge, @NonNull TextView close,
      @NonNull TextView fail, @NonNull TextView fdate, @NonNull LinearLayout fdatelayout,
      @NonNull TextView hold, @NonNull LinearLayout layreddeem, @NonNull LinearLayout laytopup,
      @NonNull TextView open, @NonNull TextView redeemamt, @NonNull TextView refresh,
      @NonNull TextView settlementamt, @NonNull LinearLayout settlemnt, @NonNull TextView success,
      @NonNull TextView totalrecharge, @NonNull TextView trndisc, @NonNull Spinner walletGroup,
      @NonNull TextView withdrawamt) {
    this.rootView = rootView;
    this.addbal = addbal;
    this.addnewbal = addnewbal;
    this.addoldbal = addoldbal;
    this.baltransfer = baltransfer;
    this.cardView1 = cardView1;
    this.charge = charge;
    this.close = close;
    this.fail = fail;
    this.fdate = fdate;
    this.fdatelayout = fdatelayout;
    this.hold = hold;
    this.layreddeem = layreddeem;
    this.laytopup = laytopup;
    this.open = open;
    this.redeemamt = redeemamt;
    this.refresh = refresh;
    this.settlementamt = settlementamt;
    this.settlemnt = settlemnt;
    this.success = success;
    this.totalrecharge = totalrecharge;
    this.trndisc = trndisc;
    this.walletGroup = walletGroup;
    this.withdrawamt = withdrawamt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the result is a detached tree with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root while parent supplies layout params;
    // attaching happens only through addView, which throws if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one reported in the exception.
    int id;
    // The twenty-three lookups run top to bottom; if only walletGroup were missing, the twenty-one
    // lookups before it would succeed and the exception would name walletGroup, leaving
    // withdrawamt unchecked.
    missingId: {
      id = R.id.addbal;
      TextView addbal = ViewBindings.findChildViewById(rootView, id);
      if (addbal == null) {
        break missingId;
      }

      id = R.id.addnewbal;
      TextView addnewbal = ViewBindings.findChildViewById(rootView, id);
      if (addnewbal == null) {
        break missingId;
      }

      id = R.id.addoldbal;
      TextView addoldbal = ViewBindings.findChildViewById(rootView, id);
      if (addoldbal == null) {
        break missingId;
      }

      id = R.id.baltransfer;
      TextView baltransfer = ViewBindings.findChildViewById(rootView, id);
      if (baltransfer == null) {
        break missingId;
      }

      id = R.id.card_view1;
      CardView cardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardView1 == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fail;
      TextView fail = ViewBindings.findChildViewById(rootView, id);
      if (fail == null) {
        break missingId;
      }

      id = R.id.fdate;
      TextView fdate = ViewBindings.findChildViewById(rootView, id);
      if (fdate == null) {
        break missingId;
      }

      id = R.id.fdatelayout;
      LinearLayout fdatelayout = ViewBindings.findChildViewById(rootView, id);
      if (fdatelayout == null) {
        break missingId;
      }

      id = R.id.hold;
      TextView hold = ViewBindings.findChildViewById(rootView, id);
      if (hold == null) {
        break missingId;
      }

      id = R.id.layreddeem;
      LinearLayout layreddeem = ViewBindings.findChildViewById(rootView, id);
      if (layreddeem == null) {
        break missingId;
      }

      id = R.id.laytopup;
      LinearLayout laytopup = ViewBindings.findChildViewById(rootView, id);
      if (laytopup == null) {
        break missingId;
      }

      id = R.id.open;
      TextView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.redeemamt;
      TextView redeemamt = ViewBindings.findChildViewById(rootView, id);
      if (redeemamt == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.settlementamt;
      TextView settlementamt = ViewBindings.findChildViewById(rootView, id);
      if (settlementamt == null) {
        break missingId;
      }

      id = R.id.settlemnt;
      LinearLayout settlemnt = ViewBindings.findChildViewById(rootView, id);
      if (settlemnt == null) {
        break missingId;
      }

      id = R.id.success;
      TextView success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.totalrecharge;
      TextView totalrecharge = ViewBindings.findChildViewById(rootView, id);
      if (totalrecharge == null) {
        break missingId;
      }

      id = R.id.trndisc;
      TextView trndisc = ViewBindings.findChildViewById(rootView, id);
      if (trndisc == null) {
        break missingId;
      }

      id = R.id.walletGroup;
      Spinner walletGroup = ViewBindings.findChildViewById(rootView, id);
      if (walletGroup == null) {
        break missingId;
      }

      id = R.id.withdrawamt;
      TextView withdrawamt = ViewBindings.findChildViewById(rootView, id);
      if (withdrawamt == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new SummaryFragmentBinding((LinearLayout) rootView, addbal, addnewbal, addoldbal,
          baltransfer, cardView1, charge, close, fail, fdate, fdatelayout, hold, layreddeem,
          laytopup, open, redeemamt, refresh, settlementamt, settlemnt, success, totalrecharge,
          trndisc, walletGroup, withdrawamt);
    }
    // getResourceName converts the failing int id into its package:id/entry name, so the message
    // shows, for example, the entry walletGroup instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
