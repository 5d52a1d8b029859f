/*
 * Binds R.layout.autocompletetextview_layout, a LinearLayout root holding three TextViews exposed
 * as aFirm, aMcode and aMobno. inflate builds the tree and passes the root to bind. bind looks the
 * three up by id in that order and throws on the first one missing. getRoot returns the
 * LinearLayout for use as an item view.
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

public final class AutocompletetextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aFirm;

  @NonNull
  public final TextView aMcode;

  @NonNull
  public final TextView aMobno;

  private AutocompletetextviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView aFirm,
      @NonNull TextView aMcode, @NonNull TextView aMobno) {
    this.rootView = rootView;
    this.aFirm = aFirm;
    this.aMcode = aMcode;
    this.aMobno = aMobno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutocompletetextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutocompletetextviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, and parent only supplies layout params;
    // with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.autocompletetextview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutocompletetextviewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the one that failed; for example, if only
    // a_mobno is absent, the first two lookups succeed and the message names a_mobno.
    missingId: {
      id = R.id.a_firm;
      TextView aFirm = ViewBindings.findChildViewById(rootView, id);
      if (aFirm == null) {
        break missingId;
      }

      id = R.id.a_mcode;
      TextView aMcode = ViewBindings.findChildViewById(rootView, id);
      if (aMcode == null) {
        break missingId;
      }

      id = R.id.a_mobno;
      TextView aMobno = ViewBindings.findChildViewById(rootView, id);
      if (aMobno == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AutocompletetextviewLayoutBinding((LinearLayout) rootView, aFirm, aMcode, aMobno);
    }
    // The numeric id becomes its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
