/*
 * Binds the topupreceivelistreport layout, whose root is a RelativeLayout. It looks up four
 * children by ID (a container, a RecyclerView, an outstanding-amount layout and its text view) and
 * also exposes the root as reportLayout. Both inflate overloads route through bind. bind either
 * returns an instance with every field set or throws, naming the first missing ID.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class TopupreceivelistreportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final RecyclerView expList;

  @NonNull
  public final LinearLayout outstandinglayout;

  /**
   * The same object as rootView, assigned from the cast root in bind, not a child found by ID.
   */
  @NonNull
  public final RelativeLayout reportLayout;

  @NonNull
  public final TextView txtOutstanding;

  private TopupreceivelistreportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull RecyclerView expList,
      @NonNull LinearLayout outstandinglayout, @NonNull RelativeLayout reportLayout,
      @NonNull TextView txtOutstanding) {
    this.rootView = rootView;
    this.container1 = container1;
    this.expList = expList;
    this.outstandinglayout = outstandinglayout;
    this.reportLayout = reportLayout;
    this.txtOutstanding = txtOutstanding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupreceivelistreportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupreceivelistreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater with false so layout params match the parent, while
    // attaching stays in the branch below.
    View root = inflater.inflate(R.layout.topupreceivelistreport, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupreceivelistreportBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps to the throw after this block, and id holds the ID that failed. For
    // example, missing exp_list and txt_outstanding together reports exp_list.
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

      id = R.id.outstandinglayout;
      LinearLayout outstandinglayout = ViewBindings.findChildViewById(rootView, id);
      if (outstandinglayout == null) {
        break missingId;
      }

      // A cast, not a lookup. It runs after three lookups succeed, so a wrong root type surfaces
      // then as ClassCastException.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      id = R.id.txt_outstanding;
      TextView txtOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (txtOutstanding == null) {
        break missingId;
      }

      return new TopupreceivelistreportBinding((RelativeLayout) rootView, container1, expList,
          outstandinglayout, reportLayout, txtOutstanding);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
