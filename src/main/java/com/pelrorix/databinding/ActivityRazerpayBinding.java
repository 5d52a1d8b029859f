/*
 * Holds typed references to the views of the activity_razerpay layout, whose root is a
 * RelativeLayout, for a form with two CustomEditText fields, a submit button and a LinearLayout.
 * inflate builds the layout and passes its root to bind. bind checks four required children and
 * throws on the first one absent.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivityRazerpayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Scroll is not a child view: bind fills it with the root itself, so Scroll and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout Scroll;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomEditText etRemarks;

  @NonNull
  public final LinearLayout llMerchantDetails;

  @NonNull
  public final CustomEditText pCustomermobile;

  private ActivityRazerpayBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Scroll,
      @NonNull Button btnSubmit, @NonNull CustomEditText etRemarks,
      @NonNull LinearLayout llMerchantDetails, @NonNull CustomEditText pCustomermobile) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btnSubmit = btnSubmit;
    this.etRemarks = etRemarks;
    this.llMerchantDetails = llMerchantDetails;
    this.pCustomermobile = pCustomermobile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRazerpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRazerpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when requested, is done by addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_razerpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRazerpayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a RelativeLayout fails
      // with ClassCastException even if every child exists.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.btnSubmit;
      // id is set before each lookup so the error path can name whichever view was missing. The
      // order btnSubmit, et_remarks, llMerchantDetails, pCustomermobile decides which one is
      // reported when several are absent.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      CustomEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.llMerchantDetails;
      LinearLayout llMerchantDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMerchantDetails == null) {
        break missingId;
      }

      id = R.id.pCustomermobile;
      CustomEditText pCustomermobile = ViewBindings.findChildViewById(rootView, id);
      if (pCustomermobile == null) {
        break missingId;
      }

      // rootView_ is passed twice, filling both the private root and the public Scroll field.
      return new ActivityRazerpayBinding(rootView_, rootView_, btnSubmit, etRemarks,
          llMerchantDetails, pCustomermobile);
    }
    // id holds the last ID tried, the one whose lookup returned null, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
