/*
 * Gives typed access to the views of the memberlist layout. inflate builds the tree and hands its
 * root to bind. bind requires three child views, including a SmartInputField, and throws naming
 * the first id it cannot find. reportLayout is not looked up: it is the root cast to
 * RelativeLayout, so it and getRoot return the same object.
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

import com.norvalia.customView.SmartInputField;
import com.pelrorix.R;

public final class MemberlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final SmartInputField dialogEtMember;

  @NonNull
  public final RecyclerView listMemberlist;

  @NonNull
  public final RelativeLayout reportLayout;

  /**
   * Only bind calls this constructor, once each required view has been found.
   */
  private MemberlistBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container1,
      @NonNull SmartInputField dialogEtMember, @NonNull RecyclerView listMemberlist,
      @NonNull RelativeLayout reportLayout) {
    this.rootView = rootView;
    this.container1 = container1;
    this.dialogEtMember = dialogEtMember;
    this.listMemberlist = listMemberlist;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the new root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which bind requires. parent,
    // when given, only supplies layout params until addView attaches it. When attachToParent is
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.memberlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberlistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: container1, then dialog_et_member, then listMemberlist. id is
    // updated before each one, so a break carries the first failing id out of the block.
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.dialog_et_member;
      // The found view is assigned straight to SmartInputField. A view with this id of another
      // type would fail with a ClassCastException, not take the missing-id exit.
      SmartInputField dialogEtMember = ViewBindings.findChildViewById(rootView, id);
      if (dialogEtMember == null) {
        break missingId;
      }

      id = R.id.listMemberlist;
      RecyclerView listMemberlist = ViewBindings.findChildViewById(rootView, id);
      if (listMemberlist == null) {
        break missingId;
      }

      // The root is reused as reportLayout with no search, so no id check applies to this step.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      return new MemberlistBinding((RelativeLayout) rootView, container1, dialogEtMember,
          listMemberlist, reportLayout);
    }
    // Reached only by a break. It resolves the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
