/*
 * Holds direct references to the views of the enquiry layout: a ScrollView root, a submit Button,
 * one TextView and seven CustomEditText fields. The static inflate methods inflate
 * R.layout.enquiry and pass the root to bind. bind looks up every child by id and builds an
 * instance only when all nine are found; otherwise it throws a NullPointerException naming the
 * first missing id. Callers reach the whole tree through getRoot and each child through a public
 * final field that never changes after construction.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class EnquiryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomEditText city;

  @NonNull
  public final CustomEditText email;

  @NonNull
  public final TextView enquiryMtype;

  @NonNull
  public final CustomEditText firm;

  @NonNull
  public final CustomEditText fname;

  @NonNull
  public final CustomEditText lname;

  @NonNull
  public final CustomEditText mobile;

  @NonNull
  public final CustomEditText refMobile;

  /**
   * Private, so instances come only from bind, after each view has been checked to be non-null.
   */
  private EnquiryBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull CustomEditText city, @NonNull CustomEditText email, @NonNull TextView enquiryMtype,
      @NonNull CustomEditText firm, @NonNull CustomEditText fname, @NonNull CustomEditText lname,
      @NonNull CustomEditText mobile, @NonNull CustomEditText refMobile) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.city = city;
    this.email = email;
    this.enquiryMtype = enquiryMtype;
    this.firm = firm;
    this.fname = fname;
    this.lname = lname;
    this.mobile = mobile;
    this.refMobile = refMobile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.enquiry, parent, false);
    // The parent still supplies layout params during inflation, and attaching is done by hand
    // afterwards, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnquiryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the view that failed. Lookups
      // run in field order, so if both email and firm are absent the message names email.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.city;
      CustomEditText city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email;
      CustomEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enquiry_mtype;
      TextView enquiryMtype = ViewBindings.findChildViewById(rootView, id);
      if (enquiryMtype == null) {
        break missingId;
      }

      id = R.id.firm;
      CustomEditText firm = ViewBindings.findChildViewById(rootView, id);
      if (firm == null) {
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

      id = R.id.ref_mobile;
      CustomEditText refMobile = ViewBindings.findChildViewById(rootView, id);
      if (refMobile == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a ScrollView fails here with a
      // ClassCastException even when every child was found.
      return new EnquiryBinding((ScrollView) rootView, btnSubmit, city, email, enquiryMtype, firm,
          fname, lname, mobile, refMobile);
    }
    // getResourceName gives the package:type/entry form, such as ...:id/city, which makes the
    // failing view readable in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
