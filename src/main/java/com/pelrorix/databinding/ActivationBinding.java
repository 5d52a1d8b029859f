/*
 * Gives typed access to the views of the activation layout. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id and either wraps all of them in one
 * immutable object or throws, naming the first id it could not find. Callers use getRoot as the
 * content view and the public fields to reach the activate button, the two key inputs and two
 * labels.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activate;

  @NonNull
  public final CustomEditText merchantKey;

  @NonNull
  public final CustomEditText partnerkey;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private ActivationBinding(@NonNull LinearLayout rootView, @NonNull Button activate,
      @NonNull CustomEditText merchantKey, @NonNull CustomEditText partnerkey,
      @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.activate = activate;
    this.merchantKey = merchantKey;
    this.partnerkey = partnerkey;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params;
    // attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activation, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true. The one-argument inflate passes
      // null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationBinding bind(@NonNull View rootView) {
    int id;
    // Before each search the id is stored in id. A break out of this labeled block therefore
    // leaves id naming the view that was missing, and lookups stop at the first failure.
    missingId: {
      id = R.id.activate;
      Button activate = ViewBindings.findChildViewById(rootView, id);
      if (activate == null) {
        break missingId;
      }

      id = R.id.merchantKey;
      CustomEditText merchantKey = ViewBindings.findChildViewById(rootView, id);
      if (merchantKey == null) {
        break missingId;
      }

      id = R.id.partnerkey;
      CustomEditText partnerkey = ViewBindings.findChildViewById(rootView, id);
      if (partnerkey == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires the bound root to be a
      // LinearLayout, or a ClassCastException is thrown.
      return new ActivationBinding((LinearLayout) rootView, activate, merchantKey, partnerkey,
          textView1, textView2);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
