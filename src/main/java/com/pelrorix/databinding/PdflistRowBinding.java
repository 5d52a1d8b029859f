/*
 * Binds the pdflist_row layout, a LinearLayout whose single required child is the pdffile_name
 * TextView. inflate builds the row and passes its root to bind, which returns a binding only if
 * that child is found.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class PdflistRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pdffileName;

  private PdflistRowBinding(@NonNull LinearLayout rootView, @NonNull TextView pdffileName) {
    this.rootView = rootView;
    this.pdffileName = pdffileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdflistRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdflistRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdflist_row, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdflistRowBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break here can only mean pdffile_name was missing.
    missingId: {
      id = R.id.pdffile_name;
      TextView pdffileName = ViewBindings.findChildViewById(rootView, id);
      if (pdffileName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row root is not a LinearLayout.
      return new PdflistRowBinding((LinearLayout) rootView, pdffileName);
    }
    // The message names the missing id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
