/*
 * Binds the myledger layout, a RelativeLayout root holding a button and two text views. inflate
 * builds the tree and hands its root to bind. bind finds btn_ledgerSubmit, setTrnFromdate and
 * setTrnTodate by id in that order and wraps them, or throws a NullPointerException naming the
 * first one not found.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class MyledgerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the id btn_ledgerSubmit. The field name drops the underscore and capitalises, so
   * a renamed id must also be changed in bind.
   */
  @NonNull
  public final Button btnLedgerSubmit;

  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView setTrnTodate;

  private MyledgerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLedgerSubmit,
      @NonNull TextView setTrnFromdate, @NonNull TextView setTrnTodate) {
    this.rootView = rootView;
    this.btnLedgerSubmit = btnLedgerSubmit;
    this.setTrnFromdate = setTrnFromdate;
    this.setTrnTodate = setTrnTodate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyledgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyledgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below so bind gets the layout
    // root. A null parent with attachToParent true makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.myledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyledgerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ledgerSubmit;
      Button btnLedgerSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnLedgerSubmit == null) {
        break missingId;
      }

      id = R.id.setTrnFromdate;
      TextView setTrnFromdate = ViewBindings.findChildViewById(rootView, id);
      if (setTrnFromdate == null) {
        break missingId;
      }

      id = R.id.setTrnTodate;
      TextView setTrnTodate = ViewBindings.findChildViewById(rootView, id);
      if (setTrnTodate == null) {
        break missingId;
      }

      // Reached once all three lookups succeed. Casting the root here means a root that is not a
      // RelativeLayout fails with ClassCastException, and only after every view was found.
      return new MyledgerBinding((RelativeLayout) rootView, btnLedgerSubmit, setTrnFromdate,
          setTrnTodate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
