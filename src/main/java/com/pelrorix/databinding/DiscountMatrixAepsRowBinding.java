/*
 * Binds one discount_matrix_aeps_row layout, a LinearLayout root with three TextViews. inflate
 * creates the tree and bind resolves the IDs discount, service_id and service_name in that order,
 * throwing on the first that is absent. The private constructor means instances come only from
 * bind, with all fields non-null.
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

public final class DiscountMatrixAepsRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView serviceId;

  @NonNull
  public final TextView serviceName;

  /**
   * Called only by bind once all three lookups succeed; all three views are TextView, so argument
   * order is the only thing tying each view to its field.
   */
  private DiscountMatrixAepsRowBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull TextView serviceId, @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.discount = discount;
    this.serviceId = serviceId;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountMatrixAepsRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountMatrixAepsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is always this layout's LinearLayout;
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.discount_matrix_aeps_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountMatrixAepsRowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's ID. If discount exists but service_id
    // does not, the error names service_id.
    missingId: {
      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.service_id;
      TextView serviceId = ViewBindings.findChildViewById(rootView, id);
      if (serviceId == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // passed.
      return new DiscountMatrixAepsRowBinding((LinearLayout) rootView, discount, serviceId,
          serviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
