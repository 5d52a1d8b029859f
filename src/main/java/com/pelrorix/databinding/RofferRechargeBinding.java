/*
 * Binds the roffer recharge layout, giving typed access to 15 views under a RelativeLayout root: a
 * button, two LinearLayouts, a RecyclerView, three TextViews, two CustomEditText inputs, a
 * TextInputLayout, two radio buttons with their group, and two ImageViews. Callers inflate the
 * layout or pass an existing root to bind, which looks up each child by id in a fixed order. bind
 * builds the binding only when every lookup succeeds. The first missing id stops the search and is
 * reported by resource name in a NullPointerException.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelrorix.R;

public final class RofferRechargeBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button4;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final RecyclerView lasttrn;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView oprImage;

  @NonNull
  public final TextView oprName;

  @NonNull
  public final TextView pAmount;

  @NonNull
  public final CustomEditText pCustomermobile;

  @NonNull
  public final CustomEditText pPin;

  /**
   * Distinct from pPin: this view is found by R.id.pin and typed as TextInputLayout, so the two
   * must keep different ids in the layout.
   */
  @NonNull
  public final TextInputLayout pin;

  /**
   * radio0 and radio1 are looked up on their own, beside radioGroup1; bind checks only that each
   * id exists, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final LinearLayout rtypeRadio;

  /**
   * Private, so only bind creates instances; the argument order must follow the call at the end of
   * bind, where several views share the same type.
   */
  private RofferRechargeBinding(@NonNull RelativeLayout rootView, @NonNull Button button4,
      @NonNull LinearLayout container1, @NonNull RecyclerView lasttrn, @NonNull TextView note,
      @NonNull ImageView oprImage, @NonNull TextView oprName, @NonNull TextView pAmount,
      @NonNull CustomEditText pCustomermobile, @NonNull CustomEditText pPin,
      @NonNull TextInputLayout pin, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioGroup radioGroup1, @NonNull ImageView refresh,
      @NonNull LinearLayout rtypeRadio) {
    this.rootView = rootView;
    this.button4 = button4;
    this.container1 = container1;
    this.lasttrn = lasttrn;
    this.note = note;
    this.oprImage = oprImage;
    this.oprName = oprName;
    this.pAmount = pAmount;
    this.pCustomermobile = pCustomermobile;
    this.pPin = pPin;
    this.pin = pin;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.refresh = refresh;
    this.rtypeRadio = rtypeRadio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given parent-specific layout params; the
   * caller places it.
   */
  @NonNull
  public static RofferRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RofferRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, while false defers attaching to the explicit step below.
    View root = inflater.inflate(R.layout.roffer_recharge, parent, false);
    // Requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RofferRechargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block to the error path below, skipping the remaining
    // lookups.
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

      id = R.id.lasttrn;
      RecyclerView lasttrn = ViewBindings.findChildViewById(rootView, id);
      if (lasttrn == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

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

      id = R.id.pAmount;
      TextView pAmount = ViewBindings.findChildViewById(rootView, id);
      if (pAmount == null) {
        break missingId;
      }

      id = R.id.pCustomermobile;
      CustomEditText pCustomermobile = ViewBindings.findChildViewById(rootView, id);
      if (pCustomermobile == null) {
        break missingId;
      }

      id = R.id.pPin;
      CustomEditText pPin = ViewBindings.findChildViewById(rootView, id);
      if (pPin == null) {
        break missingId;
      }

      // A view with id pin that is not a TextInputLayout passes the null check but fails with
      // ClassCastException when it is assigned here.
      id = R.id.pin;
      TextInputLayout pin = ViewBindings.findChildViewById(rootView, id);
      if (pin == null) {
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

      id = R.id.refresh;
      ImageView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rtypeRadio;
      LinearLayout rtypeRadio = ViewBindings.findChildViewById(rootView, id);
      if (rtypeRadio == null) {
        break missingId;
      }

      // Reached only after all 15 lookups returned non-null; the root cast throws if the layout's
      // top view is not a RelativeLayout.
      return new RofferRechargeBinding((RelativeLayout) rootView, button4, container1, lasttrn, note,
          oprImage, oprName, pAmount, pCustomermobile, pPin, pin, radio0, radio1, radioGroup1,
          refresh, rtypeRadio);
    }
    // Only the first failure is reported; if both note and pin are missing, the message names
    // note, because it is searched earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException carrying the resource name instead of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
