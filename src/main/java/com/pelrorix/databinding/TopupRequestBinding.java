/*
 * Binds the topup_request layout, whose root is a RelativeLayout. It looks up twenty-one views:
 * spinners, CustomEditText fields, radio buttons, an image, labels and layouts. It exposes them
 * together with the root as twenty-two public fields. Both inflate overloads end in bind, which
 * either builds a fully populated instance or throws, naming the first ID in check order that it
 * could not find. The root is cast before any lookup, so a root of the wrong type fails with
 * ClassCastException rather than the missing-ID message.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class TopupRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not to a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout Scroll;

  @NonNull
  public final Spinner bankOption;

  @NonNull
  public final TextView banklable;

  @NonNull
  public final Button btnSubmit;

  /**
   * The lookup result is cast to CustomEditText on assignment. A view with this ID but of a
   * different class throws ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public final CustomEditText etAmount;

  @NonNull
  public final CustomEditText etBankreference;

  @NonNull
  public final CustomEditText etReference;

  @NonNull
  public final CustomEditText etRemarks;

  @NonNull
  public final CustomEditText etSmspin;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final Spinner paymentOption;

  /**
   * Despite its name, this field is typed LinearLayout. The RadioGroup holding the radio buttons
   * is radioGroup1.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton rdAdmin;

  @NonNull
  public final RadioButton rdDmr;

  @NonNull
  public final RadioButton rdParent;

  @NonNull
  public final RadioButton rdRegular;

  @NonNull
  public final ImageView receiptImage;

  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView tvLblRefNo;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final LinearLayout walletGroup;

  /**
   * The constructor takes twenty-three parameters, many of the same type. Swapping two same-typed
   * arguments at the call in bind would still compile and silently bind the wrong views, so the
   * order must match.
   */
  private TopupRequestBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout Scroll,
      @NonNull Spinner bankOption, @NonNull TextView banklable, @NonNull Button btnSubmit,
      @NonNull CustomEditText etAmount, @NonNull CustomEditText etBankreference,
      @NonNull CustomEditText etReference, @NonNull CustomEditText etRemarks,
      @NonNull CustomEditText etSmspin, @NonNull TextView lblDate, @NonNull Spinner paymentOption,
      @NonNull LinearLayout radioGroup, @NonNull RadioGroup radioGroup1,
      @NonNull RadioButton rdAdmin, @NonNull RadioButton rdDmr, @NonNull RadioButton rdParent,
      @NonNull RadioButton rdRegular, @NonNull ImageView receiptImage,
      @NonNull TextView setTrnFromdate, @NonNull TextView tvLblRefNo,
      @NonNull LinearLayout uploadLayout, @NonNull LinearLayout walletGroup) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.bankOption = bankOption;
    this.banklable = banklable;
    this.btnSubmit = btnSubmit;
    this.etAmount = etAmount;
    this.etBankreference = etBankreference;
    this.etReference = etReference;
    this.etRemarks = etRemarks;
    this.etSmspin = etSmspin;
    this.lblDate = lblDate;
    this.paymentOption = paymentOption;
    this.radioGroup = radioGroup;
    this.radioGroup1 = radioGroup1;
    this.rdAdmin = rdAdmin;
    this.rdDmr = rdDmr;
    this.rdParent = rdParent;
    this.rdRegular = rdRegular;
    this.receiptImage = receiptImage;
    this.setTrnFromdate = setTrnFromdate;
    this.tvLblRefNo = tvLblRefNo;
    this.uploadLayout = uploadLayout;
    this.walletGroup = walletGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with false lets the inflater create layout params suited to the parent
    // while attaching stays a separate step.
    View root = inflater.inflate(R.layout.topup_request, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupRequestBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the throw after the block, and id keeps the ID just tried.
    // Example: if both et_amount and rd_dmr are missing, the message names et_amount because it is
    // checked earlier.
    missingId: {
      // The cast happens before id is first assigned. That is valid because no break can occur
      // until a lookup has set id.
      RelativeLayout Scroll = (RelativeLayout) rootView;

      id = R.id.bankOption;
      Spinner bankOption = ViewBindings.findChildViewById(rootView, id);
      if (bankOption == null) {
        break missingId;
      }

      id = R.id.banklable;
      TextView banklable = ViewBindings.findChildViewById(rootView, id);
      if (banklable == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_amount;
      CustomEditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_bankreference;
      CustomEditText etBankreference = ViewBindings.findChildViewById(rootView, id);
      if (etBankreference == null) {
        break missingId;
      }

      id = R.id.et_reference;
      CustomEditText etReference = ViewBindings.findChildViewById(rootView, id);
      if (etReference == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      CustomEditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_smspin;
      CustomEditText etSmspin = ViewBindings.findChildViewById(rootView, id);
      if (etSmspin == null) {
        break missingId;
      }

      id = R.id.lbl_date;
      TextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.paymentOption;
      Spinner paymentOption = ViewBindings.findChildViewById(rootView, id);
      if (paymentOption == null) {
        break missingId;
      }

      // This lookup expects a LinearLayout, not a RadioGroup. Giving this ID to a RadioGroup still
      // passes, since RadioGroup extends LinearLayout.
      id = R.id.radioGroup;
      LinearLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rd_admin;
      RadioButton rdAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rdAdmin == null) {
        break missingId;
      }

      id = R.id.rd_dmr;
      RadioButton rdDmr = ViewBindings.findChildViewById(rootView, id);
      if (rdDmr == null) {
        break missingId;
      }

      id = R.id.rd_parent;
      RadioButton rdParent = ViewBindings.findChildViewById(rootView, id);
      if (rdParent == null) {
        break missingId;
      }

      id = R.id.rd_regular;
      RadioButton rdRegular = ViewBindings.findChildViewById(rootView, id);
      if (rdRegular == null) {
        break missingId;
      }

      id = R.id.receipt_image;
      ImageView receiptImage = ViewBindings.findChildViewById(rootView, id);
      if (receiptImage == null) {
        break missingId;
      }

      id = R.id.setTrnFromdate;
      TextView setTrnFromdate = ViewBindings.findChildViewById(rootView, id);
      if (setTrnFromdate == null) {
        break missingId;
      }

      id = R.id.tv_lbl_ref_no;
      TextView tvLblRefNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRefNo == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.walletGroup;
      LinearLayout walletGroup = ViewBindings.findChildViewById(rootView, id);
      if (walletGroup == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The earlier cast into Scroll already proved it
      // succeeds, so both fields hold the same view.
      return new TopupRequestBinding((RelativeLayout) rootView, Scroll, bankOption, banklable,
          btnSubmit, etAmount, etBankreference, etReference, etRemarks, etSmspin, lblDate,
          paymentOption, radioGroup, radioGroup1, rdAdmin, rdDmr, rdParent, rdRegular, receiptImage,
          setTrnFromdate, tvLblRefNo, uploadLayout, walletGroup);
    }
    // Turns the numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
