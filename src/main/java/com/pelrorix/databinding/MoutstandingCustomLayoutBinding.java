/*
 * Gives typed access to the views of the moutstanding_custom_layout layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands its root to bind. bind looks up ten TextViews
 * by id, in five pairs such as outstanding and outstandingValue. Only when all ten are found does
 * it create an instance. If any is absent, bind throws naming the first one in lookup order, so
 * its public fields are never null.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class MoutstandingCustomLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the root to RelativeLayout, but only after every
   * lookup has passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView debit;

  @NonNull
  public final TextView debitvalue;

  @NonNull
  public final TextView firm;

  @NonNull
  public final TextView mcode;

  @NonNull
  public final TextView outstanding;

  @NonNull
  public final TextView outstandingValue;

  @NonNull
  public final TextView received;

  @NonNull
  public final TextView receivedValue;

  @NonNull
  public final TextView refill;

  @NonNull
  public final TextView refillValue;

  /**
   * Only bind calls this constructor, passing the ten TextViews in lookup order. Each argument has
   * already been checked for null.
   */
  private MoutstandingCustomLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView debit,
      @NonNull TextView debitvalue, @NonNull TextView firm, @NonNull TextView mcode,
      @NonNull TextView outstanding, @NonNull TextView outstandingValue,
      @NonNull TextView received, @NonNull TextView receivedValue, @NonNull TextView refill,
      @NonNull TextView refillValue) {
    this.rootView = rootView;
    this.debit = debit;
    this.debitvalue = debitvalue;
    this.firm = firm;
    this.mcode = mcode;
    this.outstanding = outstanding;
    this.outstandingValue = outstandingValue;
    this.received = received;
    this.receivedValue = receivedValue;
    this.refill = refill;
    this.refillValue = refillValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoutstandingCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoutstandingCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false for attach, the inflater returns this layout's own root, which is what bind must
    // receive. parent, when given, only supplies layout params until the manual addView. That
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.moutstanding_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoutstandingCustomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, and the first null jumps out of the block with id
    // still set. If received and refill are both absent, the break at received ends the search and
    // the message names received only.
    missingId: {
      id = R.id.debit;
      TextView debit = ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.debitvalue;
      // Each label view here is looked up separately from its value view. A layout that keeps
      // debit but lacks debitvalue still fails bind as a whole.
      TextView debitvalue = ViewBindings.findChildViewById(rootView, id);
      if (debitvalue == null) {
        break missingId;
      }

      id = R.id.firm;
      TextView firm = ViewBindings.findChildViewById(rootView, id);
      if (firm == null) {
        break missingId;
      }

      id = R.id.mcode;
      TextView mcode = ViewBindings.findChildViewById(rootView, id);
      if (mcode == null) {
        break missingId;
      }

      id = R.id.outstanding;
      TextView outstanding = ViewBindings.findChildViewById(rootView, id);
      if (outstanding == null) {
        break missingId;
      }

      id = R.id.outstandingValue;
      TextView outstandingValue = ViewBindings.findChildViewById(rootView, id);
      if (outstandingValue == null) {
        break missingId;
      }

      id = R.id.received;
      TextView received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = R.id.receivedValue;
      TextView receivedValue = ViewBindings.findChildViewById(rootView, id);
      if (receivedValue == null) {
        break missingId;
      }

      id = R.id.refill;
      TextView refill = ViewBindings.findChildViewById(rootView, id);
      if (refill == null) {
        break missingId;
      }

      id = R.id.refillValue;
      TextView refillValue = ViewBindings.findChildViewById(rootView, id);
      if (refillValue == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all ten lookups succeed. A root of another type
      // fails with a ClassCastException, not with the missing-id error.
      return new MoutstandingCustomLayoutBinding((RelativeLayout) rootView, debit, debitvalue, firm,
          mcode, outstanding, outstandingValue, received, receivedValue, refill, refillValue);
    }
    // Reached only after a break. It resolves the remaining id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
