/*
 * Binds the activity_finomatm layout's LinearLayout root and six required children to typed final
 * fields, including two RadioButtons and their RadioGroup. inflate creates the tree and passes its
 * root to bind. bind looks up each child by id directly from the root in a fixed order, so each
 * RadioButton is found on its own rather than through rgTransType. The first lookup that returns
 * null stops the search, and bind throws a NullPointerException naming that id. The object is
 * built only when all six views are found.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivityFinomatmBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts it to LinearLayout only after all six lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final CustomEditText etAmount;

  @NonNull
  public final CustomEditText etMobno;

  @NonNull
  public final RadioButton rbBe;

  @NonNull
  public final RadioButton rbCw;

  @NonNull
  public final RadioGroup rgTransType;

  private ActivityFinomatmBinding(@NonNull LinearLayout rootView, @NonNull Button btnProceed,
      @NonNull CustomEditText etAmount, @NonNull CustomEditText etMobno,
      @NonNull RadioButton rbBe, @NonNull RadioButton rbCw, @NonNull RadioGroup rgTransType) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.etAmount = etAmount;
    this.etMobno = etMobno;
    this.rbBe = rbBe;
    this.rbCw = rbCw;
    this.rgTransType = rgTransType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinomatmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinomatmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root. A parent, if any, lends layout
    // params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_finomatm, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinomatmBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_proceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so a view with the same R.id.et_amount in another
      // layout does not interfere.
      id = R.id.et_amount;
      CustomEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_mobno;
      CustomEditText etMobno = ViewBindings.findChildViewById(rootView, id);
      if (etMobno == null) {
        break missingId;
      }

      id = R.id.rb_be;
      RadioButton rbBe = ViewBindings.findChildViewById(rootView, id);
      if (rbBe == null) {
        break missingId;
      }

      id = R.id.rb_cw;
      RadioButton rbCw = ViewBindings.findChildViewById(rootView, id);
      if (rbCw == null) {
        break missingId;
      }

      id = R.id.rg_trans_type;
      RadioGroup rgTransType = ViewBindings.findChildViewById(rootView, id);
      if (rgTransType == null) {
        break missingId;
      }

      return new ActivityFinomatmBinding((LinearLayout) rootView, btnProceed, etAmount, etMobno,
          rbBe, rbCw, rgTransType);
    }
    // Only reached through a break, with id set to the failed lookup. For example, if btn_proceed,
    // et_amount and et_mobno are present but rb_be is absent, the message names rb_be, and rb_cw
    // and rg_trans_type go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
