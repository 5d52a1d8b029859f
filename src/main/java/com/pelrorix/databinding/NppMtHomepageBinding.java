/*
 * Binds the npp_mt_homepage layout, whose root is a NestedScrollView. It exposes a Button, two
 * ImageViews, two LinearLayouts, a CustomEditText, three TextViews and a plain View. bind looks up
 * these ten children in a fixed order and creates the binding only when all are present. The first
 * absent id stops the search and becomes the message of a NullPointerException. The inflate
 * overloads inflate the layout and delegate to bind.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class NppMtHomepageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageView ivrefund;

  @NonNull
  public final ImageView ivreport;

  @NonNull
  public final LinearLayout llrefund;

  @NonNull
  public final LinearLayout llreport;

  @NonNull
  public final CustomEditText mMobileno;

  @NonNull
  public final TextView sampleKyc;

  @NonNull
  public final TextView tvReport;

  @NonNull
  public final TextView tvrefund;

  /**
   * Declared as plain View, so its lookup accepts a view of any class with id view; only its
   * absence fails bind.
   */
  @NonNull
  public final View view;

  private NppMtHomepageBinding(@NonNull NestedScrollView rootView, @NonNull Button btnSubmit,
      @NonNull ImageView ivrefund, @NonNull ImageView ivreport, @NonNull LinearLayout llrefund,
      @NonNull LinearLayout llreport, @NonNull CustomEditText mMobileno,
      @NonNull TextView sampleKyc, @NonNull TextView tvReport, @NonNull TextView tvrefund,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivrefund = ivrefund;
    this.ivreport = ivreport;
    this.llrefund = llrefund;
    this.llreport = llreport;
    this.mMobileno = mMobileno;
    this.sampleKyc = sampleKyc;
    this.tvReport = tvReport;
    this.tvrefund = tvrefund;
    this.view = view;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView root, which is what must be added to a container when attaching
    // by hand.
    return rootView;
  }

  @NonNull
  public static NppMtHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NppMtHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater hands back the scroll view root instead of parent; the
    // optional attach happens afterwards.
    View root = inflater.inflate(R.layout.npp_mt_homepage, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NppMtHomepageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order decides which missing view is reported: e.g. if both llrefund and
      // tv_report are absent, three lookups succeed, id stops at R.id.llrefund, and tv_report is
      // never checked.
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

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

      id = R.id.m_mobileno;
      CustomEditText mMobileno = ViewBindings.findChildViewById(rootView, id);
      if (mMobileno == null) {
        break missingId;
      }

      id = R.id.sample_kyc;
      TextView sampleKyc = ViewBindings.findChildViewById(rootView, id);
      if (sampleKyc == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = ViewBindings.findChildViewById(rootView, id);
      if (tvReport == null) {
        break missingId;
      }

      id = R.id.tvrefund;
      TextView tvrefund = ViewBindings.findChildViewById(rootView, id);
      if (tvrefund == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a NestedScrollView; the
      // ten arguments must stay in constructor order.
      return new NppMtHomepageBinding((NestedScrollView) rootView, btnSubmit, ivrefund, ivreport,
          llrefund, llreport, mMobileno, sampleKyc, tvReport, tvrefund, view);
    }
    // Converts the failing int id into its resource name so the message shows the layout id, not a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
