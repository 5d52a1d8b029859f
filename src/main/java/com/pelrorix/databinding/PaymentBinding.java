/*
 * Binds the payment layout, a RelativeLayout with a ListView, a FrameLayout and a TextView.
 * inflate hands the inflated root to bind. bind looks up the three children in order and either
 * wraps them with the root or throws, naming the first missing id.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class PaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView applicationList;

  @NonNull
  public final FrameLayout mainlayout;

  @NonNull
  public final TextView textView1;

  private PaymentBinding(@NonNull RelativeLayout rootView, @NonNull ListView applicationList,
      @NonNull FrameLayout mainlayout, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.applicationList = applicationList;
    this.mainlayout = mainlayout;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment, parent, false);
    // Attaching here, rather than through the inflater, keeps root as the inflated view. parent
    // must be non-null in this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only way to reach the error path below, with id
    // left at the view that was not found.
    missingId: {
      id = R.id.application_list;
      ListView applicationList = ViewBindings.findChildViewById(rootView, id);
      if (applicationList == null) {
        break missingId;
      }

      id = R.id.mainlayout;
      FrameLayout mainlayout = ViewBindings.findChildViewById(rootView, id);
      if (mainlayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a RelativeLayout.
      return new PaymentBinding((RelativeLayout) rootView, applicationList, mainlayout, textView1);
    }
    // For example, if application_list and mainlayout exist but textView1 does not, the message
    // names textView1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
