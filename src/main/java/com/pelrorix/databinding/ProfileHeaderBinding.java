/*
 * Binds the profile header layout, a LinearLayout root with six text views and one RoundedImage,
 * to typed fields. The inflate methods end in bind, which takes the root itself as navHeader. It
 * then looks up the seven children in a fixed order and throws a NullPointerException naming the
 * first missing id. Only after all are found does it call the private constructor, so every field
 * refers to a found view.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;
import com.pelrorix.RoundedImage;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root layout, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout navHeader;

  @NonNull
  public final TextView navHeaderEditProfile;

  @NonNull
  public final TextView navHeaderEmail;

  @NonNull
  public final TextView navHeaderMobile;

  @NonNull
  public final TextView navHeaderName;

  @NonNull
  public final TextView navHeaderOutstanding;

  @NonNull
  public final TextView navOs;

  @NonNull
  public final RoundedImage profilePicMain;

  private ProfileHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout navHeader,
      @NonNull TextView navHeaderEditProfile, @NonNull TextView navHeaderEmail,
      @NonNull TextView navHeaderMobile, @NonNull TextView navHeaderName,
      @NonNull TextView navHeaderOutstanding, @NonNull TextView navOs,
      @NonNull RoundedImage profilePicMain) {
    this.rootView = rootView;
    this.navHeader = navHeader;
    this.navHeaderEditProfile = navHeaderEditProfile;
    this.navHeaderEmail = navHeaderEmail;
    this.navHeaderMobile = navHeaderMobile;
    this.navHeaderName = navHeaderName;
    this.navHeaderOutstanding = navHeaderOutstanding;
    this.navOs = navOs;
    this.profilePicMain = profilePicMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater returns the header root, and attaching happens
    // afterwards only when requested. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // This cast comes before any id is set, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception. id is first assigned on the
      // line below, before any break can use it.
      LinearLayout navHeader = (LinearLayout) rootView;

      id = R.id.nav_header_edit_profile;
      TextView navHeaderEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderEditProfile == null) {
        break missingId;
      }

      id = R.id.nav_header_email;
      TextView navHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderEmail == null) {
        break missingId;
      }

      id = R.id.nav_header_mobile;
      TextView navHeaderMobile = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderMobile == null) {
        break missingId;
      }

      id = R.id.nav_header_name;
      TextView navHeaderName = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderName == null) {
        break missingId;
      }

      id = R.id.nav_header_outstanding;
      TextView navHeaderOutstanding = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderOutstanding == null) {
        break missingId;
      }

      id = R.id.nav_os;
      TextView navOs = ViewBindings.findChildViewById(rootView, id);
      if (navOs == null) {
        break missingId;
      }

      // Last lookup, checked the same way: if only the picture is missing, the six text views have
      // already been found but no binding is built.
      id = R.id.profile_pic_main;
      RoundedImage profilePicMain = ViewBindings.findChildViewById(rootView, id);
      if (profilePicMain == null) {
        break missingId;
      }

      return new ProfileHeaderBinding((LinearLayout) rootView, navHeader, navHeaderEditProfile,
          navHeaderEmail, navHeaderMobile, navHeaderName, navHeaderOutstanding, navOs,
          profilePicMain);
    }
    // id names the first lookup that returned null; getResourceName gives its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
