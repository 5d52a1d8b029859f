/*
 * Binds the dth_refresh layout, rooted in a RelativeLayout, to seven typed child views. One of
 * them is a ScrollView stored as rootLayout, which is a different view from the binding's own
 * root. inflate creates the view tree and passes its root to bind. bind resolves the seven ids in
 * order and fails fast on the first one that is absent.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class DthRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView oprImage;

  @NonNull
  public final TextView oprName;

  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final CustomEditText txtcustomerid;

  private DthRefreshBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull LinearLayout container1, @NonNull TextView note, @NonNull ImageView oprImage,
      @NonNull TextView oprName, @NonNull ScrollView rootLayout,
      @NonNull CustomEditText txtcustomerid) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.container1 = container1;
    this.note = note;
    this.oprImage = oprImage;
    this.oprName = oprName;
    this.rootLayout = rootLayout;
    this.txtcustomerid = txtcustomerid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DthRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens next, so bind gets the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.dth_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthRefreshBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A missing view jumps straight past the constructor call to the throw, and the remaining
    // lookups are skipped.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.oprImage;
      ImageView oprImage = ViewBindings.findChildViewById(rootView, id);
      if (oprImage == null) {
        break missingId;
      }

      id = R.id.oprName;
      TextView oprName = ViewBindings.findChildViewById(rootView, id);
      if (oprName == null) {
        break missingId;
      }

      // rootLayout is a child found by id, not the root passed in. getRoot returns the
      // RelativeLayout instead.
      id = R.id.rootLayout;
      ScrollView rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.txtcustomerid;
      // If the view under txtcustomerid is not a CustomEditText, the generic assignment throws
      // ClassCastException rather than reporting the view as missing.
      CustomEditText txtcustomerid = ViewBindings.findChildViewById(rootView, id);
      if (txtcustomerid == null) {
        break missingId;
      }

      // All seven views are non-null here. The binding keeps them as final fields for the life of
      // the object.
      return new DthRefreshBinding((RelativeLayout) rootView, btnSubmit, container1, note,
          oprImage, oprName, rootLayout, txtcustomerid);
    }
    // If the note view is absent, the message reads Missing required view with ID: followed by a
    // name of the form package:id/note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
