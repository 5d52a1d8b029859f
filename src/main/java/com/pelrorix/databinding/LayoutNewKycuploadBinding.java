/*
 * Holds direct references to the views of the layout_new_kycupload layout, so callers use fields
 * instead of id lookups. Both inflate overloads build the tree and pass its root to bind. bind
 * looks up nineteen required views in a fixed order, leaves its labelled block at the first one
 * missing, and otherwise builds the binding through the private constructor. A binding therefore
 * always carries every view non-null, and getRoot returns the RelativeLayout that bind was given.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class LayoutNewKycuploadBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and is set once from the matching R.id lookup in bind. Callers can
   * change the views but cannot swap them.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteMember;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout memberLayou;

  @NonNull
  public final ImageView proofAadhaarcardImage;

  /**
   * Assigned from a generic lookup, so the view with this id must be a CustomEditText or a
   * subclass, or bind throws ClassCastException.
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

  /**
   * rdbRTL and rdbSelf are looked up by their own ids under rootView, not through this group, so
   * the layout must give each a unique id.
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
   * tvLblFirm is the last lookup in bind, so it is checked only after all eighteen views before it
   * were found.
   */
  @NonNull
  public final TextView tvLblFirm;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private LayoutNewKycuploadBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteMember, @NonNull LinearLayout container1,
      @NonNull LinearLayout memberLayou, @NonNull ImageView proofAadhaarcardImage,
      @NonNull CustomEditText proofAadhaarcardNo, @NonNull ImageView proofAadhaarcardbackImage,
      @NonNull ImageView proofDrivingImage, @NonNull CustomEditText proofDrivingNo,
      @NonNull ImageView proofElectionImage, @NonNull CustomEditText proofElectionNo,
      @NonNull ImageView proofGstImage, @NonNull CustomEditText proofGstNo,
      @NonNull ImageView proofPancardImage, @NonNull CustomEditText proofPancardNo,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rdbRTL, @NonNull RadioButton rdbSelf,
      @NonNull Button submitBtn, @NonNull TextView tvLblFirm) {
    this.rootView = rootView;
    this.autoCompleteMember = autoCompleteMember;
    this.container1 = container1;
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
    this.radioGroup = radioGroup;
    this.rdbRTL = rdbRTL;
    this.rdbSelf = rdbSelf;
    this.submitBtn = submitBtn;
    this.tvLblFirm = tvLblFirm;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root is left detached and gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static LayoutNewKycuploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView itself, because attaching during inflation would
   * return the parent, not the layout root that bind needs. parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static LayoutNewKycuploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_kycupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast in the return fails after all nineteen lookups
   * succeed.
   */
  @NonNull
  public static LayoutNewKycuploadBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only the first missing view in lookup order is reported. For example, if memberLayou and
    // tv_lbl_firm are both absent, the message names memberLayou.
    missingId: {
      // The id is assigned before each search so that, after a break, it still identifies the
      // failing view.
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

      id = R.id.tv_lbl_firm;
      TextView tvLblFirm = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFirm == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned views.
      return new LayoutNewKycuploadBinding((RelativeLayout) rootView, autoCompleteMember, container1,
          memberLayou, proofAadhaarcardImage, proofAadhaarcardNo, proofAadhaarcardbackImage,
          proofDrivingImage, proofDrivingNo, proofElectionImage, proofElectionNo, proofGstImage,
          proofGstNo, proofPancardImage, proofPancardNo, radioGroup, rdbRTL, rdbSelf, submitBtn,
          tvLblFirm);
    }
    // Gives the full resource name, e.g. "com.pelrorix:id/tv_lbl_firm", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends in this unchecked exception, so bind never returns null or a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
