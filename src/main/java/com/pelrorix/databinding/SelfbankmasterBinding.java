/*
 * Wraps one inflated selfbankmaster layout, whose root is a ScrollView, and exposes seventeen
 * child views as final fields: text inputs, an auto-complete text view, a RecyclerView, a button,
 * a checkbox, image views, card views and labels. inflate builds the tree and passes it to bind,
 * which looks up every child by id in a fixed order. bind returns a complete binding only if all
 * seventeen are found, and otherwise throws naming the first missing id. Fields are final, so the
 * binding stays tied to the one tree it was built from.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class SelfbankmasterBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns a ScrollView and bind requires the layout's root to be
   * one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomEditText AccountName;

  @NonNull
  public final CustomEditText AccountNo;

  @NonNull
  public final CustomEditText accType;

  /**
   * An AutoCompleteTextView, unlike the CustomEditText inputs; the view under the bankList id must
   * be that class or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView bankList;

  /**
   * Looked up by the same id, bankList_lv, that SelfbanklistBinding uses for its RecyclerView.
   */
  @NonNull
  public final RecyclerView bankListLv;

  @NonNull
  public final CustomEditText branchName;

  @NonNull
  public final Button btnSubmit;

  /**
   * The id is spelled chkdefalut, and bind looks it up by exactly that name.
   */
  @NonNull
  public final AppCompatCheckBox chkdefalut;

  @NonNull
  public final CustomEditText ifscCode;

  @NonNull
  public final ImageView imgbankpass;

  @NonNull
  public final ImageView imgbankstatment;

  @NonNull
  public final ImageView imgcancelled;

  @NonNull
  public final CardView proof1Layout;

  @NonNull
  public final CardView proof2Layout;

  @NonNull
  public final CardView proof3Layout;

  @NonNull
  public final TextView selfbanklist;

  @NonNull
  public final TextView textone;

  /**
   * Called only from bind once all seventeen lookups have returned non-null.
   */
  private SelfbankmasterBinding(@NonNull ScrollView rootView,
      @NonNull CustomEditText AccountName, @NonNull CustomEditText AccountNo,
      @NonNull CustomEditText accType, @NonNull AutoCompleteTextView bankList,
      @NonNull RecyclerView bankListLv, @NonNull CustomEditText branchName,
      @NonNull Button btnSubmit, @NonNull AppCompatCheckBox chkdefalut,
      @NonNull CustomEditText ifscCode, @NonNull ImageView imgbankpass,
      @NonNull ImageView imgbankstatment, @NonNull ImageView imgcancelled,
      @NonNull CardView proof1Layout, @NonNull CardView proof2Layout,
      @NonNull CardView proof3Layout, @NonNull TextView selfbanklist, @NonNull TextView textone) {
    this.rootView = rootView;
    this.AccountName = AccountName;
    this.AccountNo = AccountNo;
    this.accType = accType;
    this.bankList = bankList;
    this.bankListLv = bankListLv;
    this.branchName = branchName;
    this.btnSubmit = btnSubmit;
    this.chkdefalut = chkdefalut;
    this.ifscCode = ifscCode;
    this.imgbankpass = imgbankpass;
    this.imgbankstatment = imgbankstatment;
    this.imgcancelled = imgcancelled;
    this.proof1Layout = proof1Layout;
    this.proof2Layout = proof2Layout;
    this.proof3Layout = proof3Layout;
    this.selfbanklist = selfbanklist;
    this.textone = textone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfbankmasterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfbankmasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the ScrollView root itself, which bind needs; a given
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.selfbankmaster, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfbankmasterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // The lookups run in this order, so when several views are missing, only the earliest is
    // reported; if both ifscCode and textone are absent, the error names ifscCode.
    missingId: {
      id = R.id.AccountName;
      // The lookup is generic and its result is cast to CustomEditText; a different view class
      // under this id throws ClassCastException rather than breaking out.
      CustomEditText AccountName = ViewBindings.findChildViewById(rootView, id);
      if (AccountName == null) {
        break missingId;
      }

      id = R.id.AccountNo;
      CustomEditText AccountNo = ViewBindings.findChildViewById(rootView, id);
      if (AccountNo == null) {
        break missingId;
      }

      id = R.id.accType;
      CustomEditText accType = ViewBindings.findChildViewById(rootView, id);
      if (accType == null) {
        break missingId;
      }

      id = R.id.bankList;
      AutoCompleteTextView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.bankList_lv;
      RecyclerView bankListLv = ViewBindings.findChildViewById(rootView, id);
      if (bankListLv == null) {
        break missingId;
      }

      id = R.id.branchName;
      CustomEditText branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chkdefalut;
      AppCompatCheckBox chkdefalut = ViewBindings.findChildViewById(rootView, id);
      if (chkdefalut == null) {
        break missingId;
      }

      id = R.id.ifscCode;
      CustomEditText ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.imgbankpass;
      ImageView imgbankpass = ViewBindings.findChildViewById(rootView, id);
      if (imgbankpass == null) {
        break missingId;
      }

      id = R.id.imgbankstatment;
      ImageView imgbankstatment = ViewBindings.findChildViewById(rootView, id);
      if (imgbankstatment == null) {
        break missingId;
      }

      id = R.id.imgcancelled;
      ImageView imgcancelled = ViewBindings.findChildViewById(rootView, id);
      if (imgcancelled == null) {
        break missingId;
      }

      id = R.id.proof1Layout;
      // The three proof card lookups are independent, so any one of them missing stops bind at
      // that card.
      CardView proof1Layout = ViewBindings.findChildViewById(rootView, id);
      if (proof1Layout == null) {
        break missingId;
      }

      id = R.id.proof2Layout;
      CardView proof2Layout = ViewBindings.findChildViewById(rootView, id);
      if (proof2Layout == null) {
        break missingId;
      }

      id = R.id.proof3Layout;
      CardView proof3Layout = ViewBindings.findChildViewById(rootView, id);
      if (proof3Layout == null) {
        break missingId;
      }

      id = R.id.selfbanklist;
      TextView selfbanklist = ViewBindings.findChildViewById(rootView, id);
      if (selfbanklist == null) {
        break missingId;
      }

      id = R.id.textone;
      TextView textone = ViewBindings.findChildViewById(rootView, id);
      if (textone == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView.
      return new SelfbankmasterBinding((ScrollView) rootView, AccountName, AccountNo, accType,
          bankList, bankListLv, branchName, btnSubmit, chkdefalut, ifscCode, imgbankpass,
          imgbankstatment, imgcancelled, proof1Layout, proof2Layout, proof3Layout, selfbanklist,
          textone);
    }
    // id still holds the failed lookup, so the message ends with its type/entry name, for example
    // id/btnSubmit when that button is absent and the earlier ones are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
