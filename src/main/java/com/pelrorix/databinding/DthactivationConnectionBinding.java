/*
 * Binds the dthactivation_connection layout, rooted in a RelativeLayout, to twenty child views:
 * seven CustomEditText inputs, six spinners, four text views, two linear layouts and one Button.
 * Construction goes from inflate to bind to the private constructor. bind checks all twenty ids
 * before constructing anything. So if one view is absent, the whole binding fails with a
 * NullPointerException naming that view, and no partial binding is ever returned.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

/**
 * Holds no state beyond the root and the views found under it. Reading a field never searches the
 * view tree again.
 */
public final class DthactivationConnectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText address;

  @NonNull
  public final Spinner boxType;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CustomEditText city;

  @NonNull
  public final Spinner connectionType;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final TextView editproFirm;

  @NonNull
  public final CustomEditText email;

  @NonNull
  public final CustomEditText fname;

  @NonNull
  public final Spinner languange;

  @NonNull
  public final CustomEditText lname;

  @NonNull
  public final CustomEditText mobile;

  @NonNull
  public final TextView oamount;

  @NonNull
  public final TextView odisc;

  @NonNull
  public final TextView offer;

  @NonNull
  public final LinearLayout offerLayout;

  @NonNull
  public final Spinner offerPack;

  @NonNull
  public final Spinner oprList;

  @NonNull
  public final CustomEditText pincode;

  @NonNull
  public final Spinner state;

  /**
   * Parameter order matches the return statement in bind. Many parameters share a type, so
   * swapping two would still compile and bind the wrong views.
   */
  private DthactivationConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomEditText address, @NonNull Spinner boxType, @NonNull Button btnSubmit,
      @NonNull CustomEditText city, @NonNull Spinner connectionType,
      @NonNull LinearLayout container1, @NonNull TextView editproFirm,
      @NonNull CustomEditText email, @NonNull CustomEditText fname, @NonNull Spinner languange,
      @NonNull CustomEditText lname, @NonNull CustomEditText mobile, @NonNull TextView oamount,
      @NonNull TextView odisc, @NonNull TextView offer, @NonNull LinearLayout offerLayout,
      @NonNull Spinner offerPack, @NonNull Spinner oprList, @NonNull CustomEditText pincode,
      @NonNull Spinner state) {
    // Fields are assigned once here and never reassigned. A binding always refers to the views
    // found by the bind call that created it.
    this.rootView = rootView;
    this.address = address;
    this.boxType = boxType;
    this.btnSubmit = btnSubmit;
    this.city = city;
    this.connectionType = connectionType;
    this.container1 = container1;
    this.editproFirm = editproFirm;
    this.email = email;
    this.fname = fname;
    this.languange = languange;
    this.lname = lname;
    this.mobile = mobile;
    this.oamount = oamount;
    this.odisc = odisc;
    this.offer = offer;
    this.offerLayout = offerLayout;
    this.offerPack = offerPack;
    this.oprList = oprList;
    this.pincode = pincode;
    this.state = state;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DthactivationConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, for callers that attach the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthactivationConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root. Passing attachToParent
    // through would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dthactivation_connection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthactivationConnectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Twenty lookups follow, each guarded the same way. On null, control leaves this block with id
    // naming the missing view.
    missingId: {
      id = R.id.address;
      CustomEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.boxType;
      Spinner boxType = ViewBindings.findChildViewById(rootView, id);
      if (boxType == null) {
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

      id = R.id.connectionType;
      Spinner connectionType = ViewBindings.findChildViewById(rootView, id);
      if (connectionType == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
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

      id = R.id.languange;
      Spinner languange = ViewBindings.findChildViewById(rootView, id);
      if (languange == null) {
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

      id = R.id.oamount;
      TextView oamount = ViewBindings.findChildViewById(rootView, id);
      if (oamount == null) {
        break missingId;
      }

      id = R.id.odisc;
      TextView odisc = ViewBindings.findChildViewById(rootView, id);
      if (odisc == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      // offer_layout is checked like every other view. Every view here, containers included, must
      // be present in the layout for bind to succeed.
      id = R.id.offer_layout;
      LinearLayout offerLayout = ViewBindings.findChildViewById(rootView, id);
      if (offerLayout == null) {
        break missingId;
      }

      id = R.id.offerPack;
      Spinner offerPack = ViewBindings.findChildViewById(rootView, id);
      if (offerPack == null) {
        break missingId;
      }

      // If the view with the oprList id is not a Spinner, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.oprList;
      Spinner oprList = ViewBindings.findChildViewById(rootView, id);
      if (oprList == null) {
        break missingId;
      }

      id = R.id.pincode;
      CustomEditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.state;
      Spinner state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The root cast assumes the top element of the dthactivation_connection layout is a
      // RelativeLayout. Any other root type throws ClassCastException.
      return new DthactivationConnectionBinding((RelativeLayout) rootView, address, boxType,
          btnSubmit, city, connectionType, container1, editproFirm, email, fname, languange, lname,
          mobile, oamount, odisc, offer, offerLayout, offerPack, oprList, pincode, state);
    }
    // Turns the numeric id back into its package:id/entry name. For example, the name ends in
    // id/pincode when only the pincode view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
