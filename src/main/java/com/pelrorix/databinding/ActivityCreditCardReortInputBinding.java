/*
 * Binds the activity_credit_card_reort_input layout, exposing a LinearLayout, a RecyclerView and
 * the RelativeLayout root. inflate creates the tree and passes it to bind. bind looks up
 * container1 and then listccReport, and throws a NullPointerException with the resource name of
 * the first one that is absent. The reportLayout field is the root itself, so it and getRoot
 * return the same object.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ActivityCreditCardReortInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final RecyclerView listccReport;

  /**
   * Assigned from the root view in bind rather than looked up, so this field cannot be missing.
   */
  @NonNull
  public final RelativeLayout reportLayout;

  private ActivityCreditCardReortInputBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull RecyclerView listccReport,
      @NonNull RelativeLayout reportLayout) {
    this.rootView = rootView;
    this.container1 = container1;
    this.listccReport = listccReport;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardReortInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardReortInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root is returned rather than the parent. The
    // parent only provides layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_credit_card_reort_input, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardReortInputBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.listccReport;
      RecyclerView listccReport = ViewBindings.findChildViewById(rootView, id);
      if (listccReport == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException rather than with a missing-view error.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      return new ActivityCreditCardReortInputBinding((RelativeLayout) rootView, container1,
          listccReport, reportLayout);
    }
    // id still holds the lookup that broke out: R.id.container1 if that one failed, otherwise
    // R.id.listccReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
