/*
 * Wraps the emi_listview layout: a LinearLayout root holding a ListView, a nested LinearLayout and
 * four TextViews, all required. Inflation routes through bind, which looks up each id in field
 * order and throws a NullPointerException naming the first absent one. A returned binding
 * therefore has every field set.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class EmiListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView emiListplans;

  @NonNull
  public final TextView emiTenure;

  @NonNull
  public final LinearLayout emititle;

  @NonNull
  public final TextView emptyemi;

  @NonNull
  public final TextView installments;

  @NonNull
  public final TextView intrest;

  private EmiListviewBinding(@NonNull LinearLayout rootView, @NonNull ListView emiListplans,
      @NonNull TextView emiTenure, @NonNull LinearLayout emititle, @NonNull TextView emptyemi,
      @NonNull TextView installments, @NonNull TextView intrest) {
    this.rootView = rootView;
    this.emiListplans = emiListplans;
    this.emiTenure = emiTenure;
    this.emititle = emititle;
    this.emptyemi = emptyemi;
    this.installments = installments;
    this.intrest = intrest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmiListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmiListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root layout params that match
    // parent while keeping the returned view the new root. If inflate did the attaching, it would
    // return parent, and bind would cast and search that view instead.
    View root = inflater.inflate(R.layout.emi_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmiListviewBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw, with id still set to the failed lookup. For
    // example, when only intrest is missing, the first five views are found and the message names
    // intrest.
    missingId: {
      id = R.id.emi_listplans;
      ListView emiListplans = ViewBindings.findChildViewById(rootView, id);
      if (emiListplans == null) {
        break missingId;
      }

      id = R.id.emi_tenure;
      TextView emiTenure = ViewBindings.findChildViewById(rootView, id);
      if (emiTenure == null) {
        break missingId;
      }

      id = R.id.emititle;
      LinearLayout emititle = ViewBindings.findChildViewById(rootView, id);
      if (emititle == null) {
        break missingId;
      }

      id = R.id.emptyemi;
      TextView emptyemi = ViewBindings.findChildViewById(rootView, id);
      if (emptyemi == null) {
        break missingId;
      }

      id = R.id.installments;
      TextView installments = ViewBindings.findChildViewById(rootView, id);
      if (installments == null) {
        break missingId;
      }

      id = R.id.intrest;
      TextView intrest = ViewBindings.findChildViewById(rootView, id);
      if (intrest == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout's root element type; any other root throws
      // ClassCastException here.
      return new EmiListviewBinding((LinearLayout) rootView, emiListplans, emiTenure, emititle,
          emptyemi, installments, intrest);
    }
    // getResourceName yields a readable name for the id. It throws Resources.NotFoundException if
    // the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
