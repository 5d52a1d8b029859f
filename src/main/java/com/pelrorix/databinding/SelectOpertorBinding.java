/*
 * Wraps one inflated select_opertor layout, whose root is a LinearLayout, and hands out its four
 * child views as typed final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order and either returns a fully populated
 * binding or throws, naming the first id it could not find. The fields never change after
 * construction, so a binding stays tied to the one tree it was built from.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class SelectOpertorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogEtNooperator;

  @NonNull
  public final CustomEditText dialogEtOperator;

  @NonNull
  public final RecyclerView dialogOperator;

  @NonNull
  public final ListView dialogOperatorLv;

  /**
   * Private, so instances come only from bind, after every child lookup has returned non-null.
   */
  private SelectOpertorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogEtNooperator, @NonNull CustomEditText dialogEtOperator,
      @NonNull RecyclerView dialogOperator, @NonNull ListView dialogOperatorLv) {
    this.rootView = rootView;
    this.dialogEtNooperator = dialogEtNooperator;
    this.dialogEtOperator = dialogEtOperator;
    this.dialogOperator = dialogOperator;
    this.dialogOperatorLv = dialogOperatorLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOpertorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOpertorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent, which bind
    // needs; a given parent still supplies layout params. When attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.select_opertor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOpertorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.dialog_et_nooperator;
      // The lookup is generic, so its result is cast to the variable's type; a view of another
      // class under this id throws ClassCastException instead of yielding null.
      TextView dialogEtNooperator = ViewBindings.findChildViewById(rootView, id);
      if (dialogEtNooperator == null) {
        break missingId;
      }

      id = R.id.dialog_et_operator;
      CustomEditText dialogEtOperator = ViewBindings.findChildViewById(rootView, id);
      if (dialogEtOperator == null) {
        break missingId;
      }

      id = R.id.dialog_operator;
      RecyclerView dialogOperator = ViewBindings.findChildViewById(rootView, id);
      if (dialogOperator == null) {
        break missingId;
      }

      id = R.id.dialog_operator_lv;
      ListView dialogOperatorLv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOperatorLv == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new SelectOpertorBinding((LinearLayout) rootView, dialogEtNooperator, dialogEtOperator,
          dialogOperator, dialogOperatorLv);
    }
    // Reached only through a break, with id still holding the failed lookup; if both
    // dialog_et_operator and dialog_operator are missing, only dialog_et_operator is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
