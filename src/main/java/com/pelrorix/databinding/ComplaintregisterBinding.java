/*
 * Binds the complaintregister layout, whose root is a RelativeLayout, to fields for a button, a
 * spinner, a container and two CustomEditText views. Callers either go through inflate, which
 * builds the view tree from the layout and then calls bind, or call bind directly on a tree they
 * already hold. bind looks up the five children in a fixed order. It returns a holder with all of
 * them, or throws a NullPointerException naming the first one it could not find.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ComplaintregisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final CustomEditText compdtls;

  @NonNull
  public final Spinner compspinner;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final CustomEditText ePin;

  /**
   * Private, so a holder exists only once bind has found every child.
   */
  private ComplaintregisterBinding(@NonNull RelativeLayout rootView, @NonNull Button button1,
      @NonNull CustomEditText compdtls, @NonNull Spinner compspinner,
      @NonNull LinearLayout container1, @NonNull CustomEditText ePin) {
    this.rootView = rootView;
    this.button1 = button1;
    this.compdtls = compdtls;
    this.compspinner = compspinner;
    this.container1 = container1;
    this.ePin = ePin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout parameters from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is held back here and applied by addView below, so inflate returns the
    // inflated root itself rather than the parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.complaintregister, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintregisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in field order: button1, compdtls, compspinner, container1, ePin. If both
    // compspinner and ePin are absent, the message names compspinner, because the search stops at
    // the first gap.
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.compdtls;
      CustomEditText compdtls = ViewBindings.findChildViewById(rootView, id);
      if (compdtls == null) {
        break missingId;
      }

      id = R.id.compspinner;
      Spinner compspinner = ViewBindings.findChildViewById(rootView, id);
      if (compspinner == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.ePin;
      CustomEditText ePin = ViewBindings.findChildViewById(rootView, id);
      if (ePin == null) {
        break missingId;
      }

      // The root is cast only here, after all five children were found, and it must be a
      // RelativeLayout.
      return new ComplaintregisterBinding((RelativeLayout) rootView, button1, compdtls, compspinner,
          container1, ePin);
    }
    // getResourceName turns the numeric id left by the failed step into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
