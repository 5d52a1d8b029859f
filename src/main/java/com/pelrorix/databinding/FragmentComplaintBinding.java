/*
 * Binds the four child views of the fragment_complaint layout, rooted at a LinearLayout, including
 * a RecyclerView and a CardView, to typed final fields. Inflation passes the root to bind, which
 * resolves each id in turn and throws, naming the first one missing.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class FragmentComplaintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final RecyclerView complaintRecyclerView;

  @NonNull
  public final TextView os;

  @NonNull
  public final TextView textone;

  /**
   * Private, so the only way to obtain an instance is bind, which has already checked each view
   * for null.
   */
  private FragmentComplaintBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView2,
      @NonNull RecyclerView complaintRecyclerView, @NonNull TextView os,
      @NonNull TextView textone) {
    this.rootView = rootView;
    this.cardView2 = cardView2;
    this.complaintRecyclerView = complaintRecyclerView;
    this.os = os;
    this.textone = textone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not parent, for bind to use.
    View root = inflater.inflate(R.layout.fragment_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // The lookups run in a fixed order: if both os and textone were missing, only os would be
    // named, since the block is left before textone is searched.
    missingId: {
      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.complaint_recycler_view;
      RecyclerView complaintRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (complaintRecyclerView == null) {
        break missingId;
      }

      id = R.id.os;
      TextView os = ViewBindings.findChildViewById(rootView, id);
      if (os == null) {
        break missingId;
      }

      id = R.id.textone;
      TextView textone = ViewBindings.findChildViewById(rootView, id);
      if (textone == null) {
        break missingId;
      }

      // Reached only after all four views were found; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new FragmentComplaintBinding((LinearLayout) rootView, cardView2, complaintRecyclerView,
          os, textone);
    }
    // Produces a resource name such as com.pelrorix:id/os for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, so bind never hands back a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
