/*
 * Binds the contactus layout, whose root is a LinearLayout, to a TableLayout and six TextViews for
 * address, city, email, mobile, site and state. inflate inflates the layout and passes the root to
 * bind, which checks the seven children one by one in the order they are declared. The holder is
 * returned only when all seven were found. Otherwise bind reports the first absent id through a
 * NullPointerException. getRoot returns the same view that bind received, typed as LinearLayout.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ContactusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout cardreceivelist;

  @NonNull
  public final TextView cuaddress;

  @NonNull
  public final TextView cucity;

  @NonNull
  public final TextView cuemail;

  @NonNull
  public final TextView cumobile;

  @NonNull
  public final TextView cusite;

  @NonNull
  public final TextView custate;

  /**
   * Private; bind is the only caller and supplies a non-null view for every argument.
   */
  private ContactusBinding(@NonNull LinearLayout rootView, @NonNull TableLayout cardreceivelist,
      @NonNull TextView cuaddress, @NonNull TextView cucity, @NonNull TextView cuemail,
      @NonNull TextView cumobile, @NonNull TextView cusite, @NonNull TextView custate) {
    this.rootView = rootView;
    this.cardreceivelist = cardreceivelist;
    this.cuaddress = cuaddress;
    this.cucity = cucity;
    this.cuemail = cuemail;
    this.cumobile = cumobile;
    this.cusite = cusite;
    this.custate = custate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactusBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root comes back detached and without layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, this call returns the layout's own root rather than the parent, and
    // bind then expects that root to be a LinearLayout.
    View root = inflater.inflate(R.layout.contactus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out here with id still set to that view. For example, an absent
    // cuemail skips cumobile, cusite and custate, and the message names cuemail.
    missingId: {
      id = R.id.cardreceivelist;
      TableLayout cardreceivelist = ViewBindings.findChildViewById(rootView, id);
      if (cardreceivelist == null) {
        break missingId;
      }

      id = R.id.cuaddress;
      TextView cuaddress = ViewBindings.findChildViewById(rootView, id);
      if (cuaddress == null) {
        break missingId;
      }

      id = R.id.cucity;
      TextView cucity = ViewBindings.findChildViewById(rootView, id);
      if (cucity == null) {
        break missingId;
      }

      id = R.id.cuemail;
      TextView cuemail = ViewBindings.findChildViewById(rootView, id);
      if (cuemail == null) {
        break missingId;
      }

      id = R.id.cumobile;
      TextView cumobile = ViewBindings.findChildViewById(rootView, id);
      if (cumobile == null) {
        break missingId;
      }

      id = R.id.cusite;
      TextView cusite = ViewBindings.findChildViewById(rootView, id);
      if (cusite == null) {
        break missingId;
      }

      id = R.id.custate;
      TextView custate = ViewBindings.findChildViewById(rootView, id);
      if (custate == null) {
        break missingId;
      }

      // The root is cast after the seven lookups, so a wrong root type shows up as
      // ClassCastException only once all the children exist.
      return new ContactusBinding((LinearLayout) rootView, cardreceivelist, cuaddress, cucity,
          cuemail, cumobile, cusite, custate);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
