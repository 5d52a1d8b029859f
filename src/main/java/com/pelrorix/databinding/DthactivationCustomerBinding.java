/*
 * Binds the dthactivation_customer layout, whose root is a ScrollView, to ten child views: seven
 * CustomEditText inputs, one state Spinner, one TextView and one Button. Many of these ids and
 * types repeat ones in DthactivationConnectionBinding, but the two classes share nothing at run
 * time. Each inflates its own layout and holds its own view instances. bind checks all ten ids in
 * order before construction, so a returned binding always has every field set.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

/**
 * The root here is a ScrollView, so getRoot and the cast in bind both use that type.
 */
public final class DthactivationCustomerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomEditText address;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomEditText city;

  @NonNull
  public final TextView editproFirm;

  @NonNull
  public final CustomEditText email;

  @NonNull
  public final CustomEditText fname;

  @NonNull
  public final CustomEditText lname;

  @NonNull
  public final CustomEditText mobile;

  @NonNull
  public final CustomEditText pincode;

  @NonNull
  public final Spinner state;

  private DthactivationCustomerBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditText address, @NonNull Button btnSubmit, @NonNull CustomEditText city,
      @NonNull TextView editproFirm, @NonNull CustomEditText email, @NonNull CustomEditText fname,
      @NonNull CustomEditText lname, @NonNull CustomEditText mobile,
      @NonNull CustomEditText pincode, @NonNull Spinner state) {
    this.rootView = rootView;
    this.address = address;
    this.btnSubmit = btnSubmit;
    this.city = city;
    this.editproFirm = editproFirm;
    this.email = email;
    this.fname = fname;
    this.lname = lname;
    this.mobile = mobile;
    this.pincode = pincode;
    this.state = state;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DthactivationCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthactivationCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the ScrollView root that bind expects,
    // even when a parent is supplied.
    View root = inflater.inflate(R.layout.dthactivation_customer, parent, false);
    if (attachToParent) {
      // parent must be non-null here. A null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthactivationCustomerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Checks follow field order and the first absent id wins. A layout missing both city and state
    // reports city.
    missingId: {
      id = R.id.address;
      CustomEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.city;
      CustomEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.editpro_firm;
      TextView editproFirm = ViewBindings.findChildViewById(rootView, id);
      if (editproFirm == null) {
        break missingId;
      }

      id = R.id.email;
      CustomEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fname;
      CustomEditText fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.lname;
      CustomEditText lname = ViewBindings.findChildViewById(rootView, id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.mobile;
      CustomEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.pincode;
      CustomEditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      // state is the last lookup, so reaching the constructor below means all ten views were
      // found.
      id = R.id.state;
      Spinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView, since rootView is cast
      // without a check.
      return new DthactivationCustomerBinding((ScrollView) rootView, address, btnSubmit, city,
          editproFirm, email, fname, lname, mobile, pincode, state);
    }
    // The message carries the full resource name, so a crash log points to the missing id by name
    // rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
