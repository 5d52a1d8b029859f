/*
 * Gives typed access to the views of the moneytransferhome layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and hands its root to bind. bind first takes the root
 * itself as androidCoordinatorLayout, then looks up seven child views by id, from the app bar and
 * collapsing toolbar to the grid and nested scroll view. An instance exists only once all seven
 * are found. Otherwise bind throws with the resource name of the first missing id.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelrorix.R;

public final class MoneytransferhomeBinding implements ViewBinding {
  /**
   * This is the same object as androidCoordinatorLayout, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout androidCoordinatorLayout;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarAndroidLayout;

  @NonNull
  public final GridView grid;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedscrollview;

  @NonNull
  public final Toolbar tagBal;

  /**
   * The constructor is private and called only from bind, which supplies the root twice: once as
   * rootView and once as androidCoordinatorLayout.
   */
  private MoneytransferhomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout androidCoordinatorLayout, @NonNull AppBarLayout appbarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbarAndroidLayout, @NonNull GridView grid,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView nestedscrollview, @NonNull Toolbar tagBal) {
    this.rootView = rootView;
    this.androidCoordinatorLayout = androidCoordinatorLayout;
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarAndroidLayout = collapsingToolbarAndroidLayout;
    this.grid = grid;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.nestedscrollview = nestedscrollview;
    this.tagBal = tagBal;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneytransferhomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneytransferhomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the CoordinatorLayout root, which bind casts.
    // parent, when given, only supplies layout params until addView attaches the root. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.moneytransferhome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneytransferhomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the lookups that follow, the root is cast at the start and needs no search. A root
      // that is not a CoordinatorLayout throws a ClassCastException here, before any id is
      // checked. id has no value yet, but every break happens after it is assigned.
      CoordinatorLayout androidCoordinatorLayout = (CoordinatorLayout) rootView;

      // From here each lookup stores id first, in the order appbar_layout,
      // collapsing_toolbar_android_layout, grid, image_view, linearLayout, nestedscrollview,
      // tag_bal. If grid and tag_bal are both absent, the error names grid.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_android_layout;
      CollapsingToolbarLayout collapsingToolbarAndroidLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarAndroidLayout == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nestedscrollview;
      NestedScrollView nestedscrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrollview == null) {
        break missingId;
      }

      id = R.id.tag_bal;
      // The view found under tag_bal is typed as an appcompat Toolbar. A view of another type
      // under that id would fail with a ClassCastException, not with the missing-id error.
      Toolbar tagBal = ViewBindings.findChildViewById(rootView, id);
      if (tagBal == null) {
        break missingId;
      }

      // The root cast at the start is passed in both root positions, so getRoot and
      // androidCoordinatorLayout return the same view.
      return new MoneytransferhomeBinding(androidCoordinatorLayout, androidCoordinatorLayout,
          appbarLayout, collapsingToolbarAndroidLayout, grid, imageView, linearLayout,
          nestedscrollview, tagBal);
    }
    // Reached only through a break. It converts id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
