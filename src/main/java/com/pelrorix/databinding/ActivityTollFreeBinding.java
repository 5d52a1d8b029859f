/*
 * Holds typed references to the views of the activity_toll_free layout, whose root is a
 * ScrollView. Below it are the LinearLayouts relMain and cust, a TableFixHeaders, LinearLayouts
 * id1 to id7 and TextViews opr1 to opr7, the last two sets numbered 1, 2, 4, 5, 6 and 7. inflate
 * builds the layout and passes its root to bind, which looks up fifteen children by ID in
 * declaration order. A binding is returned only when all fifteen are present, so every public
 * field is non-null.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.tablefixheaders.TableFixHeaders;
import com.pelrorix.R;

public final class ActivityTollFreeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cust;

  @NonNull
  public final TableFixHeaders geninfo;

  @NonNull
  public final LinearLayout id1;

  @NonNull
  public final LinearLayout id2;

  @NonNull
  public final LinearLayout id4;

  @NonNull
  public final LinearLayout id5;

  @NonNull
  public final LinearLayout id6;

  @NonNull
  public final LinearLayout id7;

  @NonNull
  public final TextView opr1;

  @NonNull
  public final TextView opr2;

  @NonNull
  public final TextView opr4;

  @NonNull
  public final TextView opr5;

  @NonNull
  public final TextView opr6;

  @NonNull
  public final TextView opr7;

  /**
   * relMain is a descendant found by ID, not the root; the root is reachable only through getRoot,
   * typed as ScrollView.
   */
  @NonNull
  public final LinearLayout relMain;

  private ActivityTollFreeBinding(@NonNull ScrollView rootView, @NonNull LinearLayout cust,
      @NonNull TableFixHeaders geninfo, @NonNull LinearLayout id1, @NonNull LinearLayout id2,
      @NonNull LinearLayout id4, @NonNull LinearLayout id5, @NonNull LinearLayout id6,
      @NonNull LinearLayout id7, @NonNull TextView opr1, @NonNull TextView opr2,
      @NonNull TextView opr4, @NonNull TextView opr5, @NonNull TextView opr6,
      @NonNull TextView opr7, @NonNull LinearLayout relMain) {
    this.rootView = rootView;
    this.cust = cust;
    this.geninfo = geninfo;
    this.id1 = id1;
    this.id2 = id2;
    this.id4 = id4;
    this.id5 = id5;
    this.id6 = id6;
    this.id7 = id7;
    this.opr1 = opr1;
    this.opr2 = opr2;
    this.opr4 = opr4;
    this.opr5 = opr5;
    this.opr6 = opr6;
    this.opr7 = opr7;
    this.relMain = relMain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTollFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTollFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters at this step. When attachToParent is true the
    // root is added afterwards with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_toll_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTollFreeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this labeled block leaves the error
    // path knowing which view was absent.
    missingId: {
      id = R.id.cust;
      LinearLayout cust = ViewBindings.findChildViewById(rootView, id);
      if (cust == null) {
        break missingId;
      }

      id = R.id.geninfo;
      TableFixHeaders geninfo = ViewBindings.findChildViewById(rootView, id);
      if (geninfo == null) {
        break missingId;
      }

      // Numbered views are bound only for 1, 2, 4, 5, 6 and 7, each with its own lookup. A view
      // with another number in the layout gets no field unless one is added here, in the fields
      // and in the constructor.
      id = R.id.id1;
      LinearLayout id1 = ViewBindings.findChildViewById(rootView, id);
      if (id1 == null) {
        break missingId;
      }

      id = R.id.id2;
      LinearLayout id2 = ViewBindings.findChildViewById(rootView, id);
      if (id2 == null) {
        break missingId;
      }

      id = R.id.id4;
      LinearLayout id4 = ViewBindings.findChildViewById(rootView, id);
      if (id4 == null) {
        break missingId;
      }

      id = R.id.id5;
      LinearLayout id5 = ViewBindings.findChildViewById(rootView, id);
      if (id5 == null) {
        break missingId;
      }

      id = R.id.id6;
      LinearLayout id6 = ViewBindings.findChildViewById(rootView, id);
      if (id6 == null) {
        break missingId;
      }

      id = R.id.id7;
      LinearLayout id7 = ViewBindings.findChildViewById(rootView, id);
      if (id7 == null) {
        break missingId;
      }

      id = R.id.opr1;
      TextView opr1 = ViewBindings.findChildViewById(rootView, id);
      if (opr1 == null) {
        break missingId;
      }

      id = R.id.opr2;
      TextView opr2 = ViewBindings.findChildViewById(rootView, id);
      if (opr2 == null) {
        break missingId;
      }

      id = R.id.opr4;
      TextView opr4 = ViewBindings.findChildViewById(rootView, id);
      if (opr4 == null) {
        break missingId;
      }

      id = R.id.opr5;
      TextView opr5 = ViewBindings.findChildViewById(rootView, id);
      if (opr5 == null) {
        break missingId;
      }

      id = R.id.opr6;
      TextView opr6 = ViewBindings.findChildViewById(rootView, id);
      if (opr6 == null) {
        break missingId;
      }

      id = R.id.opr7;
      TextView opr7 = ViewBindings.findChildViewById(rootView, id);
      if (opr7 == null) {
        break missingId;
      }

      // relMain is checked last, so if it and any earlier view are both absent, the earlier one is
      // reported.
      id = R.id.relMain;
      LinearLayout relMain = ViewBindings.findChildViewById(rootView, id);
      if (relMain == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ScrollView.
      return new ActivityTollFreeBinding((ScrollView) rootView, cust, geninfo, id1, id2, id4, id5,
          id6, id7, opr1, opr2, opr4, opr5, opr6, opr7, relMain);
    }
    // For example, if opr5 is absent, id still holds R.id.opr5 when the block is left, and the
    // message ends in id/opr5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
