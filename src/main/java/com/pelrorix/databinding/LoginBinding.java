/*
 * Gives typed access to the views of the login layout, whose root is a ScrollView. The inflate
 * overloads build the tree from R.layout.login, attach it to a parent when asked, and pass the
 * root to bind. bind looks up every required child by id in a fixed order and stops at the first
 * one that is absent, reporting it by resource name in a NullPointerException. When all are found,
 * bind hands them to the private constructor. All fields are final and set once, so a binding
 * keeps matching the tree it was built from.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.bannerslider.Slider;
import com.norvalia.customView.SmartInputField;
import com.pelrorix.R;

/**
 * Instances are made only by bind, directly or through inflate, so a constructed binding never has
 * a null field.
 */
public final class LoginBinding implements ViewBinding {
  /**
   * The outermost view of the layout, returned by getRoot; bind fills it from the same object as
   * rootLayoutScroll.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout btn;

  @NonNull
  public final Button btnSms;

  @NonNull
  public final AppCompatCheckBox chkRem;

  @NonNull
  public final TextView enquiry;

  @NonNull
  public final TextView footerLogin;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutPp;

  @NonNull
  public final LinearLayout layoutRefund;

  @NonNull
  public final LinearLayout layoutTc;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final WebView mwebview;

  @NonNull
  public final SmartInputField password;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlRegistration;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Not found by an id lookup but by casting the root itself, so it is the same ScrollView
   * instance as rootView.
   */
  @NonNull
  public final ScrollView rootLayoutScroll;

  @NonNull
  public final TextView txtContact;

  @NonNull
  public final TextView txtPp;

  @NonNull
  public final TextView txtRefund;

  @NonNull
  public final TextView txtTc;

  @NonNull
  public final SmartInputField username;

  @NonNull
  public final Slider vpslider;

  /**
   * Plain assignment with no checks; bind is responsible for passing non-null views in exactly
   * this parameter order.
   */
  private LoginBinding(@NonNull ScrollView rootView, @NonNull LinearLayout btn,
      @NonNull Button btnSms, @NonNull AppCompatCheckBox chkRem, @NonNull TextView enquiry,
      @NonNull TextView footerLogin, @NonNull TextView forgotPassword, @NonNull ImageView itemImage,
      @NonNull LinearLayout layoutContact, @NonNull LinearLayout layoutPp,
      @NonNull LinearLayout layoutRefund, @NonNull LinearLayout layoutTc,
      @NonNull LinearLayout llBottom, @NonNull WebView mwebview, @NonNull SmartInputField password,
      @NonNull RelativeLayout rlLogin, @NonNull RelativeLayout rlRegistration,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView rootLayoutScroll,
      @NonNull TextView txtContact, @NonNull TextView txtPp, @NonNull TextView txtRefund,
      @NonNull TextView txtTc, @NonNull SmartInputField username, @NonNull Slider vpslider) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnSms = btnSms;
    this.chkRem = chkRem;
    this.enquiry = enquiry;
    this.footerLogin = footerLogin;
    this.forgotPassword = forgotPassword;
    this.itemImage = itemImage;
    this.layoutContact = layoutContact;
    this.layoutPp = layoutPp;
    this.layoutRefund = layoutRefund;
    this.layoutTc = layoutTc;
    this.llBottom = llBottom;
    this.mwebview = mwebview;
    this.password = password;
    this.rlLogin = rlLogin;
    this.rlRegistration = rlRegistration;
    this.rlTop = rlTop;
    this.rootLayoutScroll = rootLayoutScroll;
    this.txtContact = txtContact;
    this.txtPp = txtPp;
    this.txtRefund = txtRefund;
    this.txtTc = txtTc;
    this.username = username;
    this.vpslider = vpslider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the layout's own root, which is the view to place in a window or container, never a
    // parent it was attached to.
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still shapes the root's layout
    // params, but inflate returns the layout root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.login, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, after
    // inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required children beneath rootView in the order of the fields and builds the
   * binding. rootView must be a ScrollView and must contain every listed id. Otherwise bind throws
   * NullPointerException naming the first missing id, or ClassCastException from the root cast.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error below.
    int id;
    missingId: {
      // Example: if btn is found but btn_sms is absent, id still holds R.id.btn_sms when the break
      // fires, so the message names btn_sms and the later views are never searched.
      id = R.id.btn;
      LinearLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_sms;
      Button btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.chkRem;
      AppCompatCheckBox chkRem = ViewBindings.findChildViewById(rootView, id);
      if (chkRem == null) {
        break missingId;
      }

      id = R.id.enquiry;
      TextView enquiry = ViewBindings.findChildViewById(rootView, id);
      if (enquiry == null) {
        break missingId;
      }

      id = R.id.footer_login;
      TextView footerLogin = ViewBindings.findChildViewById(rootView, id);
      if (footerLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.layout_contact;
      LinearLayout layoutContact = ViewBindings.findChildViewById(rootView, id);
      if (layoutContact == null) {
        break missingId;
      }

      id = R.id.layout_pp;
      LinearLayout layoutPp = ViewBindings.findChildViewById(rootView, id);
      if (layoutPp == null) {
        break missingId;
      }

      id = R.id.layout_refund;
      LinearLayout layoutRefund = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefund == null) {
        break missingId;
      }

      id = R.id.layout_tc;
      LinearLayout layoutTc = ViewBindings.findChildViewById(rootView, id);
      if (layoutTc == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mwebview;
      WebView mwebview = ViewBindings.findChildViewById(rootView, id);
      if (mwebview == null) {
        break missingId;
      }

      id = R.id.password;
      SmartInputField password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rl_registration;
      RelativeLayout rlRegistration = ViewBindings.findChildViewById(rootView, id);
      if (rlRegistration == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root carries this id itself, and findChildViewById searches only below the root, so
      // the root is cast instead of looked up. A root of another type throws ClassCastException
      // here, after the lookups above have succeeded.
      ScrollView rootLayoutScroll = (ScrollView) rootView;

      id = R.id.txt_contact;
      TextView txtContact = ViewBindings.findChildViewById(rootView, id);
      if (txtContact == null) {
        break missingId;
      }

      id = R.id.txt_pp;
      TextView txtPp = ViewBindings.findChildViewById(rootView, id);
      if (txtPp == null) {
        break missingId;
      }

      id = R.id.txt_refund;
      TextView txtRefund = ViewBindings.findChildViewById(rootView, id);
      if (txtRefund == null) {
        break missingId;
      }

      id = R.id.txt_tc;
      TextView txtTc = ViewBindings.findChildViewById(rootView, id);
      if (txtTc == null) {
        break missingId;
      }

      id = R.id.username;
      SmartInputField username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.vpslider;
      Slider vpslider = ViewBindings.findChildViewById(rootView, id);
      if (vpslider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the root field, so it
      // and rootLayoutScroll refer to one object.
      return new LoginBinding((ScrollView) rootView, btn, btnSms, chkRem, enquiry, footerLogin,
          forgotPassword, itemImage, layoutContact, layoutPp, layoutRefund, layoutTc, llBottom,
          mwebview, password, rlLogin, rlRegistration, rlTop, rootLayoutScroll, txtContact, txtPp,
          txtRefund, txtTc, username, vpslider);
    }
    // getResourceName yields the full package:type/entry name, for example ending in id/btn_sms,
    // which points the message at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
