/*
 * Holds direct references to the views of the layout_kycupload layout, so callers reach them as
 * fields instead of looking each one up by id. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds all twenty-four required child views, stops at the first one
 * that is absent, and otherwise hands them all to the private constructor. Because the fields are
 * final and set only there, any binding that exists holds every view non-null, and getRoot returns
 * the same RelativeLayout that bind received.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class LayoutKycuploadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, cast to RelativeLayout, not a
   * separate lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is a view below rootView that bind found under its matching R.id. The field
   * is final and cannot be reassigned, but the view itself stays mutable and is what callers read
   * and change.
   */
  @NonNull
  public final Spinner addproofspinner;

  @NonNull
  public final AutoCompleteTextView autoCompleteMember;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout drivinglyout;

  @NonNull
  public final LinearLayout electionlyout;

  @NonNull
  public final LinearLayout gstlyout;

  @NonNull
  public final LinearLayout memberLayou;

  @NonNull
  public final ImageView proofAadhaarcardImage;

  /**
   * bind assigns the lookup result to this type, so the view carrying this id must be a
   * CustomEditText or a subclass, or the assignment throws ClassCastException while binding.
   */
  @NonNull
  public final CustomEditText proofAadhaarcardNo;

  @NonNull
  public final ImageView proofAadhaarcardbackImage;

  @NonNull
  public final ImageView proofDrivingImage;

  @NonNull
  public final CustomEditText proofDrivingNo;

  @NonNull
  public final ImageView proofElectionImage;

  @NonNull
  public final CustomEditText proofElectionNo;

  @NonNull
  public final ImageView proofGstImage;

  @NonNull
  public final CustomEditText proofGstNo;

  @NonNull
  public final ImageView proofPancardImage;

  @NonNull
  public final CustomEditText proofPancardNo;

  @NonNull
  public final ImageView proofShopImage;

  @NonNull
  public final ImageView proofUserImage;

  /**
   * The two radio buttons below are found by their own ids anywhere under rootView, not through
   * this group, so each needs a unique id in the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rdbRTL;

  @NonNull
  public final RadioButton rdbSelf;

  @NonNull
  public final Button submitBtn;

  /**
   * Private, so bind (directly or through inflate) is the only way to get an instance, and it has
   * already checked every argument for null. The constructor stores them without further checks.
   */
  private LayoutKycuploadBinding(@NonNull RelativeLayout rootView, @NonNull Spinner addproofspinner,
      @NonNull AutoCompleteTextView autoCompleteMember, @NonNull LinearLayout container1,
      @NonNull LinearLayout drivinglyout, @NonNull LinearLayout electionlyout,
      @NonNull LinearLayout gstlyout, @NonNull LinearLayout memberLayou,
      @NonNull ImageView proofAadhaarcardImage, @NonNull CustomEditText proofAadhaarcardNo,
      @NonNull ImageView proofAadhaarcardbackImage, @NonNull ImageView proofDrivingImage,
      @NonNull CustomEditText proofDrivingNo, @NonNull ImageView proofElectionImage,
      @NonNull CustomEditText proofElectionNo, @NonNull ImageView proofGstImage,
      @NonNull CustomEditText proofGstNo, @NonNull ImageView proofPancardImage,
      @NonNull CustomEditText proofPancardNo, @NonNull ImageView proofShopImage,
      @NonNull ImageView proofUserImage, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rdbRTL, @NonNull RadioButton rdbSelf, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.addproofspinner = addproofspinner;
    this.autoCompleteMember = autoCompleteMember;
    this.container1 = container1;
    this.drivinglyout = drivinglyout;
    this.electionlyout = electionlyout;
    this.gstlyout = gstlyout;
    this.memberLayou = memberLayou;
    this.proofAadhaarcardImage = proofAadhaarcardImage;
    this.proofAadhaarcardNo = proofAadhaarcardNo;
    this.proofAadhaarcardbackImage = proofAadhaarcardbackImage;
    this.proofDrivingImage = proofDrivingImage;
    this.proofDrivingNo = proofDrivingNo;
    this.proofElectionImage = proofElectionImage;
    this.proofElectionNo = proofElectionNo;
    this.proofGstImage = proofGstImage;
    this.proofGstNo = proofGstNo;
    this.proofPancardImage = proofPancardImage;
    this.proofPancardNo = proofPancardNo;
    this.proofShopImage = proofShopImage;
    this.proofUserImage = proofUserImage;
    this.radioGroup = radioGroup;
    this.rdbRTL = rdbRTL;
    this.rdbSelf = rdbSelf;
    this.submitBtn = submitBtn;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get the layout's root
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout parameters from a container and is
   * left unattached.
   */
  @NonNull
  public static LayoutKycuploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the view by hand, because inflating with true would
   * return the parent rather than the layout's root, and bind would then search the wrong tree.
   * Passing parent still lets the inflater build LayoutParams that suit it. When attachToParent is
   * true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static LayoutKycuploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kycupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so a layout that lacks a required view throws only
    // once its root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the listed ids. The root itself must be a RelativeLayout
   * for the final cast to succeed; otherwise a ClassCastException follows after all lookups have
   * passed.
   */
  @NonNull
  public static LayoutKycuploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in declaration order and the first absent view ends the search. For example, if
    // both container1 and submitBtn were missing, only container1 would be reported.
    missingId: {
      // Each step stores the id in the outer variable before searching. That order is required:
      // when the null check breaks out, id still names the view that failed.
      id = R.id.addproofspinner;
      Spinner addproofspinner = ViewBindings.findChildViewById(rootView, id);
      if (addproofspinner == null) {
        break missingId;
      }

      id = R.id.autoCompleteMember;
      AutoCompleteTextView autoCompleteMember = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteMember == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.drivinglyout;
      LinearLayout drivinglyout = ViewBindings.findChildViewById(rootView, id);
      if (drivinglyout == null) {
        break missingId;
      }

      id = R.id.electionlyout;
      LinearLayout electionlyout = ViewBindings.findChildViewById(rootView, id);
      if (electionlyout == null) {
        break missingId;
      }

      id = R.id.gstlyout;
      LinearLayout gstlyout = ViewBindings.findChildViewById(rootView, id);
      if (gstlyout == null) {
        break missingId;
      }

      id = R.id.memberLayou;
      LinearLayout memberLayou = ViewBindings.findChildViewById(rootView, id);
      if (memberLayou == null) {
        break missingId;
      }

      id = R.id.proof_aadhaarcard_image;
      ImageView proofAadhaarcardImage = ViewBindings.findChildViewById(rootView, id);
      if (proofAadhaarcardImage == null) {
        break missingId;
      }

      id = R.id.proof_aadhaarcard_no;
      CustomEditText proofAadhaarcardNo = ViewBindings.findChildViewById(rootView, id);
      if (proofAadhaarcardNo == null) {
        break missingId;
      }

      id = R.id.proof_aadhaarcardback_image;
      ImageView proofAadhaarcardbackImage = ViewBindings.findChildViewById(rootView, id);
      if (proofAadhaarcardbackImage == null) {
        break missingId;
      }

      id = R.id.proof_driving_image;
      ImageView proofDrivingImage = ViewBindings.findChildViewById(rootView, id);
      if (proofDrivingImage == null) {
        break missingId;
      }

      id = R.id.proof_driving_no;
      CustomEditText proofDrivingNo = ViewBindings.findChildViewById(rootView, id);
      if (proofDrivingNo == null) {
        break missingId;
      }

      id = R.id.proof_election_image;
      ImageView proofElectionImage = ViewBindings.findChildViewById(rootView, id);
      if (proofElectionImage == null) {
        break missingId;
      }

      id = R.id.proof_election_no;
      CustomEditText proofElectionNo = ViewBindings.findChildViewById(rootView, id);
      if (proofElectionNo == null) {
        break missingId;
      }

      id = R.id.proof_gst_image;
      ImageView proofGstImage = ViewBindings.findChildViewById(rootView, id);
      if (proofGstImage == null) {
        break missingId;
      }

      id = R.id.proof_gst_no;
      CustomEditText proofGstNo = ViewBindings.findChildViewById(rootView, id);
      if (proofGstNo == null) {
        break missingId;
      }

      id = R.id.proof_pancard_image;
      ImageView proofPancardImage = ViewBindings.findChildViewById(rootView, id);
      if (proofPancardImage == null) {
        break missingId;
      }

      id = R.id.proof_pancard_no;
      CustomEditText proofPancardNo = ViewBindings.findChildViewById(rootView, id);
      if (proofPancardNo == null) {
        break missingId;
      }

      id = R.id.proof_shop_image;
      ImageView proofShopImage = ViewBindings.findChildViewById(rootView, id);
      if (proofShopImage == null) {
        break missingId;
      }

      id = R.id.proof_user_image;
      ImageView proofUserImage = ViewBindings.findChildViewById(rootView, id);
      if (proofUserImage == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rdbRTL;
      RadioButton rdbRTL = ViewBindings.findChildViewById(rootView, id);
      if (rdbRTL == null) {
        break missingId;
      }

      id = R.id.rdbSelf;
      RadioButton rdbSelf = ViewBindings.findChildViewById(rootView, id);
      if (rdbSelf == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups returned views. The cast of rootView matches the
      // type that getRoot returns.
      return new LayoutKycuploadBinding((RelativeLayout) rootView, addproofspinner,
          autoCompleteMember, container1, drivinglyout, electionlyout, gstlyout, memberLayou,
          proofAadhaarcardImage, proofAadhaarcardNo, proofAadhaarcardbackImage, proofDrivingImage,
          proofDrivingNo, proofElectionImage, proofElectionNo, proofGstImage, proofGstNo,
          proofPancardImage, proofPancardNo, proofShopImage, proofUserImage, radioGroup, rdbRTL,
          rdbSelf, submitBtn);
    }
    // Turns the numeric id into its "package:type/entry" name, e.g.
    // "com.pelrorix:id/submitBtn", so the message shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for any missing view, so bind either returns a complete binding or fails with an
    // unchecked exception; it never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
