/*
 * Binds the complaint_status layout, a RelativeLayout root with six required children, to typed
 * fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds each
 * child by id in a fixed order, throwing on the first one missing, and otherwise constructs the
 * binding with every field set. Instances are created only through bind, since the constructor is
 * private.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ComplaintStatusBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind's cast requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * One of two Button fields; ntmClearData is the other, each found by its own id.
   */
  @NonNull
  public final Button btnCstatus;

  @NonNull
  public final CheckBox chknotRem;

  @NonNull
  public final CustomEditText complaintId;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final Button ntmClearData;

  @NonNull
  public final TextView setstatusdate;

  private ComplaintStatusBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCstatus,
      @NonNull CheckBox chknotRem, @NonNull CustomEditText complaintId,
      @NonNull LinearLayout container1, @NonNull Button ntmClearData,
      @NonNull TextView setstatusdate) {
    this.rootView = rootView;
    this.btnCstatus = btnCstatus;
    this.chknotRem = chknotRem;
    this.complaintId = complaintId;
    this.container1 = container1;
    this.ntmClearData = ntmClearData;
    this.setstatusdate = setstatusdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the line below, so bind always gets the inflated root; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.complaint_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups stop at the first null. If btn_cstatus is missing, the other five ids are never
      // searched and the error names btn_cstatus alone.
      id = R.id.btn_cstatus;
      Button btnCstatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCstatus == null) {
        break missingId;
      }

      id = R.id.chknotRem;
      CheckBox chknotRem = ViewBindings.findChildViewById(rootView, id);
      if (chknotRem == null) {
        break missingId;
      }

      id = R.id.complaint_id;
      CustomEditText complaintId = ViewBindings.findChildViewById(rootView, id);
      if (complaintId == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.ntm_clear_data;
      Button ntmClearData = ViewBindings.findChildViewById(rootView, id);
      if (ntmClearData == null) {
        break missingId;
      }

      id = R.id.setstatusdate;
      // Last lookup; a null here still leaves id at R.id.setstatusdate for the message below.
      TextView setstatusdate = ViewBindings.findChildViewById(rootView, id);
      if (setstatusdate == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; only the root cast can still fail, with
      // ClassCastException for a non-RelativeLayout root.
      return new ComplaintStatusBinding((RelativeLayout) rootView, btnCstatus, chknotRem,
          complaintId, container1, ntmClearData, setstatusdate);
    }
    // Entered only through a break, with id converted by getResourceName into a package:id/entry
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
