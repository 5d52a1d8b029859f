/*
 * Binds the postpaid layout, a RelativeLayout with a Spinner, an ImageView, a LinearLayout, three
 * TextViews, a Button and three SmartInputField inputs. inflate ends in bind, which finds all ten
 * children by id in field order. The first absent one aborts binding with a NullPointerException
 * that names it, so a returned binding never holds a null field.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.SmartInputField;
import com.pelrorix.R;

public final class PostpaidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRoffer;

  @NonNull
  public final Button button2;

  @NonNull
  public final LinearLayout llOprView;

  @NonNull
  public final ImageView oprImage;

  @NonNull
  public final Spinner oprList;

  @NonNull
  public final TextView oprName;

  /**
   * The three SmartInputField fields are found under separate ids, so bind needs each of pAmount,
   * pCustomermobile and pPin present.
   */
  @NonNull
  public final SmartInputField pAmount;

  @NonNull
  public final SmartInputField pCustomermobile;

  @NonNull
  public final SmartInputField pPin;

  @NonNull
  public final TextView tvCircleName;

  private PostpaidBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnRoffer,
      @NonNull Button button2, @NonNull LinearLayout llOprView, @NonNull ImageView oprImage,
      @NonNull Spinner oprList, @NonNull TextView oprName, @NonNull SmartInputField pAmount,
      @NonNull SmartInputField pCustomermobile, @NonNull SmartInputField pPin,
      @NonNull TextView tvCircleName) {
    this.rootView = rootView;
    this.btnRoffer = btnRoffer;
    this.button2 = button2;
    this.llOprView = llOprView;
    this.oprImage = oprImage;
    this.oprList = oprList;
    this.oprName = oprName;
    this.pAmount = pAmount;
    this.pCustomermobile = pCustomermobile;
    this.pPin = pPin;
    this.tvCircleName = tvCircleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostpaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false takes layout params from parent yet returns
    // the RelativeLayout root for bind.
    View root = inflater.inflate(R.layout.postpaid, parent, false);
    // Requires a non-null parent; the one-argument inflate passes false and does not reach this
    // branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostpaidBinding bind(@NonNull View rootView) {
    int id;
    // id records each id just before its lookup, so after a break it still identifies the view
    // that returned null. btnRoffer is checked first and tv_circle_name last.
    missingId: {
      id = R.id.btnRoffer;
      TextView btnRoffer = ViewBindings.findChildViewById(rootView, id);
      if (btnRoffer == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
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

      id = R.id.tv_circle_name;
      TextView tvCircleName = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new PostpaidBinding((RelativeLayout) rootView, btnRoffer, button2, llOprView, oprImage,
          oprList, oprName, pAmount, pCustomermobile, pPin, tvCircleName);
    }
    // For example, a layout lacking oprImage fails after btnRoffer, button2 and ll_opr_view were
    // found, and the message ends in id/oprImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
