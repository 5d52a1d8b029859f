/*
 * Holds typed references to the four child views of the smscenter layout under its LinearLayout
 * root: a Button, a TableLayout, a CustomEditText and a TextView. Either inflate overload builds
 * the view tree and passes it to bind, which looks up each child and constructs the binding only
 * when all four are present. getRoot returns the root so callers can place the inflated tree.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class SmscenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final TableLayout cardreceivelist;

  @NonNull
  public final CustomEditText newSmscenter;

  @NonNull
  public final TextView oldSmscenter;

  /**
   * Private, so every instance comes from bind, which has already checked each view for null.
   */
  private SmscenterBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull TableLayout cardreceivelist, @NonNull CustomEditText newSmscenter,
      @NonNull TextView oldSmscenter) {
    this.rootView = rootView;
    this.button = button;
    this.cardreceivelist = cardreceivelist;
    this.newSmscenter = newSmscenter;
    this.oldSmscenter = oldSmscenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmscenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmscenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root rather than parent, while a
    // non-null parent still supplies layout params; the addView below attaches it, which needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.smscenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmscenterBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one reported in the exception.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cardreceivelist;
      TableLayout cardreceivelist = ViewBindings.findChildViewById(rootView, id);
      if (cardreceivelist == null) {
        break missingId;
      }

      id = R.id.new_smscenter;
      CustomEditText newSmscenter = ViewBindings.findChildViewById(rootView, id);
      if (newSmscenter == null) {
        break missingId;
      }

      id = R.id.old_smscenter;
      TextView oldSmscenter = ViewBindings.findChildViewById(rootView, id);
      if (oldSmscenter == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SmscenterBinding((LinearLayout) rootView, button, cardreceivelist, newSmscenter,
          oldSmscenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
