/*
 * Binds the gridview_row layout, whose LinearLayout root holds an image and a text view, so
 * callers can set them through fields instead of looking them up. inflate creates the row and
 * passes it to bind, and bind checks both children by ID and throws with the name of the first
 * missing one. The root appears both through getRoot and through rootLayout, which refer to the
 * same view.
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

public final class GridviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final LinearLayout rootLayout;

  private GridviewRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull TextView itemText, @NonNull LinearLayout rootLayout) {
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
  public static GridviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the row itself. When attachToParent is
    // true, the row is added by hand to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.gridview_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break out of this block leaves the
    // missing view's ID for the message below.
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

      // No lookup is needed, because rootLayout is the root itself. A root that is not a
      // LinearLayout fails this cast with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new GridviewRowBinding((LinearLayout) rootView, itemImage, itemText, rootLayout);
    }
    // Reached only when the image or text lookup returned null, and id then holds that view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
