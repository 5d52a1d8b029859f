/*
 * Wraps one inflated selfbank_list layout with a LinearLayout root and exposes ten views through
 * final fields. inflate builds the tree and passes it to bind, which looks up nine children by id
 * in a fixed order and throws on the first one missing. The remaining field, cardView, is not
 * looked up at all: it is the root itself. A binding does not change after construction and stays
 * bound to the tree it was built from.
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

public final class SelfbankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonEdit;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final LinearLayout llAcType;

  @NonNull
  public final TextView txtAccNo;

  @NonNull
  public final TextView txtAccType;

  @NonNull
  public final TextView txtAccountHolderName;

  @NonNull
  public final TextView txtBankName;

  @NonNull
  public final TextView txtBranchName;

  @NonNull
  public final TextView txtIFSCCode;

  @NonNull
  public final TextView txtIsDefault;

  /**
   * Called only from bind, where every argument has already passed its null check; rootView and
   * cardView receive the same reference.
   */
  private SelfbankListBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonEdit,
      @NonNull LinearLayout cardView, @NonNull LinearLayout llAcType, @NonNull TextView txtAccNo,
      @NonNull TextView txtAccType, @NonNull TextView txtAccountHolderName,
      @NonNull TextView txtBankName, @NonNull TextView txtBranchName, @NonNull TextView txtIFSCCode,
      @NonNull TextView txtIsDefault) {
    this.rootView = rootView;
    this.buttonEdit = buttonEdit;
    this.cardView = cardView;
    this.llAcType = llAcType;
    this.txtAccNo = txtAccNo;
    this.txtAccType = txtAccType;
    this.txtAccountHolderName = txtAccountHolderName;
    this.txtBankName = txtBankName;
    this.txtBranchName = txtBranchName;
    this.txtIFSCCode = txtIFSCCode;
    this.txtIsDefault = txtIsDefault;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfbankListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfbankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than parent; the root is
    // attached separately below.
    View root = inflater.inflate(R.layout.selfbank_list, parent, false);
    // parent must be non-null here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfbankListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.button_edit;
      TextView buttonEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEdit == null) {
        break missingId;
      }

      // No lookup happens here: the root fills this field, so this step cannot fail and leaves id
      // unchanged. If txtAccNo were the missing view, the error would still name txtAccNo, because
      // id is reassigned before each lookup.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.ll_ac_type;
      LinearLayout llAcType = ViewBindings.findChildViewById(rootView, id);
      if (llAcType == null) {
        break missingId;
      }

      id = R.id.txtAccNo;
      TextView txtAccNo = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNo == null) {
        break missingId;
      }

      id = R.id.txtAccType;
      TextView txtAccType = ViewBindings.findChildViewById(rootView, id);
      if (txtAccType == null) {
        break missingId;
      }

      id = R.id.txtAccountHolderName;
      TextView txtAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountHolderName == null) {
        break missingId;
      }

      id = R.id.txtBankName;
      TextView txtBankName = ViewBindings.findChildViewById(rootView, id);
      if (txtBankName == null) {
        break missingId;
      }

      id = R.id.txtBranchName;
      TextView txtBranchName = ViewBindings.findChildViewById(rootView, id);
      if (txtBranchName == null) {
        break missingId;
      }

      id = R.id.txtIFSCCode;
      TextView txtIFSCCode = ViewBindings.findChildViewById(rootView, id);
      if (txtIFSCCode == null) {
        break missingId;
      }

      id = R.id.txtIsDefault;
      TextView txtIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (txtIsDefault == null) {
        break missingId;
      }

      // This cast and the one for cardView both throw ClassCastException if the root is not a
      // LinearLayout.
      return new SelfbankListBinding((LinearLayout) rootView, buttonEdit, cardView, llAcType,
          txtAccNo, txtAccType, txtAccountHolderName, txtBankName, txtBranchName, txtIFSCCode,
          txtIsDefault);
    }
    // The message ends with the resource name in type/entry form. For example, if every lookup up
    // to txtBankName succeeds and that one fails, the name ends in id/txtBankName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
