/*
 * Holds references to the views of the fio_mt_home layout under a ScrollView root: three
 * ImageViews, three LinearLayouts, three TextViews and one plain View. inflate builds the layout
 * from R.layout.fio_mt_home, optionally attaches it and passes the root to bind. bind resolves ten
 * ids in turn and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find. The public fields are final and set once in the private
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class FioMtHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivrefund;

  @NonNull
  public final ImageView ivreport;

  @NonNull
  public final ImageView ivsend;

  @NonNull
  public final LinearLayout llrefund;

  @NonNull
  public final LinearLayout llreport;

  @NonNull
  public final LinearLayout llsend;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvrefund;

  /**
   * Typed as plain View, so any widget carrying the id view satisfies bind, and callers must cast
   * it themselves to use anything beyond View methods.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, passing the ten children positionally. Several share a type, so an order
   * that differs from the parameters would bind views to the wrong fields without any error.
   */
  private FioMtHomeBinding(@NonNull ScrollView rootView, @NonNull ImageView ivrefund,
      @NonNull ImageView ivreport, @NonNull ImageView ivsend, @NonNull LinearLayout llrefund,
      @NonNull LinearLayout llreport, @NonNull LinearLayout llsend, @NonNull TextView tvReport,
      @NonNull TextView tvSend, @NonNull TextView tvrefund, @NonNull View view) {
    this.rootView = rootView;
    this.ivrefund = ivrefund;
    this.ivreport = ivreport;
    this.ivsend = ivsend;
    this.llrefund = llrefund;
    this.llreport = llreport;
    this.llsend = llsend;
    this.tvReport = tvReport;
    this.tvSend = tvSend;
    this.tvrefund = tvrefund;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FioMtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FioMtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the ScrollView root rather than the parent. Attaching follows
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fio_mt_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FioMtHomeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null, so if ivsend and tv_send were both
      // missing, only ivsend would be reported.
      id = R.id.ivrefund;
      ImageView ivrefund = ViewBindings.findChildViewById(rootView, id);
      if (ivrefund == null) {
        break missingId;
      }

      id = R.id.ivreport;
      ImageView ivreport = ViewBindings.findChildViewById(rootView, id);
      if (ivreport == null) {
        break missingId;
      }

      id = R.id.ivsend;
      ImageView ivsend = ViewBindings.findChildViewById(rootView, id);
      if (ivsend == null) {
        break missingId;
      }

      id = R.id.llrefund;
      LinearLayout llrefund = ViewBindings.findChildViewById(rootView, id);
      if (llrefund == null) {
        break missingId;
      }

      id = R.id.llreport;
      LinearLayout llreport = ViewBindings.findChildViewById(rootView, id);
      if (llreport == null) {
        break missingId;
      }

      id = R.id.llsend;
      LinearLayout llsend = ViewBindings.findChildViewById(rootView, id);
      if (llsend == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tvrefund;
      TextView tvrefund = ViewBindings.findChildViewById(rootView, id);
      if (tvrefund == null) {
        break missingId;
      }

      // Because the target type is View, this check only tests that some view with this id exists
      // below the root.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, and the cast requires the layout root to be a
      // ScrollView.
      return new FioMtHomeBinding((ScrollView) rootView, ivrefund, ivreport, ivsend, llrefund,
          llreport, llsend, tvReport, tvSend, tvrefund, view);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
