/*
 * Holds typed references to the views of the myprofile layout: a RelativeLayout root with a
 * button, a TableLayout, a LinearLayout, thirteen TextViews and a RoundedImage. Both inflate
 * overloads inflate the layout and hand its root to bind. bind looks up every child by id in a
 * fixed order and passes them all to the private constructor. The constructor is called only from
 * bind, so every field of an instance is non-null; if any lookup fails, bind throws instead of
 * returning. The fields are final and set once.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;
import com.pelrorix.RoundedImage;

public final class MyprofileBinding implements ViewBinding {
  /**
   * The same object bind received, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMyprofile;

  @NonNull
  public final TableLayout cardreceivelist;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final TextView proAddress;

  @NonNull
  public final TextView proBal;

  @NonNull
  public final TextView proBdate;

  @NonNull
  public final TextView proCity;

  @NonNull
  public final TextView proCommision;

  @NonNull
  public final TextView proDpattern;

  @NonNull
  public final TextView proEmail;

  @NonNull
  public final TextView proFirm;

  @NonNull
  public final TextView proMcode;

  @NonNull
  public final TextView proMid;

  @NonNull
  public final TextView proMobile;

  @NonNull
  public final TextView proName;

  @NonNull
  public final TextView proParent;

  /**
   * Declared as RoundedImage, so a view with id profile_pic of any other class fails bind with
   * ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final RoundedImage profilePic;

  /**
   * Private, so the non-null contract of every field rests on bind's checks; the arguments are
   * taken in the same order as the fields are declared.
   */
  private MyprofileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMyprofile,
      @NonNull TableLayout cardreceivelist, @NonNull LinearLayout container1,
      @NonNull TextView proAddress, @NonNull TextView proBal, @NonNull TextView proBdate,
      @NonNull TextView proCity, @NonNull TextView proCommision, @NonNull TextView proDpattern,
      @NonNull TextView proEmail, @NonNull TextView proFirm, @NonNull TextView proMcode,
      @NonNull TextView proMid, @NonNull TextView proMobile, @NonNull TextView proName,
      @NonNull TextView proParent, @NonNull RoundedImage profilePic) {
    this.rootView = rootView;
    this.btnMyprofile = btnMyprofile;
    this.cardreceivelist = cardreceivelist;
    this.container1 = container1;
    this.proAddress = proAddress;
    this.proBal = proBal;
    this.proBdate = proBdate;
    this.proCity = proCity;
    this.proCommision = proCommision;
    this.proDpattern = proDpattern;
    this.proEmail = proEmail;
    this.proFirm = proFirm;
    this.proMcode = proMcode;
    this.proMid = proMid;
    this.proMobile = proMobile;
    this.proName = proName;
    this.proParent = proParent;
    this.profilePic = profilePic;
  }

  /**
   * Returns the root already narrowed to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes have no effect until the caller adds getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because with true the inflater returns the parent, not the
    // layout root that bind must receive; the parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.myprofile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyprofileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so at a break id names exactly the view that was not
      // found, and views later in the order are never searched.
      id = R.id.btn_myprofile;
      // findChildViewById searches rootView's descendants; its generic result is cast to Button on
      // assignment, so a view with this id but another class throws ClassCastException here.
      Button btnMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyprofile == null) {
        break missingId;
      }

      id = R.id.cardreceivelist;
      TableLayout cardreceivelist = ViewBindings.findChildViewById(rootView, id);
      if (cardreceivelist == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.pro_address;
      TextView proAddress = ViewBindings.findChildViewById(rootView, id);
      if (proAddress == null) {
        break missingId;
      }

      id = R.id.pro_bal;
      TextView proBal = ViewBindings.findChildViewById(rootView, id);
      if (proBal == null) {
        break missingId;
      }

      id = R.id.pro_bdate;
      TextView proBdate = ViewBindings.findChildViewById(rootView, id);
      if (proBdate == null) {
        break missingId;
      }

      id = R.id.pro_city;
      TextView proCity = ViewBindings.findChildViewById(rootView, id);
      if (proCity == null) {
        break missingId;
      }

      id = R.id.pro_commision;
      TextView proCommision = ViewBindings.findChildViewById(rootView, id);
      if (proCommision == null) {
        break missingId;
      }

      id = R.id.pro_dpattern;
      TextView proDpattern = ViewBindings.findChildViewById(rootView, id);
      if (proDpattern == null) {
        break missingId;
      }

      id = R.id.pro_email;
      TextView proEmail = ViewBindings.findChildViewById(rootView, id);
      if (proEmail == null) {
        break missingId;
      }

      id = R.id.pro_firm;
      TextView proFirm = ViewBindings.findChildViewById(rootView, id);
      if (proFirm == null) {
        break missingId;
      }

      id = R.id.pro_mcode;
      TextView proMcode = ViewBindings.findChildViewById(rootView, id);
      if (proMcode == null) {
        break missingId;
      }

      id = R.id.pro_mid;
      TextView proMid = ViewBindings.findChildViewById(rootView, id);
      if (proMid == null) {
        break missingId;
      }

      id = R.id.pro_mobile;
      TextView proMobile = ViewBindings.findChildViewById(rootView, id);
      if (proMobile == null) {
        break missingId;
      }

      id = R.id.pro_name;
      TextView proName = ViewBindings.findChildViewById(rootView, id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.pro_parent;
      TextView proParent = ViewBindings.findChildViewById(rootView, id);
      if (proParent == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      RoundedImage profilePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePic == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view; the cast requires the layout's
      // root to be a RelativeLayout.
      return new MyprofileBinding((RelativeLayout) rootView, btnMyprofile, cardreceivelist,
          container1, proAddress, proBal, proBdate, proCity, proCommision, proDpattern, proEmail,
          proFirm, proMcode, proMid, proMobile, proName, proParent, profilePic);
    }
    // getResourceName turns the int id into its full package:id/entry name; e.g. if pro_bal is the
    // first missing view, the first four lookups succeed, id is R.id.pro_bal, and the message ends
    // with id/pro_bal.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that bind never returns a partial or null binding, keeping its @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
