/*
 * Wraps the views of the registration layout so callers reach its edit fields, spinners, buttons
 * and labels through typed fields instead of repeated lookups. Callers get an instance from one of
 * the inflate methods, which inflate the layout and hand the root to bind, or they call bind
 * directly on a root that is already inflated. bind looks up all 24 child views by id in a fixed
 * order and builds the object only when every one is found. Otherwise it throws, naming the first
 * missing id. Once built, the instance holds fixed references, and getRoot returns the top
 * RelativeLayout.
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

public final class RegistrationBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the view it receives to RelativeLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below refers to a child view found by its id under the root; bind builds the
   * object only after every lookup returned non-null, so none of these fields is null.
   */
  @NonNull
  public final CustomEditText aadharno;

  @NonNull
  public final TextView bdate;

  @NonNull
  public final Button btnPanverify;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final CustomEditText edtAge;

  @NonNull
  public final CustomEditText edtGstno;

  @NonNull
  public final CustomEditText email;

  @NonNull
  public final CustomEditText etadress;

  @NonNull
  public final CustomEditText etcity;

  @NonNull
  public final CustomEditText firm;

  @NonNull
  public final CustomEditText fname;

  @NonNull
  public final CustomEditText lname;

  @NonNull
  public final CustomEditText mname;

  @NonNull
  public final CustomEditText mobile;

  @NonNull
  public final RelativeLayout mobilePrepaidPlans;

  @NonNull
  public final CustomEditText pancard;

  @NonNull
  public final CustomEditText pincode;

  @NonNull
  public final Spinner sDiscount;

  @NonNull
  public final Spinner sGroup;

  @NonNull
  public final Spinner sScheme;

  @NonNull
  public final Spinner sState;

  @NonNull
  public final TextView txtScheme;

  @NonNull
  public final TextView txtState;

  /**
   * Private so the only way in is through bind, which has already checked every argument; the
   * argument order here must match the call at the end of bind, since many arguments share a type
   * and a swap would still compile.
   */
  private RegistrationBinding(@NonNull RelativeLayout rootView, @NonNull CustomEditText aadharno,
      @NonNull TextView bdate, @NonNull Button btnPanverify, @NonNull Button btnRegister,
      @NonNull LinearLayout container1, @NonNull CustomEditText edtAge,
      @NonNull CustomEditText edtGstno, @NonNull CustomEditText email,
      @NonNull CustomEditText etadress, @NonNull CustomEditText etcity, @NonNull CustomEditText firm,
      @NonNull CustomEditText fname, @NonNull CustomEditText lname, @NonNull CustomEditText mname,
      @NonNull CustomEditText mobile, @NonNull RelativeLayout mobilePrepaidPlans,
      @NonNull CustomEditText pancard, @NonNull CustomEditText pincode, @NonNull Spinner sDiscount,
      @NonNull Spinner sGroup, @NonNull Spinner sScheme, @NonNull Spinner sState,
      @NonNull TextView txtScheme, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.aadharno = aadharno;
    this.bdate = bdate;
    this.btnPanverify = btnPanverify;
    this.btnRegister = btnRegister;
    this.container1 = container1;
    this.edtAge = edtAge;
    this.edtGstno = edtGstno;
    this.email = email;
    this.etadress = etadress;
    this.etcity = etcity;
    this.firm = firm;
    this.fname = fname;
    this.lname = lname;
    this.mname = mname;
    this.mobile = mobile;
    this.mobilePrepaidPlans = mobilePrepaidPlans;
    this.pancard = pancard;
    this.pincode = pincode;
    this.sDiscount = sDiscount;
    this.sGroup = sGroup;
    this.sScheme = sScheme;
    this.sState = sState;
    this.txtScheme = txtScheme;
    this.txtState = txtState;
  }

  /**
   * Returns the view that was passed to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view tree itself.
   */
  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit that parent, while false
    // keeps the root detached until the explicit addView below.
    View root = inflater.inflate(R.layout.registration, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All view lookups happen in bind, so a layout that lacks one of the ids fails here.
    return bind(root);
  }

  /**
   * Looks up each child view by id; any null result leaves the labeled block early, and otherwise
   * all the views go into a new binding.
   */
  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that was
      // not found.
      id = R.id.aadharno;
      CustomEditText aadharno = ViewBindings.findChildViewById(rootView, id);
      if (aadharno == null) {
        break missingId;
      }

      id = R.id.bdate;
      TextView bdate = ViewBindings.findChildViewById(rootView, id);
      if (bdate == null) {
        break missingId;
      }

      id = R.id.btn_panverify;
      Button btnPanverify = ViewBindings.findChildViewById(rootView, id);
      if (btnPanverify == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.edt_age;
      CustomEditText edtAge = ViewBindings.findChildViewById(rootView, id);
      if (edtAge == null) {
        break missingId;
      }

      id = R.id.edt_gstno;
      CustomEditText edtGstno = ViewBindings.findChildViewById(rootView, id);
      if (edtGstno == null) {
        break missingId;
      }

      id = R.id.email;
      CustomEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.etadress;
      CustomEditText etadress = ViewBindings.findChildViewById(rootView, id);
      if (etadress == null) {
        break missingId;
      }

      id = R.id.etcity;
      CustomEditText etcity = ViewBindings.findChildViewById(rootView, id);
      if (etcity == null) {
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

      id = R.id.mname;
      CustomEditText mname = ViewBindings.findChildViewById(rootView, id);
      if (mname == null) {
        break missingId;
      }

      id = R.id.mobile;
      CustomEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_prepaid_plans;
      RelativeLayout mobilePrepaidPlans = ViewBindings.findChildViewById(rootView, id);
      if (mobilePrepaidPlans == null) {
        break missingId;
      }

      id = R.id.pancard;
      CustomEditText pancard = ViewBindings.findChildViewById(rootView, id);
      if (pancard == null) {
        break missingId;
      }

      id = R.id.pincode;
      CustomEditText pincode = ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.sDiscount;
      Spinner sDiscount = ViewBindings.findChildViewById(rootView, id);
      if (sDiscount == null) {
        break missingId;
      }

      id = R.id.sGroup;
      Spinner sGroup = ViewBindings.findChildViewById(rootView, id);
      if (sGroup == null) {
        break missingId;
      }

      id = R.id.sScheme;
      Spinner sScheme = ViewBindings.findChildViewById(rootView, id);
      if (sScheme == null) {
        break missingId;
      }

      id = R.id.sState;
      Spinner sState = ViewBindings.findChildViewById(rootView, id);
      if (sState == null) {
        break missingId;
      }

      id = R.id.txtScheme;
      TextView txtScheme = ViewBindings.findChildViewById(rootView, id);
      if (txtScheme == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new RegistrationBinding((RelativeLayout) rootView, aadharno, bdate, btnPanverify,
          btnRegister, container1, edtAge, edtGstno, email, etadress, etcity, firm, fname, lname,
          mname, mobile, mobilePrepaidPlans, pancard, pincode, sDiscount, sGroup, sScheme, sState,
          txtScheme, txtState);
    }
    // Turns the failing id into its full resource name; for example, if only bdate is absent, id
    // is R.id.bdate and the message ends with the package name followed by :id/bdate.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, when bind runs, rather than later when one of the fields would
    // be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
