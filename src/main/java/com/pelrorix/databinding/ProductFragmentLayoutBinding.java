/*
 * Binds the product fragment layout, a LinearLayout root holding one ListView, to typed fields.
 * The inflate methods end in bind, which finds the list by id and throws a NullPointerException
 * naming that id if the list is absent.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ProductFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView productListview;

  /**
   * Not a separate child: bind stores the root itself here, so reportLayout and getRoot return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout reportLayout;

  private ProductFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView productListview, @NonNull LinearLayout reportLayout) {
    this.rootView = rootView;
    this.productListview = productListview;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.product_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Only the list view is looked up, so id is set once and the exception can only ever name
    // product_listview.
    missingId: {
      id = R.id.product_listview;
      ListView productListview = ViewBindings.findChildViewById(rootView, id);
      if (productListview == null) {
        break missingId;
      }

      LinearLayout reportLayout = (LinearLayout) rootView;

      return new ProductFragmentLayoutBinding((LinearLayout) rootView, productListview,
          reportLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
