/*
 * Binds the changesmspin layout to typed view fields so screen code needs no lookups of its own.
 * Both inflate overloads create the layout and hand its root to bind. bind finds five required
 * children by id, then either builds the object through the private constructor or throws, naming
 * the first child it could not find. Each field is final and set once, so an instance stays tied
 * to the one view tree it was bound from.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ChangesmspinBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so a tree whose root is
   * another type cannot be bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final Button btnSmspin;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final CustomEditText newsmspin;

  @NonNull
  public final CustomEditText oldsmspin;

  private ChangesmspinBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView Scroll,
      @NonNull Button btnSmspin, @NonNull LinearLayout container1,
      @NonNull CustomEditText newsmspin, @NonNull CustomEditText oldsmspin) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btnSmspin = btnSmspin;
    this.container1 = container1;
    this.newsmspin = newsmspin;
    this.oldsmspin = oldsmspin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangesmspinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangesmspinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflated view itself is always what gets bound. A
    // non-null parent still supplies layout params, and parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.changesmspin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangesmspinBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if btn_smspin and oldsmspin were both absent, the
      // exception would name only btn_smspin.
      id = R.id.Scroll;
      ScrollView Scroll = ViewBindings.findChildViewById(rootView, id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.btn_smspin;
      Button btnSmspin = ViewBindings.findChildViewById(rootView, id);
      if (btnSmspin == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.newsmspin;
      CustomEditText newsmspin = ViewBindings.findChildViewById(rootView, id);
      if (newsmspin == null) {
        break missingId;
      }

      id = R.id.oldsmspin;
      CustomEditText oldsmspin = ViewBindings.findChildViewById(rootView, id);
      if (oldsmspin == null) {
        break missingId;
      }

      return new ChangesmspinBinding((RelativeLayout) rootView, Scroll, btnSmspin, container1,
          newsmspin, oldsmspin);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:id/entry
    // string, for example one ending in id/container1 when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
