/*
 * Binds the thirteen required views of the editprofile layout to final fields under a
 * RelativeLayout root. They include CustomEditText fields, a Spinner and a RoundedImage. Either
 * inflate overload ends in bind, which checks each id in declaration order and builds the object
 * only after all thirteen lookups succeed. A missing view aborts the whole bind with an exception
 * naming it, and a root of another type fails at the cast before construction.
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
import com.pelrorix.RoundedImage;

public final class EditprofileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomEditText aadharno;

  @NonNull
  public final Button btnEditpro;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final CustomEditText editproAddress1;

  @NonNull
  public final TextView editproFirm;

  @NonNull
  public final CustomEditText editproFname;

  @NonNull
  public final CustomEditText editproLname;

  @NonNull
  public final CustomEditText pancard;

  @NonNull
  public final CustomEditText pincode;

  @NonNull
  public final RoundedImage profilePic1;

  @NonNull
  public final Spinner sState;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final CustomEditText txtcityname;

  private EditprofileBinding(@NonNull RelativeLayout rootView, @NonNull CustomEditText aadharno,
      @NonNull Button btnEditpro, @NonNull LinearLayout container1,
      @NonNull CustomEditText editproAddress1, @NonNull TextView editproFirm,
      @NonNull CustomEditText editproFname, @NonNull CustomEditText editproLname,
      @NonNull CustomEditText pancard, @NonNull CustomEditText pincode,
      @NonNull RoundedImage profilePic1, @NonNull Spinner sState, @NonNull TextView txtState,
      @NonNull CustomEditText txtcityname) {
    this.rootView = rootView;
    this.aadharno = aadharno;
    this.btnEditpro = btnEditpro;
    this.container1 = container1;
    this.editproAddress1 = editproAddress1;
    this.editproFirm = editproFirm;
    this.editproFname = editproFname;
    this.editproLname = editproLname;
    this.pancard = pancard;
    this.pincode = pincode;
    this.profilePic1 = profilePic1;
    this.sState = sState;
    this.txtState = txtState;
    this.txtcityname = txtcityname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root element are not turned into
    // layout params. Use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted here only for layout params. Attachment, if asked for, happens
    // separately, so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.editprofile, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditprofileBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below.
    // Because id is reassigned before each lookup, it then holds the id that came back null: a
    // missing pancard view reports R.id.pancard even though the seven earlier views were found.
    missingId: {
      id = R.id.aadharno;
      // The generic lookup result is type-checked at this assignment, so a view with this id that
      // is not a CustomEditText throws ClassCastException rather than yielding null.
      CustomEditText aadharno = ViewBindings.findChildViewById(rootView, id);
      if (aadharno == null) {
        break missingId;
      }

      id = R.id.btn_editpro;
      Button btnEditpro = ViewBindings.findChildViewById(rootView, id);
      if (btnEditpro == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.editpro_address1;
      CustomEditText editproAddress1 = ViewBindings.findChildViewById(rootView, id);
      if (editproAddress1 == null) {
        break missingId;
      }

      id = R.id.editpro_firm;
      TextView editproFirm = ViewBindings.findChildViewById(rootView, id);
      if (editproFirm == null) {
        break missingId;
      }

      id = R.id.editpro_fname;
      CustomEditText editproFname = ViewBindings.findChildViewById(rootView, id);
      if (editproFname == null) {
        break missingId;
      }

      id = R.id.editpro_lname;
      CustomEditText editproLname = ViewBindings.findChildViewById(rootView, id);
      if (editproLname == null) {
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

      id = R.id.profile_pic1;
      RoundedImage profilePic1 = ViewBindings.findChildViewById(rootView, id);
      if (profilePic1 == null) {
        break missingId;
      }

      id = R.id.sState;
      Spinner sState = ViewBindings.findChildViewById(rootView, id);
      if (sState == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtcityname;
      CustomEditText txtcityname = ViewBindings.findChildViewById(rootView, id);
      if (txtcityname == null) {
        break missingId;
      }

      return new EditprofileBinding((RelativeLayout) rootView, aadharno, btnEditpro, container1,
          editproAddress1, editproFirm, editproFname, editproLname, pancard, pincode, profilePic1,
          sState, txtState, txtcityname);
    }
    // Converts the int id to its package:type/entry name, so the message is readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
