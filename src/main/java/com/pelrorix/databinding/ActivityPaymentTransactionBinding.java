/*
 * Binds the activity_payment_transaction layout, whose root is a RelativeLayout, to a ListView, a
 * FrameLayout and a TextView. bind finds each child below that root and throws with the resource
 * name of the first absent one. The inflate methods only create the tree, optionally add it to a
 * parent, and then delegate to bind.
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

public final class ActivityPaymentTransactionBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted holders, getRoot here returns a RelativeLayout, so callers
   * receive that type without casting.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView applicationList;

  @NonNull
  public final FrameLayout mainlayout;

  @NonNull
  public final TextView textView1;

  private ActivityPaymentTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView applicationList, @NonNull FrameLayout mainlayout,
      @NonNull TextView textView1) {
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
  public static ActivityPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view equal to the inflated root, which bind
    // needs; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_payment_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentTransactionBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by ID.
    int id;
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

      // textView1 is checked last, so it is reported only when both earlier views exist.
      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a root of another class throws
      // ClassCastException.
      return new ActivityPaymentTransactionBinding((RelativeLayout) rootView, applicationList,
          mainlayout, textView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
