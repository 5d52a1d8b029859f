/*
 * Binds the topuprequestlist layout, whose root is a RelativeLayout. It looks up a container and a
 * RecyclerView by ID and exposes the root a second time as reportLayout. Both inflate overloads
 * end in bind, which returns a complete instance or throws, naming the missing ID.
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

public final class TopuprequestlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final RecyclerView expList;

  /**
   * Holds the root view itself, the same object getRoot returns, not a child found by ID.
   */
  @NonNull
  public final RelativeLayout reportLayout;

  private TopuprequestlistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull RecyclerView expList,
      @NonNull RelativeLayout reportLayout) {
    this.rootView = rootView;
    this.container1 = container1;
    this.expList = expList;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopuprequestlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopuprequestlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with false so layout params fit the parent, while attaching
    // waits for the branch below.
    View root = inflater.inflate(R.layout.topuprequestlist, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopuprequestlistBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id set to the failing ID. container1 is checked
    // first, so it is the one named if both are missing.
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

      // A cast, not a lookup. A root of another type throws ClassCastException here, after both
      // lookups pass.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      return new TopuprequestlistBinding((RelativeLayout) rootView, container1, expList,
          reportLayout);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
