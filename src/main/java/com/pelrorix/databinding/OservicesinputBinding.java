/*
 * Binds the oservicesinput form, a ScrollView holding seven CustomEditText fields, a Spinner, a
 * Button and a TextInputLayout. inflate builds the tree from the layout and ends in bind, which
 * resolves all ten children by id and stops at the first one missing. A caller gets either a
 * binding with every field non-null or a NullPointerException naming the absent view, never a
 * partial binding.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.R;

public final class OservicesinputBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomEditText amnt;

  @NonNull
  public final CustomEditText billNo;

  @NonNull
  public final Button btnoservices;

  @NonNull
  public final CustomEditText custIdNo;

  @NonNull
  public final CustomEditText email;

  @NonNull
  public final CustomEditText mobile;

  @NonNull
  public final CustomEditText name;

  @NonNull
  public final Spinner oService;

  @NonNull
  public final CustomEditText smspin;

  /**
   * A separate view from smspin. Both are looked up independently, so bind throws unless the
   * layout gives each its own id.
   */
  @NonNull
  public final TextInputLayout topuptransferSmspin;

  private OservicesinputBinding(@NonNull ScrollView rootView, @NonNull CustomEditText amnt,
      @NonNull CustomEditText billNo, @NonNull Button btnoservices,
      @NonNull CustomEditText custIdNo, @NonNull CustomEditText email, @NonNull CustomEditText mobile,
      @NonNull CustomEditText name, @NonNull Spinner oService, @NonNull CustomEditText smspin,
      @NonNull TextInputLayout topuptransferSmspin) {
    this.rootView = rootView;
    this.amnt = amnt;
    this.billNo = billNo;
    this.btnoservices = btnoservices;
    this.custIdNo = custIdNo;
    this.email = email;
    this.mobile = mobile;
    this.name = name;
    this.oService = oService;
    this.smspin = smspin;
    this.topuptransferSmspin = topuptransferSmspin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OservicesinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OservicesinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent
    // while still returning the ScrollView, which bind needs.
    View root = inflater.inflate(R.layout.oservicesinput, parent, false);
    // When true, parent must not be null; the one-argument inflate passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OservicesinputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, from amnt and bill_no through to topuptransfer_smspin. id is
    // reassigned before each one, so a break leaves the failing id behind.
    missingId: {
      id = R.id.amnt;
      CustomEditText amnt = ViewBindings.findChildViewById(rootView, id);
      if (amnt == null) {
        break missingId;
      }

      id = R.id.bill_no;
      CustomEditText billNo = ViewBindings.findChildViewById(rootView, id);
      if (billNo == null) {
        break missingId;
      }

      id = R.id.btnoservices;
      Button btnoservices = ViewBindings.findChildViewById(rootView, id);
      if (btnoservices == null) {
        break missingId;
      }

      id = R.id.cust_id_no;
      CustomEditText custIdNo = ViewBindings.findChildViewById(rootView, id);
      if (custIdNo == null) {
        break missingId;
      }

      id = R.id.email;
      CustomEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.mobile;
      CustomEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      CustomEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.oService;
      Spinner oService = ViewBindings.findChildViewById(rootView, id);
      if (oService == null) {
        break missingId;
      }

      id = R.id.smspin;
      CustomEditText smspin = ViewBindings.findChildViewById(rootView, id);
      if (smspin == null) {
        break missingId;
      }

      id = R.id.topuptransfer_smspin;
      TextInputLayout topuptransferSmspin = ViewBindings.findChildViewById(rootView, id);
      if (topuptransferSmspin == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new OservicesinputBinding((ScrollView) rootView, amnt, billNo, btnoservices, custIdNo,
          email, mobile, name, oService, smspin, topuptransferSmspin);
    }
    // getResourceName turns the numeric id into a full package:type/name string. A layout missing
    // cust_id_no therefore yields a message ending in id/cust_id_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
