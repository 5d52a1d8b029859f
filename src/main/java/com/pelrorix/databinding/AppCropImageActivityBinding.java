/*
 * Binds R.layout.app_crop_image_activity, whose root is itself a CropImageView from
 * com.pelrorix.cropper. No child lookups are made, so bind only checks and casts the root and
 * exposes it both as cropImageView and through getRoot.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelrorix.R;
import com.pelrorix.cropper.CropImageView;

public final class AppCropImageActivityBinding implements ViewBinding {
  @NonNull
  private final CropImageView rootView;

  @NonNull
  public final CropImageView cropImageView;

  private AppCropImageActivityBinding(@NonNull CropImageView rootView,
      @NonNull CropImageView cropImageView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
  }

  @Override
  @NonNull
  public CropImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppCropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppCropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the CropImageView root rather than parent.
    View root = inflater.inflate(R.layout.app_crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppCropImageActivityBinding bind(@NonNull View rootView) {
    // There is no lookup that would fail first, so this check is the only guard; a null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class throws ClassCastException here.
    CropImageView cropImageView = (CropImageView) rootView;

    // Both constructor arguments are the same object.
    return new AppCropImageActivityBinding((CropImageView) rootView, cropImageView);
  }
}
