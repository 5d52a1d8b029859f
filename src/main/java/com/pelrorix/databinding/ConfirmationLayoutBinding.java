/*
 * Binds the confirmation_layout view tree to one holder: a RelativeLayout root holding two
 * buttons, four LinearLayout rows and four TextViews. inflate builds the tree and hands its root
 * to bind. bind looks up the ten children in a fixed order and passes them to the private
 * constructor. The fields are public and final, so callers read the amount, bank and type text
 * views and the ok and cancel buttons straight off the holder. If any child is absent, bind throws
 * a NullPointerException carrying that child's resource name instead of returning a partial
 * holder.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ConfirmationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btncancel;

  @NonNull
  public final Button btnok;

  /**
   * The field name differs from the view's id: bind looks this view up as R.id.layout.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout layoutAmount;

  @NonNull
  public final LinearLayout layoutBank;

  @NonNull
  public final LinearLayout layoutType;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBankname;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txttype;

  /**
   * Takes the ten children in the same order bind finds them; bind is its only caller.
   */
  private ConfirmationLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btncancel,
      @NonNull Button btnok, @NonNull LinearLayout layout_2, @NonNull LinearLayout layoutAmount,
      @NonNull LinearLayout layoutBank, @NonNull LinearLayout layoutType,
      @NonNull TextView tvAmount, @NonNull TextView tvBankname, @NonNull TextView tvType,
      @NonNull TextView txttype) {
    this.rootView = rootView;
    this.btncancel = btncancel;
    this.btnok = btnok;
    this.layout_2 = layout_2;
    this.layoutAmount = layoutAmount;
    this.layoutBank = layoutBank;
    this.layoutType = layoutType;
    this.tvAmount = tvAmount;
    this.tvBankname = tvBankname;
    this.tvType = tvType;
    this.txttype = txttype;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here. The root is added to it
    // below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.confirmation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btncancel;
      Button btncancel = ViewBindings.findChildViewById(rootView, id);
      if (btncancel == null) {
        break missingId;
      }

      id = R.id.btnok;
      Button btnok = ViewBindings.findChildViewById(rootView, id);
      if (btnok == null) {
        break missingId;
      }

      // The local layout2 is what fills the layout_2 field. If the id changes in the layout, this
      // line changes, not the field.
      id = R.id.layout;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      LinearLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      id = R.id.layout_bank;
      LinearLayout layoutBank = ViewBindings.findChildViewById(rootView, id);
      if (layoutBank == null) {
        break missingId;
      }

      id = R.id.layout_type;
      LinearLayout layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_bankname;
      TextView tvBankname = ViewBindings.findChildViewById(rootView, id);
      if (tvBankname == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // txttype is checked last. When several views are missing, the error names whichever comes
      // first in this order; for example, btncancel is reported before btnok.
      id = R.id.txttype;
      TextView txttype = ViewBindings.findChildViewById(rootView, id);
      if (txttype == null) {
        break missingId;
      }

      // The root is cast only at this point. A root that is not a RelativeLayout throws
      // ClassCastException here, after all lookups have succeeded.
      return new ConfirmationLayoutBinding((RelativeLayout) rootView, btncancel, btnok, layout2,
          layoutAmount, layoutBank, layoutType, tvAmount, tvBankname, tvType, txttype);
    }
    // id still holds the value set just before the failed lookup, so the message points at exactly
    // one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
