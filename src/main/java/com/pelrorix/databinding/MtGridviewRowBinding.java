/*
 * Binds the mt_gridview_row layout, whose LinearLayout root holds an image, a text and a nested
 * LinearLayout. inflate builds the tree and passes its root to bind. bind looks up the three
 * children by id and builds the binding, or throws naming the first missing id.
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

/**
 * A view binding class for the view {@code mt_gridview_row.xml}.
 */
public final class MtGridviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself, not a child. bind stores the same object here and in rootView,
   * so this field and getRoot() return one view.
   */
  @NonNull
  public final LinearLayout androidGridviewCustomLayout;

  @NonNull
  public final ImageView gridviewImage;

  @NonNull
  public final TextView gridviewText;

  @NonNull
  public final LinearLayout linearLayout;

  private MtGridviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout androidGridviewCustomLayout, @NonNull ImageView gridviewImage,
      @NonNull TextView gridviewText, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.androidGridviewCustomLayout = androidGridviewCustomLayout;
    this.gridviewImage = gridviewImage;
    this.gridviewText = gridviewText;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MtGridviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MtGridviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below so bind gets the layout
    // root. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.mt_gridview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MtGridviewRowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Taken from rootView by a cast, not by a lookup, so it can never be reported missing. The
      // cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing child is reported.
      LinearLayout androidGridviewCustomLayout = (LinearLayout) rootView;

      id = R.id.gridview_image;
      ImageView gridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (gridviewImage == null) {
        break missingId;
      }

      id = R.id.gridview_text;
      TextView gridviewText = ViewBindings.findChildViewById(rootView, id);
      if (gridviewText == null) {
        break missingId;
      }

      // Found by id, so it is a child and a different view from the root, unlike
      // androidGridviewCustomLayout.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      return new MtGridviewRowBinding((LinearLayout) rootView, androidGridviewCustomLayout,
          gridviewImage, gridviewText, linearLayout);
    }
    // Reached only through break. For example, if gridview_text is absent, the message names
    // gridview_text, even if linearLayout is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
