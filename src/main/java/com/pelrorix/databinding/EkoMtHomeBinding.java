/*
 * Collects the ten required views of the eko_mt_home layout, whose root is a ScrollView, into
 * final fields. Either inflate path builds the tree and passes its root to bind. bind looks ids up
 * one at a time in a fixed order and stops at the first one that comes back null, throwing with
 * that id's resource name. Otherwise it casts the root and constructs the binding.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class EkoMtHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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
   * Declared as plain View, so whatever widget type carries R.id.view is accepted without a type
   * check failing.
   */
  @NonNull
  public final View view;

  private EkoMtHomeBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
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
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EkoMtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a container
    // until it is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EkoMtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attach stays false so inflate returns the new root
    // itself rather than parent, and that root is the view bind must search and cast.
    View root = inflater.inflate(R.layout.eko_mt_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EkoMtHomeBinding bind(@NonNull View rootView) {
    int id;
    // id always names the view currently being looked up, so a break from this block leaves it
    // pointing at the first missing view. If m_mobileno is absent, the five lookups before it have
    // succeeded and the four after it never run.
    missingId: {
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

      // The cast throws ClassCastException if the root is not a ScrollView, even though all ten
      // lookups have already passed.
      return new EkoMtHomeBinding((ScrollView) rootView, btnSubmit, ivrefund, ivreport, llrefund,
          llreport, mMobileno, sampleKyc, tvReport, tvrefund, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
