/*
 * Binds the checkoperator layout, rooted in a LinearLayout, to twelve typed fields covering
 * buttons, input layouts, text inputs, an image, a label and a radio group with two buttons. The
 * inflate overloads create the layout and call bind. bind looks up each of the twelve children by
 * id in a fixed order; the first lookup that returns null ends the search and leads to an
 * exception naming that id. Otherwise it builds the binding through the private constructor. All
 * fields are final and non-null once bind succeeds.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.R;

public final class CheckoperatorBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout's root must keep that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button4;

  @NonNull
  public final LinearLayout checkoperinp;

  /**
   * TextInputLayout from the Material library, looked up like any other child; it wraps no field
   * of its own here.
   */
  @NonNull
  public final TextInputLayout customerid;

  @NonNull
  public final TextInputLayout mobileid;

  @NonNull
  public final LinearLayout operatorView;

  @NonNull
  public final ImageView oprImage;

  @NonNull
  public final TextView oprName;

  @NonNull
  public final CustomEditText pCustomerid;

  @NonNull
  public final CustomEditText pCustomermobile;

  /**
   * radio0, radio1 and radioGroup1 are looked up separately from the root, so each is found
   * wherever it sits in the subtree, inside radioGroup1 or not.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioGroup radioGroup1;

  private CheckoperatorBinding(@NonNull LinearLayout rootView, @NonNull Button button4,
      @NonNull LinearLayout checkoperinp, @NonNull TextInputLayout customerid,
      @NonNull TextInputLayout mobileid, @NonNull LinearLayout operatorView,
      @NonNull ImageView oprImage, @NonNull TextView oprName, @NonNull CustomEditText pCustomerid,
      @NonNull CustomEditText pCustomermobile, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioGroup radioGroup1) {
    this.rootView = rootView;
    this.button4 = button4;
    this.checkoperinp = checkoperinp;
    this.customerid = customerid;
    this.mobileid = mobileid;
    this.operatorView = operatorView;
    this.oprImage = oprImage;
    this.oprName = oprName;
    this.pCustomerid = pCustomerid;
    this.pCustomermobile = pCustomermobile;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the root given to bind is always the inflated view;
    // a parent still supplies layout params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.checkoperator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoperatorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The twelve lookups run in this order. If, say, only radioGroup1 is missing, all eleven
      // earlier ones succeed and id ends at R.id.radioGroup1.
      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.checkoperinp;
      LinearLayout checkoperinp = ViewBindings.findChildViewById(rootView, id);
      if (checkoperinp == null) {
        break missingId;
      }

      id = R.id.customerid;
      TextInputLayout customerid = ViewBindings.findChildViewById(rootView, id);
      if (customerid == null) {
        break missingId;
      }

      id = R.id.mobileid;
      TextInputLayout mobileid = ViewBindings.findChildViewById(rootView, id);
      if (mobileid == null) {
        break missingId;
      }

      id = R.id.operator_view;
      LinearLayout operatorView = ViewBindings.findChildViewById(rootView, id);
      if (operatorView == null) {
        break missingId;
      }

      // findChildViewById returns null for a view that exists but is not under the root, so such a
      // view is reported as missing here too.
      id = R.id.oprImage;
      ImageView oprImage = ViewBindings.findChildViewById(rootView, id);
      if (oprImage == null) {
        break missingId;
      }

      id = R.id.oprName;
      TextView oprName = ViewBindings.findChildViewById(rootView, id);
      if (oprName == null) {
        break missingId;
      }

      id = R.id.pCustomerid;
      CustomEditText pCustomerid = ViewBindings.findChildViewById(rootView, id);
      if (pCustomerid == null) {
        break missingId;
      }

      id = R.id.pCustomermobile;
      CustomEditText pCustomermobile = ViewBindings.findChildViewById(rootView, id);
      if (pCustomermobile == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup1 == null) {
        break missingId;
      }

      // Reached only with all twelve views found. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new CheckoperatorBinding((LinearLayout) rootView, button4, checkoperinp, customerid,
          mobileid, operatorView, oprImage, oprName, pCustomerid, pCustomermobile, radio0, radio1,
          radioGroup1);
    }
    // Only a break reaches this line; getResourceName gives a package:id/entry string for id, so
    // the message shows which required view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
