/*
 * Binds one discount_matrix_mt_row layout, a LinearLayout root holding four TextViews. Either
 * inflate method inflates R.layout.discount_matrix_mt_row and passes it to bind. bind finds
 * charge, commision, service_id and service_name in that order and throws naming the first one
 * missing. Only a complete set reaches the private constructor.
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

public final class DiscountMatrixMtRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView commision;

  /**
   * Uses the same IDs, service_id and service_name, as the aeps row binding. Each bind searches
   * only below its own root, so one ID can serve both layouts.
   */
  @NonNull
  public final TextView serviceId;

  @NonNull
  public final TextView serviceName;

  /**
   * Every argument after rootView is a TextView, so their order must match the call in bind for
   * each view to land in the right field.
   */
  private DiscountMatrixMtRowBinding(@NonNull LinearLayout rootView, @NonNull TextView charge,
      @NonNull TextView commision, @NonNull TextView serviceId, @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.charge = charge;
    this.commision = commision;
    this.serviceId = serviceId;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountMatrixMtRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountMatrixMtRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps bind working on this layout's root. Attaching happens only through
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.discount_matrix_mt_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountMatrixMtRowBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search and read after a break. So if charge and commision exist
    // but service_id does not, the exception names service_id and service_name is never checked.
    missingId: {
      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.commision;
      TextView commision = ViewBindings.findChildViewById(rootView, id);
      if (commision == null) {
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

      // Casts rootView to LinearLayout; any other root type fails here with ClassCastException.
      return new DiscountMatrixMtRowBinding((LinearLayout) rootView, charge, commision, serviceId,
          serviceName);
    }
    // Converts the numeric ID held in id to its resource name, so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
