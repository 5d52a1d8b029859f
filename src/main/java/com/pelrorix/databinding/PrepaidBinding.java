/*
 * Binds the views of the prepaid layout to typed public fields, so callers reach each widget
 * without repeated lookups. Instances come only from the two inflate methods or from bind, and
 * both inflate methods end in bind. bind looks up every child id in a fixed order and builds the
 * object only once all are found. The root and all fourteen child references are final, so a
 * binding keeps pointing at the views it was built from.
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

import com.norvalia.customView.SmartInputField;
import com.pelrorix.R;

public final class PrepaidBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that type; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnRoffer;

  @NonNull
  public final Button button4;

  @NonNull
  public final LinearLayout linearLayouttwo;

  @NonNull
  public final LinearLayout llOprView;

  @NonNull
  public final ImageView oprImage;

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
  public final TextView tvCircleName;

  @NonNull
  public final Button viewPlans;

  /**
   * Called only from bind after every lookup has returned a view, which is what keeps the NonNull
   * annotations true.
   */
  private PrepaidBinding(@NonNull LinearLayout rootView, @NonNull TextView btnRoffer,
      @NonNull Button button4, @NonNull LinearLayout linearLayouttwo,
      @NonNull LinearLayout llOprView, @NonNull ImageView oprImage, @NonNull TextView oprName,
      @NonNull SmartInputField pAmount, @NonNull SmartInputField pCustomermobile,
      @NonNull SmartInputField pPin, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioGroup radioGroup1, @NonNull TextView tvCircleName, @NonNull Button viewPlans) {
    this.rootView = rootView;
    this.btnRoffer = btnRoffer;
    this.button4 = button4;
    this.linearLayouttwo = linearLayouttwo;
    this.llOprView = llOprView;
    this.oprImage = oprImage;
    this.oprName = oprName;
    this.pAmount = pAmount;
    this.pCustomermobile = pCustomermobile;
    this.pPin = pPin;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.tvCircleName = tvCircleName;
    this.viewPlans = viewPlans;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a container
   * and the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static PrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so the inflater returns the layout root instead of the
    // parent. Adding the view happens below, and bind searches inside the right view.
    View root = inflater.inflate(R.layout.prepaid, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    // id is set before each lookup, so the break carries the missing view's id out. Lookups stop
    // at the first miss; for example, if pAmount is absent, the seven lookups after it are never
    // made.
    missingId: {
      id = R.id.btnRoffer;
      TextView btnRoffer = ViewBindings.findChildViewById(rootView, id);
      if (btnRoffer == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.linearLayouttwo;
      LinearLayout linearLayouttwo = ViewBindings.findChildViewById(rootView, id);
      if (linearLayouttwo == null) {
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

      id = R.id.oprName;
      TextView oprName = ViewBindings.findChildViewById(rootView, id);
      if (oprName == null) {
        break missingId;
      }

      id = R.id.pAmount;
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

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.viewPlans;
      Button viewPlans = ViewBindings.findChildViewById(rootView, id);
      if (viewPlans == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new PrepaidBinding((LinearLayout) rootView, btnRoffer, button4, linearLayouttwo,
          llOprView, oprImage, oprName, pAmount, pCustomermobile, pPin, radio0, radio1,
          radioGroup1, tvCircleName, viewPlans);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
