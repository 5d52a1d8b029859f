/*
 * Binds the activity_credit_card_reort layout's RelativeLayout root and six required child views
 * to typed final fields. inflate builds the layout, attaches it by hand if asked, and passes the
 * root to bind. bind looks up each child by id in a fixed order. The constructor runs only when
 * every lookup returns a view. The first null ends the search, and bind throws a
 * NullPointerException carrying that view's resource name.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivityCreditCardReortBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts the view to RelativeLayout only after all six
   * lookups, so a wrong root type shows up as a ClassCastException only when every child was
   * found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCcreport;

  @NonNull
  public final Spinner cctrnStatus;

  @NonNull
  public final CustomEditText edtCcno;

  @NonNull
  public final CustomEditText edtMobileno;

  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView setTrnTodate;

  private ActivityCreditCardReortBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCcreport, @NonNull Spinner cctrnStatus, @NonNull CustomEditText edtCcno,
      @NonNull CustomEditText edtMobileno, @NonNull TextView setTrnFromdate,
      @NonNull TextView setTrnTodate) {
    this.rootView = rootView;
    this.btnCcreport = btnCcreport;
    this.cctrnStatus = cctrnStatus;
    this.edtCcno = edtCcno;
    this.edtMobileno = edtMobileno;
    this.setTrnFromdate = setTrnFromdate;
    this.setTrnTodate = setTrnTodate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditCardReortBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root is inflated without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditCardReortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent. Attaching is
    // done separately, so bind always receives that root.
    View root = inflater.inflate(R.layout.activity_credit_card_reort, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditCardReortBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_ccreport;
      Button btnCcreport = ViewBindings.findChildViewById(rootView, id);
      if (btnCcreport == null) {
        break missingId;
      }

      id = R.id.cctrn_status;
      Spinner cctrnStatus = ViewBindings.findChildViewById(rootView, id);
      if (cctrnStatus == null) {
        break missingId;
      }

      id = R.id.edt_ccno;
      CustomEditText edtCcno = ViewBindings.findChildViewById(rootView, id);
      if (edtCcno == null) {
        break missingId;
      }

      id = R.id.edt_mobileno;
      CustomEditText edtMobileno = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileno == null) {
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

      return new ActivityCreditCardReortBinding((RelativeLayout) rootView, btnCcreport, cctrnStatus,
          edtCcno, edtMobileno, setTrnFromdate, setTrnTodate);
    }
    // Only reached through a break, with id set to the failed lookup. For example, if btn_ccreport
    // and cctrn_status are found but edt_ccno is not, the message names edt_ccno, and the ids
    // after it go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
