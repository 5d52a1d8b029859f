/*
 * Binds the activity_utility_menu layout, rooted in a LinearLayout, to typed fields for a card
 * view, a relative layout, a recycler view and two text views, plus the root itself as main.
 * Inflation goes through bind, which checks the children in a fixed order and throws on the first
 * one missing.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ActivityUtilityMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvUtility;

  /**
   * Same object as rootView: bind assigns the root to this field directly instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RelativeLayout rltxtBillpayment;

  @NonNull
  public final RecyclerView rvUtility;

  @NonNull
  public final TextView textUtility;

  @NonNull
  public final TextView texttopup;

  private ActivityUtilityMenuBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvUtility, @NonNull LinearLayout main,
      @NonNull RelativeLayout rltxtBillpayment, @NonNull RecyclerView rvUtility,
      @NonNull TextView textUtility, @NonNull TextView texttopup) {
    this.rootView = rootView;
    this.cvUtility = cvUtility;
    this.main = main;
    this.rltxtBillpayment = rltxtBillpayment;
    this.rvUtility = rvUtility;
    this.textUtility = textUtility;
    this.texttopup = texttopup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUtilityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUtilityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_utility_menu, parent, false);
    // A true attachToParent with a null parent throws here, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUtilityMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_utility;
      CardView cvUtility = ViewBindings.findChildViewById(rootView, id);
      if (cvUtility == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, because findChildViewById looks only
      // among the root's descendants and would not return the root itself. For the same reason, no
      // null check is needed.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.rltxt_billpayment;
      RelativeLayout rltxtBillpayment = ViewBindings.findChildViewById(rootView, id);
      if (rltxtBillpayment == null) {
        break missingId;
      }

      id = R.id.rv_utility;
      RecyclerView rvUtility = ViewBindings.findChildViewById(rootView, id);
      if (rvUtility == null) {
        break missingId;
      }

      id = R.id.text_utility;
      TextView textUtility = ViewBindings.findChildViewById(rootView, id);
      if (textUtility == null) {
        break missingId;
      }

      id = R.id.texttopup;
      TextView texttopup = ViewBindings.findChildViewById(rootView, id);
      if (texttopup == null) {
        break missingId;
      }

      // rootView was already cast to LinearLayout for main, so a root of another type fails at
      // that earlier cast, before the remaining lookups run.
      return new ActivityUtilityMenuBinding((LinearLayout) rootView, cvUtility, main,
          rltxtBillpayment, rvUtility, textUtility, texttopup);
    }
    // Reached only via a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
