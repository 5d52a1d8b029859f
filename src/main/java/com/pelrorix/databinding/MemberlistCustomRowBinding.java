/*
 * Gives typed access to the views of the memberlist_custom_row layout, whose root is a
 * LinearLayout. inflate builds the tree and hands its root to bind. bind looks up nine child views
 * in a fixed order, seven TextViews and two LinearLayouts. Only when all nine are found does it
 * create an instance, so its public fields are all non-null. The first id that cannot be found
 * ends bind with an exception carrying that id's resource name, and no instance is created.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class MemberlistCustomRowBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the root to LinearLayout, and only after all
   * nine lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout cardTable2;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView dmrBal;

  @NonNull
  public final LinearLayout dmrRow;

  @NonNull
  public final TextView firmname;

  @NonNull
  public final TextView membercode;

  @NonNull
  public final TextView membername;

  @NonNull
  public final TextView mobNo;

  /**
   * The constructor is private, so bind is the only caller. It receives views already proven
   * non-null, in the same order as the lookups.
   */
  private MemberlistCustomRowBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull LinearLayout cardTable2, @NonNull TextView discount, @NonNull TextView dmrBal,
      @NonNull LinearLayout dmrRow, @NonNull TextView firmname, @NonNull TextView membercode,
      @NonNull TextView membername, @NonNull TextView mobNo) {
    this.rootView = rootView;
    this.balance = balance;
    this.cardTable2 = cardTable2;
    this.discount = discount;
    this.dmrBal = dmrBal;
    this.dmrRow = dmrRow;
    this.firmname = firmname;
    this.membercode = membercode;
    this.membername = membername;
    this.mobNo = mobNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberlistCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberlistCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach means the inflater returns this layout's own root, which bind
    // needs. parent, when given, still sets layout params. When attachToParent is true the root is
    // added to parent directly, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.memberlist_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberlistCustomRowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is balance, cardTable2, discount, dmr_bal, dmr_row, firmname, membercode,
    // membername, then mobNo. id is assigned before each lookup. If dmr_bal and mobNo are both
    // absent, the break at dmr_bal leaves id holding dmr_bal, and the error names only that one.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.cardTable2;
      LinearLayout cardTable2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTable2 == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.dmr_bal;
      TextView dmrBal = ViewBindings.findChildViewById(rootView, id);
      if (dmrBal == null) {
        break missingId;
      }

      id = R.id.dmr_row;
      LinearLayout dmrRow = ViewBindings.findChildViewById(rootView, id);
      if (dmrRow == null) {
        break missingId;
      }

      id = R.id.firmname;
      TextView firmname = ViewBindings.findChildViewById(rootView, id);
      if (firmname == null) {
        break missingId;
      }

      id = R.id.membercode;
      TextView membercode = ViewBindings.findChildViewById(rootView, id);
      if (membercode == null) {
        break missingId;
      }

      id = R.id.membername;
      TextView membername = ViewBindings.findChildViewById(rootView, id);
      if (membername == null) {
        break missingId;
      }

      id = R.id.mobNo;
      TextView mobNo = ViewBindings.findChildViewById(rootView, id);
      if (mobNo == null) {
        break missingId;
      }

      // Reached only when all nine lookups pass. A root that is not a LinearLayout fails this cast
      // with a ClassCastException.
      return new MemberlistCustomRowBinding((LinearLayout) rootView, balance, cardTable2, discount,
          dmrBal, dmrRow, firmname, membercode, membername, mobNo);
    }
    // Runs only after a break. It turns the id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
