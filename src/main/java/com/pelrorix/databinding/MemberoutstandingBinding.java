/*
 * Gives typed access to the views of the memberoutstanding layout, whose root is a LinearLayout.
 * inflate builds the tree and hands its root to bind. bind looks up a RecyclerView, a nested
 * LinearLayout and a TextView by id. It builds an instance only when all three exist and otherwise
 * throws naming the first absent id.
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

public final class MemberoutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listMoutstanding;

  @NonNull
  public final LinearLayout outstandinglayout;

  @NonNull
  public final TextView txtTtloutstanding;

  /**
   * This constructor is private and reached only from bind, after each view has been found.
   */
  private MemberoutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listMoutstanding, @NonNull LinearLayout outstandinglayout,
      @NonNull TextView txtTtloutstanding) {
    this.rootView = rootView;
    this.listMoutstanding = listMoutstanding;
    this.outstandinglayout = outstandinglayout;
    this.txtTtloutstanding = txtTtloutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberoutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberoutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false for attach, so it returns the layout root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.memberoutstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberoutstandingBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, in the order listMoutstanding, outstandinglayout,
    // txt_ttloutstanding. A break therefore carries the first missing id out of the block.
    missingId: {
      id = R.id.listMoutstanding;
      RecyclerView listMoutstanding = ViewBindings.findChildViewById(rootView, id);
      if (listMoutstanding == null) {
        break missingId;
      }

      id = R.id.outstandinglayout;
      LinearLayout outstandinglayout = ViewBindings.findChildViewById(rootView, id);
      if (outstandinglayout == null) {
        break missingId;
      }

      id = R.id.txt_ttloutstanding;
      TextView txtTtloutstanding = ViewBindings.findChildViewById(rootView, id);
      if (txtTtloutstanding == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups. A root of another type
      // fails with a ClassCastException.
      return new MemberoutstandingBinding((LinearLayout) rootView, listMoutstanding,
          outstandinglayout, txtTtloutstanding);
    }
    // Reached only by a break. It looks up the resource name for id so the message shows which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
