/*
 * Builds a typed view holder for the activity_kyc_torvenor layout, whose root is a LinearLayout.
 * inflate creates the tree, attaches it to a parent by hand when asked, and hands the root to
 * bind. bind finds the submit button, four CustomEditText fields and a TextView by id, in that
 * order, and stops at the first null. The exception message carries that view's full resource
 * name, taken from the root's Resources.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

/**
 * Holds typed references to the views of activity_kyc_torvenor. Every field is required, so bind
 * either fills all of them or throws.
 */
public final class ActivityKycTorvenorBinding implements ViewBinding {
  /**
   * Private root returned by getRoot. bind casts it to LinearLayout after all six lookups, so a
   * wrong root type shows up only once every child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKycsubmint;

  @NonNull
  public final CustomEditText edtEmailid;

  @NonNull
  public final CustomEditText edtMembername;

  @NonNull
  public final CustomEditText edtMobileno;

  @NonNull
  public final CustomEditText edtWhatsappno;

  @NonNull
  public final TextView tvClose;

  private ActivityKycTorvenorBinding(@NonNull LinearLayout rootView, @NonNull Button btnKycsubmint,
      @NonNull CustomEditText edtEmailid, @NonNull CustomEditText edtMembername,
      @NonNull CustomEditText edtMobileno, @NonNull CustomEditText edtWhatsappno,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btnKycsubmint = btnKycsubmint;
    this.edtEmailid = edtEmailid;
    this.edtMembername = edtMembername;
    this.edtMobileno = edtMobileno;
    this.edtWhatsappno = edtWhatsappno;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycTorvenorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycTorvenorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_kyc_torvenor, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycTorvenorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_kycsubmint;
      Button btnKycsubmint = ViewBindings.findChildViewById(rootView, id);
      if (btnKycsubmint == null) {
        break missingId;
      }

      id = R.id.edt_emailid;
      CustomEditText edtEmailid = ViewBindings.findChildViewById(rootView, id);
      if (edtEmailid == null) {
        break missingId;
      }

      id = R.id.edt_membername;
      CustomEditText edtMembername = ViewBindings.findChildViewById(rootView, id);
      if (edtMembername == null) {
        break missingId;
      }

      // R.id.edt_mobileno is also used by the credit card report binding. The lookup is scoped to
      // this root, so a view with that id in another tree is not found here.
      id = R.id.edt_mobileno;
      CustomEditText edtMobileno = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileno == null) {
        break missingId;
      }

      id = R.id.edt_whatsappno;
      CustomEditText edtWhatsappno = ViewBindings.findChildViewById(rootView, id);
      if (edtWhatsappno == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      return new ActivityKycTorvenorBinding((LinearLayout) rootView, btnKycsubmint, edtEmailid,
          edtMembername, edtMobileno, edtWhatsappno, tvClose);
    }
    // Only reached through a break, with id set to the failed lookup. For example, if
    // btn_kycsubmint and edt_emailid are found but edt_membername is not, the message names
    // edt_membername, and the remaining three ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
