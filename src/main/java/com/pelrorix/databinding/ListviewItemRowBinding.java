/*
 * Wraps a row whose root is a CardView holding an ImageView and a TextView. inflate creates the
 * row and hands its root to bind, which takes the root itself as cvFund, finds the other two views
 * by id, and either returns the binding or throws naming the first id it could not find.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ListviewItemRowBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind also stores in cvFund.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Not looked up by id: bind casts the root to CardView, so cvFund and getRoot always refer to
   * the same view.
   */
  @NonNull
  public final CardView cvFund;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; only bind creates instances, after imgIcon and txtTitle have been checked for null.
   */
  private ListviewItemRowBinding(@NonNull CardView rootView, @NonNull CardView cvFund,
      @NonNull ImageView imgIcon, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cvFund = cvFund;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * A null parent and false leave the card detached and without container LayoutParams.
   */
  @NonNull
  public static ListviewItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the view, so bind receives the card and not parent.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ListviewItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView, or the first cast throws ClassCastException before any lookup
   * runs.
   */
  @NonNull
  public static ListviewItemRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // No null check is needed because this is a cast of the non-null root, not a search of its
      // children.
      CardView cvFund = (CardView) rootView;

      // id is set before each search so that, after a break, it names the failing view; if both
      // views are missing, imgIcon is the one reported.
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ListviewItemRowBinding((CardView) rootView, cvFund, imgIcon, txtTitle);
    }
    // Only imgIcon or txtTitle can reach this point, named like "com.pelrorix:id/imgIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
