/*
 * Binds the online_topup_list layout. inflate creates the view tree and hands its root to bind,
 * which looks up four TextViews by id and wraps them with the root. The root LinearLayout is
 * stored twice, as rootView and as the public customdialog field. If any lookup fails, bind throws
 * before a binding is created.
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

public final class OnlineTopupListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfqr;

  @NonNull
  public final TextView cfstatus;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout customdialog;

  @NonNull
  public final TextView pustatus;

  @NonNull
  public final TextView rzpstatus;

  private OnlineTopupListBinding(@NonNull LinearLayout rootView, @NonNull TextView cfqr,
      @NonNull TextView cfstatus, @NonNull LinearLayout customdialog, @NonNull TextView pustatus,
      @NonNull TextView rzpstatus) {
    this.rootView = rootView;
    this.cfqr = cfqr;
    this.cfstatus = cfstatus;
    this.customdialog = customdialog;
    this.pustatus = pustatus;
    this.rzpstatus = rzpstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineTopupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineTopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.online_topup_list, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineTopupListBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id most recently searched, so breaking out of this block lets the code after it
    // report which view was missing. Lookups run in field order and stop at the first failure.
    missingId: {
      id = R.id.cfqr;
      TextView cfqr = ViewBindings.findChildViewById(rootView, id);
      if (cfqr == null) {
        break missingId;
      }

      id = R.id.cfstatus;
      TextView cfstatus = ViewBindings.findChildViewById(rootView, id);
      if (cfstatus == null) {
        break missingId;
      }

      LinearLayout customdialog = (LinearLayout) rootView;

      id = R.id.pustatus;
      TextView pustatus = ViewBindings.findChildViewById(rootView, id);
      if (pustatus == null) {
        break missingId;
      }

      id = R.id.rzpstatus;
      TextView rzpstatus = ViewBindings.findChildViewById(rootView, id);
      if (rzpstatus == null) {
        break missingId;
      }

      return new OnlineTopupListBinding((LinearLayout) rootView, cfqr, cfstatus, customdialog,
          pustatus, rzpstatus);
    }
    // For example, if cfqr exists but cfstatus does not, id is R.id.cfstatus here and the message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
