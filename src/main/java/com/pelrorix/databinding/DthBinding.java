/*
 * Binds the dth layout, whose root is a RelativeLayout, to sixteen typed child-view fields: two
 * buttons, three linear layouts, an image view, a spinner, three SmartInputField inputs, two radio
 * buttons, a radio group and three text views. Both inflate overloads lead into bind. bind looks
 * up the sixteen ids in a fixed order, then either builds the binding through the private
 * constructor or throws, naming the first id it could not find. Every field is final and set only
 * in that constructor, so a binding never changes which views it points to, though the views
 * themselves stay mutable.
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

import com.norvalia.customView.SmartInputField;
import com.pelrorix.R;

/**
 * Instances exist only through bind, since the constructor is private. Each field holds the view
 * found for its id when bind ran.
 */
public final class DthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button4;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final Button infoBtn;

  @NonNull
  public final LinearLayout llOprView;

  @NonNull
  public final ImageView oprImage;

  @NonNull
  public final Spinner oprList;

  @NonNull
  public final TextView oprName;

  @NonNull
  public final SmartInputField pAmount;

  @NonNull
  public final SmartInputField pCustomermobile;

  @NonNull
  public final SmartInputField pPin;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final LinearLayout rtypeRadio;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvFetchDetails;

  /**
   * Receives views that bind has already checked for null, so no field of a finished binding is
   * null.
   */
  private DthBinding(@NonNull RelativeLayout rootView, @NonNull Button button4,
      @NonNull LinearLayout container1, @NonNull Button infoBtn, @NonNull LinearLayout llOprView,
      @NonNull ImageView oprImage, @NonNull Spinner oprList, @NonNull TextView oprName,
      @NonNull SmartInputField pAmount, @NonNull SmartInputField pCustomermobile,
      @NonNull SmartInputField pPin, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioGroup radioGroup1, @NonNull LinearLayout rtypeRadio,
      @NonNull TextView tvCircleName, @NonNull TextView tvFetchDetails) {
    this.rootView = rootView;
    this.button4 = button4;
    this.container1 = container1;
    this.infoBtn = infoBtn;
    this.llOprView = llOprView;
    this.oprImage = oprImage;
    this.oprList = oprList;
    this.oprName = oprName;
    this.pAmount = pAmount;
    this.pCustomermobile = pCustomermobile;
    this.pPin = pPin;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.rtypeRadio = rtypeRadio;
    this.tvCircleName = tvCircleName;
    this.tvFetchDetails = tvFetchDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from. The root's layout_
    // attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, and the root is added by hand below. This
    // way bind always receives the layout root itself, not the parent that inflate returns when it
    // attaches.
    View root = inflater.inflate(R.layout.dth, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null. If both button4 and pPin are
    // absent, the message names only button4.
    missingId: {
      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.info_btn;
      Button infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.ll_opr_view;
      LinearLayout llOprView = ViewBindings.findChildViewById(rootView, id);
      if (llOprView == null) {
        break missingId;
      }

      id = R.id.oprImage;
      ImageView oprImage = ViewBindings.findChildViewById(rootView, id);
      if (oprImage == null) {
        break missingId;
      }

      id = R.id.oprList;
      Spinner oprList = ViewBindings.findChildViewById(rootView, id);
      if (oprList == null) {
        break missingId;
      }

      id = R.id.oprName;
      TextView oprName = ViewBindings.findChildViewById(rootView, id);
      if (oprName == null) {
        break missingId;
      }

      id = R.id.pAmount;
      // findChildViewById is generic, so the result is cast to SmartInputField on assignment. A
      // view of another type under pAmount fails here with ClassCastException instead of being
      // reported as missing.
      SmartInputField pAmount = ViewBindings.findChildViewById(rootView, id);
      if (pAmount == null) {
        break missingId;
      }

      id = R.id.pCustomermobile;
      SmartInputField pCustomermobile = ViewBindings.findChildViewById(rootView, id);
      if (pCustomermobile == null) {
        break missingId;
      }

      id = R.id.pPin;
      SmartInputField pPin = ViewBindings.findChildViewById(rootView, id);
      if (pPin == null) {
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

      id = R.id.rtypeRadio;
      LinearLayout rtypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (rtypeRadio == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_fetch_details;
      TextView tvFetchDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFetchDetails == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException unless
      // the dth layout's root is a RelativeLayout.
      return new DthBinding((RelativeLayout) rootView, button4, container1, infoBtn, llOprView,
          oprImage, oprList, oprName, pAmount, pCustomermobile, pPin, radio0, radio1, radioGroup1,
          rtypeRadio, tvCircleName, tvFetchDetails);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into a package:id/entry
    // name, such as one ending in id/oprList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
