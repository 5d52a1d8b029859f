/*
 * Binds the dialog_oprator_list layout, a LinearLayout root holding an input field, a TextView and
 * a RecyclerView. inflate builds the tree and bind checks that all three IDs are present before
 * creating the instance, so a binding never holds a null view.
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

public final class DialogOpratorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomEditText, so the layout element with ID dialog_et_operator must be that class
   * or extend it.
   */
  @NonNull
  public final CustomEditText dialogEtOperator;

  @NonNull
  public final TextView none;

  @NonNull
  public final RecyclerView rvOperator;

  private DialogOpratorListBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditText dialogEtOperator, @NonNull TextView none,
      @NonNull RecyclerView rvOperator) {
    this.rootView = rootView;
    this.dialogEtOperator = dialogEtOperator;
    this.none = none;
    this.rvOperator = rvOperator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpratorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpratorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only supplies layout parameters until the
    // explicit addView below; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_oprator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpratorListBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in the order dialog_et_operator, none, rv_operator. The first one missing ends
    // the block with id still set to it, and later IDs are not checked.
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

      id = R.id.rv_operator;
      // rv_operator is looked up as a RecyclerView, so the layout must use that class at this ID,
      // or the assignment throws ClassCastException.
      RecyclerView rvOperator = ViewBindings.findChildViewById(rootView, id);
      if (rvOperator == null) {
        break missingId;
      }

      return new DialogOpratorListBinding((LinearLayout) rootView, dialogEtOperator, none,
          rvOperator);
    }
    // Only reached after a break, and id then names the missing view, which getResourceName
    // expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
