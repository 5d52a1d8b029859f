/*
 * Binds the customview layout to a holder: a LinearLayout root holding an app name TextView, a
 * message TextView and two buttons. inflate creates the tree from the layout and hands the root to
 * bind, which finds the four children in order, app_name first and txtmsg last. The holder comes
 * back only when all four are present; otherwise the first missing one is named in a
 * NullPointerException.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class CustomviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final Button buttonreport;

  @NonNull
  public final TextView txtmsg;

  /**
   * Private; only bind calls it, once all four children were found.
   */
  private CustomviewBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull Button buttonOk, @NonNull Button buttonreport, @NonNull TextView txtmsg) {
    this.rootView = rootView;
    this.appName = appName;
    this.buttonOk = buttonOk;
    this.buttonreport = buttonreport;
    this.txtmsg = txtmsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.customview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The id is app_name, while the field holding the view is appName.
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.buttonreport;
      Button buttonreport = ViewBindings.findChildViewById(rootView, id);
      if (buttonreport == null) {
        break missingId;
      }

      id = R.id.txtmsg;
      TextView txtmsg = ViewBindings.findChildViewById(rootView, id);
      if (txtmsg == null) {
        break missingId;
      }

      // The root is cast only after the four lookups, and it must be a LinearLayout.
      return new CustomviewBinding((LinearLayout) rootView, appName, buttonOk, buttonreport, txtmsg);
    }
    // id is left at the step that broke out, so the resource name in the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
