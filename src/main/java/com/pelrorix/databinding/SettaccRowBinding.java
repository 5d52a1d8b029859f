/*
 * Wraps one inflated settacc_row layout, a LinearLayout root holding five TextViews, and exposes
 * them as final fields. inflate builds the tree and passes it to bind. bind looks up the five
 * views by id in a fixed order and either returns the binding or throws naming the first one it
 * could not find. Each binding is tied to one inflated tree and does not change afterwards.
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

public final class SettaccRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acName;

  @NonNull
  public final TextView accountno;

  @NonNull
  public final TextView bankname;

  @NonNull
  public final TextView ifsc;

  /**
   * Looked up by the recid id like the other text views; bind fails if it is absent.
   */
  @NonNull
  public final TextView recid;

  /**
   * Private and called only from bind after all five lookups succeed.
   */
  private SettaccRowBinding(@NonNull LinearLayout rootView, @NonNull TextView acName,
      @NonNull TextView accountno, @NonNull TextView bankname, @NonNull TextView ifsc,
      @NonNull TextView recid) {
    this.rootView = rootView;
    this.acName = acName;
    this.accountno = accountno;
    this.bankname = bankname;
    this.ifsc = ifsc;
    this.recid = recid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettaccRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettaccRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row's own root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.settacc_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettaccRowBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // The lookups run in this order; if both bankname and ifsc are missing, only bankname is
    // named.
    missingId: {
      id = R.id.ac_name;
      TextView acName = ViewBindings.findChildViewById(rootView, id);
      if (acName == null) {
        break missingId;
      }

      id = R.id.accountno;
      TextView accountno = ViewBindings.findChildViewById(rootView, id);
      if (accountno == null) {
        break missingId;
      }

      id = R.id.bankname;
      TextView bankname = ViewBindings.findChildViewById(rootView, id);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.recid;
      TextView recid = ViewBindings.findChildViewById(rootView, id);
      if (recid == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SettaccRowBinding((LinearLayout) rootView, acName, accountno, bankname, ifsc,
          recid);
    }
    // Reached only after a break; id holds the failed lookup, so the name ends in, for example,
    // id/accountno.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
