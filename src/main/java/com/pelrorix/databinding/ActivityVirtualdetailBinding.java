/*
 * Binds the activity_virtualdetail layout, rooted in a LinearLayout, to four text views. inflate
 * produces the root, and bind looks up each text view by id. It returns a binding only when all
 * four exist and throws otherwise, so the fields are never null.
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

public final class ActivityVirtualdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAcno;

  @NonNull
  public final TextView txtBankname;

  @NonNull
  public final TextView txtIfsccode;

  @NonNull
  public final TextView txtxBenname;

  /**
   * Private: the only caller is bind, which passes views it has already checked for null.
   */
  private ActivityVirtualdetailBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAcno,
      @NonNull TextView txtBankname, @NonNull TextView txtIfsccode, @NonNull TextView txtxBenname) {
    this.rootView = rootView;
    this.txtAcno = txtAcno;
    this.txtBankname = txtBankname;
    this.txtIfsccode = txtIfsccode;
    this.txtxBenname = txtxBenname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, not the parent, because attachToParent is passed as
    // false; a manual attach follows when requested.
    View root = inflater.inflate(R.layout.activity_virtualdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualdetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. If txt_acno and txt_bankname resolve
    // but txt_ifsccode does not, id still holds txt_ifsccode when the block exits, and
    // txtx_benname is never searched.
    missingId: {
      id = R.id.txt_acno;
      TextView txtAcno = ViewBindings.findChildViewById(rootView, id);
      if (txtAcno == null) {
        break missingId;
      }

      id = R.id.txt_bankname;
      TextView txtBankname = ViewBindings.findChildViewById(rootView, id);
      if (txtBankname == null) {
        break missingId;
      }

      id = R.id.txt_ifsccode;
      TextView txtIfsccode = ViewBindings.findChildViewById(rootView, id);
      if (txtIfsccode == null) {
        break missingId;
      }

      id = R.id.txtx_benname;
      TextView txtxBenname = ViewBindings.findChildViewById(rootView, id);
      if (txtxBenname == null) {
        break missingId;
      }

      return new ActivityVirtualdetailBinding((LinearLayout) rootView, txtAcno, txtBankname,
          txtIfsccode, txtxBenname);
    }
    // The message carries the resource name of that id, which tells which view is absent from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
