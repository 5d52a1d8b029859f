/*
 * Holds direct references into the fragment_report layout, whose top element is a CardView
 * containing one list and one relative layout. The inflate overloads build the tree and hand it to
 * bind, which checks the two children by ID and reports the first missing one by name. The root
 * card is exposed both through getRoot and through the public cvFund field, and the two are the
 * same object.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class FragmentReportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvFund;

  @NonNull
  public final RecyclerView reportRecyclerView;

  @NonNull
  public final RelativeLayout rltxtTr;

  private FragmentReportBinding(@NonNull CardView rootView, @NonNull CardView cvFund,
      @NonNull RecyclerView reportRecyclerView, @NonNull RelativeLayout rltxtTr) {
    this.rootView = rootView;
    this.cvFund = cvFund;
    this.reportRecyclerView = reportRecyclerView;
    this.rltxtTr = rltxtTr;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so the root gets layout parameters, then attaches by hand, so that bind
    // receives the inflated card rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup here, because the root itself serves as cvFund, so id is first assigned by the
      // next step. A root that is not a CardView fails this cast with ClassCastException before
      // any ID is checked.
      CardView cvFund = (CardView) rootView;

      id = R.id.report_recycler_view;
      RecyclerView reportRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      id = R.id.rltxt_tr;
      RelativeLayout rltxtTr = ViewBindings.findChildViewById(rootView, id);
      if (rltxtTr == null) {
        break missingId;
      }

      return new FragmentReportBinding((CardView) rootView, cvFund, reportRecyclerView, rltxtTr);
    }
    // Reached only through a break, with id holding the last ID tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
