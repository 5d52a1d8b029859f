/*
 * Binds the smsemail layout under a LinearLayout root: three CustomEditText inputs, four
 * RadioButtons, a RadioGroup, a send Button and three TextViews. inflate creates the tree from
 * R.layout.smsemail and hands it to bind. bind resolves the twelve child ids in a fixed order and
 * gives up at the first one that is absent. The binding keeps no state beyond these final
 * references and the private root returned by getRoot.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class SmsemailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton balanceEnquiry;

  @NonNull
  public final RadioButton cashpos;

  @NonNull
  public final CustomEditText customerName;

  @NonNull
  public final TextView editText1;

  @NonNull
  public final CustomEditText email;

  @NonNull
  public final RadioButton matm;

  /**
   * Bound separately from the four RadioButtons, so each button can be read directly as well as
   * through this group.
   */
  @NonNull
  public final RadioGroup radiodevice;

  @NonNull
  public final RadioButton sale;

  @NonNull
  public final Button send;

  @NonNull
  public final CustomEditText sms;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  /**
   * Parameter order must match the arguments passed in bind. Several parameters share a type
   * (textView and textView1, or the CustomEditText fields), so a swap would still compile and
   * silently put views into the wrong fields.
   */
  private SmsemailBinding(@NonNull LinearLayout rootView, @NonNull RadioButton balanceEnquiry,
      @NonNull RadioButton cashpos, @NonNull CustomEditText customerName,
      @NonNull TextView editText1, @NonNull CustomEditText email, @NonNull RadioButton matm,
      @NonNull RadioGroup radiodevice, @NonNull RadioButton sale, @NonNull Button send,
      @NonNull CustomEditText sms, @NonNull TextView textView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.balanceEnquiry = balanceEnquiry;
    this.cashpos = cashpos;
    this.customerName = customerName;
    this.editText1 = editText1;
    this.email = email;
    this.matm = matm;
    this.radiodevice = radiodevice;
    this.sale = sale;
    this.send = send;
    this.sms = sms;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsemailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout root itself; attaching is
    // left to the explicit addView, which throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.smsemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsemailBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one reported in the exception.
    int id;
    // Lookups run in this order, so when several views are missing only the first one is reported;
    // with both matm and send absent, the exception names matm because it is checked earlier.
    missingId: {
      id = R.id.balanceEnquiry;
      RadioButton balanceEnquiry = ViewBindings.findChildViewById(rootView, id);
      if (balanceEnquiry == null) {
        break missingId;
      }

      id = R.id.cashpos;
      RadioButton cashpos = ViewBindings.findChildViewById(rootView, id);
      if (cashpos == null) {
        break missingId;
      }

      id = R.id.customerName;
      CustomEditText customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.editText1;
      TextView editText1 = ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.email;
      CustomEditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.matm;
      RadioButton matm = ViewBindings.findChildViewById(rootView, id);
      if (matm == null) {
        break missingId;
      }

      id = R.id.radiodevice;
      RadioGroup radiodevice = ViewBindings.findChildViewById(rootView, id);
      if (radiodevice == null) {
        break missingId;
      }

      id = R.id.sale;
      RadioButton sale = ViewBindings.findChildViewById(rootView, id);
      if (sale == null) {
        break missingId;
      }

      id = R.id.send;
      Button send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.sms;
      CustomEditText sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new SmsemailBinding((LinearLayout) rootView, balanceEnquiry, cashpos, customerName,
          editText1, email, matm, radiodevice, sale, send, sms, textView, textView1);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, such as
    // one ending in id/sms, so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
