/*
 * Binds the profile layout, whose root is a ScrollView, to typed fields for its sixteen text
 * views, two buttons and one image view. Both inflate methods lead into bind, which looks up
 * nineteen child ids in a fixed order and throws a NullPointerException naming the first one not
 * found. Only when every lookup succeeds is the private constructor called. The root is stored
 * twice, as rootView and as scrollView, so both refer to the same view.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ProfileFregmentBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the given root to that type; getRoot returns this
   * field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView PANCard;

  @NonNull
  public final TextView adharDetails;

  @NonNull
  public final Button btnKyc;

  @NonNull
  public final Button btnMyprofile;

  @NonNull
  public final TextView footerLogin;

  @NonNull
  public final ImageView ivProfile;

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
   * Holds the root itself rather than a child, so it is the same object getRoot returns and
   * changes through either reference affect one view.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * Called only from bind after every lookup has returned a view, which is what keeps the NonNull
   * annotations true.
   */
  private ProfileFregmentBinding(@NonNull ScrollView rootView, @NonNull TextView PANCard,
      @NonNull TextView adharDetails, @NonNull Button btnKyc, @NonNull Button btnMyprofile,
      @NonNull TextView footerLogin, @NonNull ImageView ivProfile, @NonNull TextView proAddress,
      @NonNull TextView proBal, @NonNull TextView proBdate, @NonNull TextView proCity,
      @NonNull TextView proCommision, @NonNull TextView proDpattern, @NonNull TextView proEmail,
      @NonNull TextView proFirm, @NonNull TextView proMcode, @NonNull TextView proMid,
      @NonNull TextView proMobile, @NonNull TextView proName, @NonNull TextView proParent,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.PANCard = PANCard;
    this.adharDetails = adharDetails;
    this.btnKyc = btnKyc;
    this.btnMyprofile = btnMyprofile;
    this.footerLogin = footerLogin;
    this.ivProfile = ivProfile;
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
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFregmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout parameters from a
    // container and the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFregmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout root instead
    // of the parent, and bind searches inside the right view.
    View root = inflater.inflate(R.layout.profile_fregment, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFregmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // id is overwritten before each lookup. For example, if pro_city is missing, the break carries
    // R.id.pro_city out and the nine lookups after it are skipped.
    missingId: {
      id = R.id.PANCard;
      TextView PANCard = ViewBindings.findChildViewById(rootView, id);
      if (PANCard == null) {
        break missingId;
      }

      id = R.id.adhar_details;
      TextView adharDetails = ViewBindings.findChildViewById(rootView, id);
      if (adharDetails == null) {
        break missingId;
      }

      id = R.id.btn_kyc;
      Button btnKyc = ViewBindings.findChildViewById(rootView, id);
      if (btnKyc == null) {
        break missingId;
      }

      id = R.id.btn_myprofile;
      Button btnMyprofile = ViewBindings.findChildViewById(rootView, id);
      if (btnMyprofile == null) {
        break missingId;
      }

      id = R.id.footer_login;
      TextView footerLogin = ViewBindings.findChildViewById(rootView, id);
      if (footerLogin == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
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

      // No lookup here: the root is taken as the scroll view, and the cast throws
      // ClassCastException if bind is given a root of another type.
      ScrollView scrollView = (ScrollView) rootView;

      return new ProfileFregmentBinding((ScrollView) rootView, PANCard, adharDetails, btnKyc,
          btnMyprofile, footerLogin, ivProfile, proAddress, proBal, proBdate, proCity, proCommision,
          proDpattern, proEmail, proFirm, proMcode, proMid, proMobile, proName, proParent,
          scrollView);
    }
    // Reached only through a break, so id holds the first missing view; getResourceName turns it
    // into the readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
