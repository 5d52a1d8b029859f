/*
 * Binds the gridview_operator_row_grid layout: a LinearLayout root whose image and text children
 * callers reach through final fields. Each inflate overload builds the view tree and hands it to
 * bind. bind finds the image first and the text second, and if either is absent it throws with
 * that view's resource name. rootLayout and getRoot both return the root view itself.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class GridviewOperatorRowGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final LinearLayout rootLayout;

  private GridviewOperatorRowGridBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemImage, @NonNull TextView itemText, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewOperatorRowGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewOperatorRowGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens separately below, so bind
    // always receives the row rather than its parent.
    View root = inflater.inflate(R.layout.gridview_operator_row_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewOperatorRowGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves the failing ID there. With both
    // children absent, only item_image is reported, because it is checked first.
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // Reuses the root as rootLayout, and the cast throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new GridviewOperatorRowGridBinding((LinearLayout) rootView, itemImage, itemText,
          rootLayout);
    }
    // getResourceName turns the stored ID into a readable name, so the message ends in
    // id/item_text when only the text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
