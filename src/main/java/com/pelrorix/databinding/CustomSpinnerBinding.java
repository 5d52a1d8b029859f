/*
 * Binds the custom_spinner layout to a holder: a RelativeLayout root with a title LinearLayout and
 * two TextViews, one for a bank name and one for a minimum amount. inflate produces the tree, and
 * bind fetches the three children by id, in the order they are declared, before building the
 * holder. If one is absent, bind throws a NullPointerException naming it.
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

public final class CustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtMinAmount;

  private CustomSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTitle,
      @NonNull TextView txtBankName, @NonNull TextView txtMinAmount) {
    this.rootView = rootView;
    this.llTitle = llTitle;
    this.txtBankName = txtBankName;
    this.txtMinAmount = txtMinAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the returned view as the layout's root; addView below
    // does the attaching when requested.
    View root = inflater.inflate(R.layout.custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If llTitle is present but txtBankName is missing, the break leaves id at txtBankName, and
    // txtMinAmount is never looked up.
    missingId: {
      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtMinAmount;
      TextView txtMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtMinAmount == null) {
        break missingId;
      }

      // The root is cast after the lookups and must be a RelativeLayout.
      return new CustomSpinnerBinding((RelativeLayout) rootView, llTitle, txtBankName, txtMinAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
