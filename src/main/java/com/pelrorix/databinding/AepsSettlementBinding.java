/*
 * Binds the settlement form layout R.layout.aeps_settlement, whose root is a ScrollView. inflate
 * builds the tree and passes the root to bind. bind resolves thirteen children by id into public
 * fields: two Spinners, four CustomEditText inputs, two LinearLayouts, a RadioGroup, two
 * RadioButtons, a submit Button and a TextView. The root itself is also exposed as Scroll, so
 * Scroll and getRoot return the same object. bind stops at the first missing id and throws, so a
 * caller gets every field or no binding at all.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class AepsSettlementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Not looked up as a child: bind sets it to rootView itself, so it duplicates getRoot.
   */
  @NonNull
  public final ScrollView Scroll;

  /**
   * bind assigns the found view to com.norvalia.customView.CustomEditText, so the layout must use
   * that class or a subclass for acno, avamount, remarks and samount, or a ClassCastException
   * follows.
   */
  @NonNull
  public final CustomEditText acno;

  @NonNull
  public final CustomEditText avamount;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final Spinner bankOption;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final Spinner paymentmode;

  /**
   * Typed as LinearLayout, not RadioGroup; the RadioGroup-typed field is radioGroup1.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton rdBank;

  @NonNull
  public final RadioButton rdWallet;

  @NonNull
  public final CustomEditText remarks;

  @NonNull
  public final CustomEditText samount;

  @NonNull
  public final TextView selfbank;

  private AepsSettlementBinding(@NonNull ScrollView rootView, @NonNull ScrollView Scroll,
      @NonNull CustomEditText acno, @NonNull CustomEditText avamount,
      @NonNull LinearLayout bankLayout, @NonNull Spinner bankOption, @NonNull Button buttonSubmit,
      @NonNull Spinner paymentmode, @NonNull LinearLayout radioGroup,
      @NonNull RadioGroup radioGroup1, @NonNull RadioButton rdBank, @NonNull RadioButton rdWallet,
      @NonNull CustomEditText remarks, @NonNull CustomEditText samount,
      @NonNull TextView selfbank) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.acno = acno;
    this.avamount = avamount;
    this.bankLayout = bankLayout;
    this.bankOption = bankOption;
    this.buttonSubmit = buttonSubmit;
    this.paymentmode = paymentmode;
    this.radioGroup = radioGroup;
    this.radioGroup1 = radioGroup1;
    this.rdBank = rdBank;
    this.rdWallet = rdWallet;
    this.remarks = remarks;
    this.samount = samount;
    this.selfbank = selfbank;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AepsSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView root and not parent; parent
    // only contributes layout params.
    View root = inflater.inflate(R.layout.aeps_settlement, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepsSettlementBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the id of the first failed lookup; for
    // example, if bankOption and selfbank are both absent, the message names bankOption.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ScrollView throws
      // ClassCastException ahead of the missing-id check.
      ScrollView Scroll = (ScrollView) rootView;

      id = R.id.acno;
      CustomEditText acno = ViewBindings.findChildViewById(rootView, id);
      if (acno == null) {
        break missingId;
      }

      id = R.id.avamount;
      CustomEditText avamount = ViewBindings.findChildViewById(rootView, id);
      if (avamount == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      LinearLayout bankLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankOption;
      Spinner bankOption = ViewBindings.findChildViewById(rootView, id);
      if (bankOption == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.paymentmode;
      Spinner paymentmode = ViewBindings.findChildViewById(rootView, id);
      if (paymentmode == null) {
        break missingId;
      }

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

      id = R.id.rd_bank;
      RadioButton rdBank = ViewBindings.findChildViewById(rootView, id);
      if (rdBank == null) {
        break missingId;
      }

      id = R.id.rd_wallet;
      RadioButton rdWallet = ViewBindings.findChildViewById(rootView, id);
      if (rdWallet == null) {
        break missingId;
      }

      id = R.id.remarks;
      CustomEditText remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.samount;
      CustomEditText samount = ViewBindings.findChildViewById(rootView, id);
      if (samount == null) {
        break missingId;
      }

      id = R.id.selfbank;
      TextView selfbank = ViewBindings.findChildViewById(rootView, id);
      if (selfbank == null) {
        break missingId;
      }

      // rootView is cast again for the private field; it is the same object as Scroll.
      return new AepsSettlementBinding((ScrollView) rootView, Scroll, acno, avamount, bankLayout,
          bankOption, buttonSubmit, paymentmode, radioGroup, radioGroup1, rdBank, rdWallet, remarks,
          samount, selfbank);
    }
    // The resource name, in package:type/entry form, makes the message identify the layout view
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
