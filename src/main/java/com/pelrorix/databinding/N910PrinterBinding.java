/*
 * Binds the views of the n910_printer layout: a LinearLayout root holding a CustomEditText, four
 * Buttons, two Spinners and a TextView. An inflate overload inflates the layout and passes its
 * root to bind. bind finds the eight views by id in declaration order and builds the binding
 * through the private constructor, or throws naming the first view it could not find. Callers
 * reach the views through the public final fields and the root through getRoot.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class N910PrinterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CustomEditText, so the assignment in bind casts to that class and a view of any
   * other class under id ediText throws ClassCastException.
   */
  @NonNull
  public final CustomEditText ediText;

  @NonNull
  public final Button printEditText;

  @NonNull
  public final Button printImage;

  @NonNull
  public final Button printReceipt;

  @NonNull
  public final Button printText;

  @NonNull
  public final Spinner spnAlignment;

  @NonNull
  public final Spinner spnFontSize;

  @NonNull
  public final TextView textpayment;

  private N910PrinterBinding(@NonNull LinearLayout rootView, @NonNull CustomEditText ediText,
      @NonNull Button printEditText, @NonNull Button printImage, @NonNull Button printReceipt,
      @NonNull Button printText, @NonNull Spinner spnAlignment, @NonNull Spinner spnFontSize,
      @NonNull TextView textpayment) {
    this.rootView = rootView;
    this.ediText = ediText;
    this.printEditText = printEditText;
    this.printImage = printImage;
    this.printReceipt = printReceipt;
    this.printText = printText;
    this.spnAlignment = spnAlignment;
    this.spnFontSize = spnFontSize;
    this.textpayment = textpayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind was given, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static N910PrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no layout params from a container until a caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static N910PrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the call returns the layout root rather than parent;
    // attaching, when asked, is done by the addView below.
    View root = inflater.inflate(R.layout.n910_printer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static N910PrinterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id first lets a break report this lookup; e.g. if printImage is missing, ediText
      // and printEditText are found, id is left at R.id.printImage and the remaining five views
      // are never searched.
      id = R.id.ediText;
      CustomEditText ediText = ViewBindings.findChildViewById(rootView, id);
      if (ediText == null) {
        break missingId;
      }

      id = R.id.printEditText;
      Button printEditText = ViewBindings.findChildViewById(rootView, id);
      if (printEditText == null) {
        break missingId;
      }

      id = R.id.printImage;
      Button printImage = ViewBindings.findChildViewById(rootView, id);
      if (printImage == null) {
        break missingId;
      }

      id = R.id.printReceipt;
      Button printReceipt = ViewBindings.findChildViewById(rootView, id);
      if (printReceipt == null) {
        break missingId;
      }

      id = R.id.printText;
      Button printText = ViewBindings.findChildViewById(rootView, id);
      if (printText == null) {
        break missingId;
      }

      id = R.id.spnAlignment;
      Spinner spnAlignment = ViewBindings.findChildViewById(rootView, id);
      if (spnAlignment == null) {
        break missingId;
      }

      id = R.id.spn_font_size;
      Spinner spnFontSize = ViewBindings.findChildViewById(rootView, id);
      if (spnFontSize == null) {
        break missingId;
      }

      id = R.id.textpayment;
      TextView textpayment = ViewBindings.findChildViewById(rootView, id);
      if (textpayment == null) {
        break missingId;
      }

      // Reached only once all eight views are non-null; the cast fails with ClassCastException if
      // the layout root is not a LinearLayout.
      return new N910PrinterBinding((LinearLayout) rootView, ediText, printEditText, printImage,
          printReceipt, printText, spnAlignment, spnFontSize, textpayment);
    }
    // Resolves the readable name of the failing id, such as one ending in id/printImage, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
