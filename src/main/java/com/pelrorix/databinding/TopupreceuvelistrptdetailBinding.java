/*
 * Binds the topupreceuvelistrptdetail layout, whose root is a LinearLayout. It looks up a
 * container, a RecyclerView and a total-amount text view by ID. Both inflate overloads end in
 * bind, which returns a complete instance or throws with the name of the first missing ID.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class TopupreceuvelistrptdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final RecyclerView expList;

  @NonNull
  public final TextView totalAmount;

  /**
   * Private, so each instance comes from bind with all three children already found.
   */
  private TopupreceuvelistrptdetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container1, @NonNull RecyclerView expList,
      @NonNull TextView totalAmount) {
    this.rootView = rootView;
    this.container1 = container1;
    this.expList = expList;
    this.totalAmount = totalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupreceuvelistrptdetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: no parent layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupreceuvelistrptdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params for that parent without attaching
    // it yet.
    View root = inflater.inflate(R.layout.topupreceuvelistrptdetail, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupreceuvelistrptdetailBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the throw below, with id naming the failed lookup. If exp_list and
    // total_Amount are both absent, exp_list is reported.
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.exp_list;
      RecyclerView expList = ViewBindings.findChildViewById(rootView, id);
      if (expList == null) {
        break missingId;
      }

      id = R.id.total_Amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed. A root that is not a
      // LinearLayout therefore fails with ClassCastException rather than the missing-ID message.
      return new TopupreceuvelistrptdetailBinding((LinearLayout) rootView, container1, expList,
          totalAmount);
    }
    // Maps the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
