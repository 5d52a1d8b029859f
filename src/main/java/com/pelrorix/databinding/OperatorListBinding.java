/*
 * Binds the operator_list layout, whose root LinearLayout holds a CustomEditText, two TextViews
 * and a RecyclerView. Both inflate paths end in bind. bind finds each child by id in a fixed order
 * and returns a binding only when all four exist; otherwise it throws a NullPointerException
 * naming the first missing id.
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

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class OperatorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditText dialogEtOperator;

  @NonNull
  public final TextView none;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLbl;

  private OperatorListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText dialogEtOperator, @NonNull TextView none,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvLbl) {
    this.rootView = rootView;
    this.dialogEtOperator = dialogEtOperator;
    this.none = none;
    this.recyclerView = recyclerView;
    this.tvLbl = tvLbl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached by hand afterwards, so the value
    // passed to bind is the inflated root itself.
    View root = inflater.inflate(R.layout.operator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatorListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its id in id and breaks here, skipping the constructor.
    missingId: {
      id = R.id.dialog_et_operator;
      CustomEditText dialogEtOperator = ViewBindings.findChildViewById(rootView, id);
      if (dialogEtOperator == null) {
        break missingId;
      }

      id = R.id.none;
      TextView none = ViewBindings.findChildViewById(rootView, id);
      if (none == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_lbl;
      TextView tvLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new OperatorListBinding((LinearLayout) rootView, dialogEtOperator, none, recyclerView,
          tvLbl);
    }
    // Reached only through a break, so id is the first view that could not be found. For example,
    // it is R.id.none when the edit text exists but none is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
