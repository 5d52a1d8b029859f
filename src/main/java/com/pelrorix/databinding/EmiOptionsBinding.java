/*
 * Binds the four required views of the emi_options layout, three TextViews and a LinearLayout,
 * under a RelativeLayout root. Both inflate overloads feed the new root to bind. bind resolves the
 * ids in order and either returns a complete binding or throws, naming the first missing id.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class EmiOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emiTenureS;

  @NonNull
  public final LinearLayout emilistitem;

  @NonNull
  public final TextView installmentsS;

  @NonNull
  public final TextView intrestS;

  private EmiOptionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView emiTenureS,
      @NonNull LinearLayout emilistitem, @NonNull TextView installmentsS,
      @NonNull TextView intrestS) {
    this.rootView = rootView;
    this.emiTenureS = emiTenureS;
    this.emilistitem = emilistitem;
    this.installmentsS = installmentsS;
    this.intrestS = intrestS;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmiOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout_ attributes yield no layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmiOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.emi_options, parent, false);
    // parent was used only for layout params; attaching here keeps the returned view the inflated
    // root. A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmiOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before each lookup, a break reports exactly the view that was absent.
    // With only emilistitem missing, the message names it, and installments_s and intrest_s are
    // not looked up.
    missingId: {
      id = R.id.emi_tenure_s;
      TextView emiTenureS = ViewBindings.findChildViewById(rootView, id);
      if (emiTenureS == null) {
        break missingId;
      }

      id = R.id.emilistitem;
      LinearLayout emilistitem = ViewBindings.findChildViewById(rootView, id);
      if (emilistitem == null) {
        break missingId;
      }

      id = R.id.installments_s;
      TextView installmentsS = ViewBindings.findChildViewById(rootView, id);
      if (installmentsS == null) {
        break missingId;
      }

      id = R.id.intrest_s;
      TextView intrestS = ViewBindings.findChildViewById(rootView, id);
      if (intrestS == null) {
        break missingId;
      }

      return new EmiOptionsBinding((RelativeLayout) rootView, emiTenureS, emilistitem,
          installmentsS, intrestS);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
