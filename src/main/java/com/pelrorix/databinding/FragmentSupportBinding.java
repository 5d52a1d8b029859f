/*
 * Binds the fragment_support layout, a NestedScrollView root containing a card, a list and a
 * relative layout, to final fields so callers can use them without repeated lookups. An instance
 * comes either from inflate, which builds the tree first, or straight from bind on an existing
 * tree. bind checks the three children in field order and throws, naming the first one absent, so
 * no returned instance holds a null view.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvFund;

  @NonNull
  public final RecyclerView homeRecyclerViewStatus;

  @NonNull
  public final RelativeLayout rltxtRechargeStatus;

  /**
   * Private, so the only path to an instance runs through the null checks in bind.
   */
  private FragmentSupportBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvFund,
      @NonNull RecyclerView homeRecyclerViewStatus,
      @NonNull RelativeLayout rltxtRechargeStatus) {
    this.rootView = rootView;
    this.cvFund = cvFund;
    this.homeRecyclerViewStatus = homeRecyclerViewStatus;
    this.rltxtRechargeStatus = rltxtRechargeStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout parameters, so the scroll view itself, not the parent, reaches
    // bind. The manual addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the missing view's ID for the
    // message built below the block.
    missingId: {
      id = R.id.cv_fund;
      CardView cvFund = ViewBindings.findChildViewById(rootView, id);
      if (cvFund == null) {
        break missingId;
      }

      id = R.id.home_recycler_view_status;
      RecyclerView homeRecyclerViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerViewStatus == null) {
        break missingId;
      }

      id = R.id.rltxt_recharge_status;
      RelativeLayout rltxtRechargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (rltxtRechargeStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // NestedScrollView.
      return new FragmentSupportBinding((NestedScrollView) rootView, cvFund,
          homeRecyclerViewStatus, rltxtRechargeStatus);
    }
    // Converts the numeric ID to its resource name so the exception shows which view is missing.
    // For example, when only the third lookup fails, the name ends in id/rltxt_recharge_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
