/*
 * Maps the views of a payment-entry layout to typed public fields. inflate builds the tree and
 * hands it to bind, which finds the six required children in a fixed order: the button, the
 * recycler list, the mobile and amount inputs, the mode spinner and a label. bind then returns
 * them in one immutable object, or throws when any one is absent. getRoot yields the LinearLayout
 * root that callers set as the content view.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class ActivityCashfreepgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonpayment;

  @NonNull
  public final RecyclerView chargesRecyclerView;

  @NonNull
  public final CustomEditText edtCustomermobile;

  @NonNull
  public final CustomEditText edtamount;

  @NonNull
  public final Spinner spPaymentMode;

  @NonNull
  public final TextView tvPmode;

  private ActivityCashfreepgBinding(@NonNull LinearLayout rootView, @NonNull Button buttonpayment,
      @NonNull RecyclerView chargesRecyclerView, @NonNull CustomEditText edtCustomermobile,
      @NonNull CustomEditText edtamount, @NonNull Spinner spPaymentMode,
      @NonNull TextView tvPmode) {
    this.rootView = rootView;
    this.buttonpayment = buttonpayment;
    this.chargesRecyclerView = chargesRecyclerView;
    this.edtCustomermobile = edtCustomermobile;
    this.edtamount = edtamount;
    this.spPaymentMode = spPaymentMode;
    this.tvPmode = tvPmode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashfreepgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashfreepgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the view is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_cashfreepg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashfreepgBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching, so after a break id holds the first missing view;
    // views later in the order are not checked.
    missingId: {
      id = R.id.buttonpayment;
      Button buttonpayment = ViewBindings.findChildViewById(rootView, id);
      if (buttonpayment == null) {
        break missingId;
      }

      // Lookup uses the generated id constant, not the field name. For example,
      // charges_recycler_view maps to chargesRecyclerView.
      id = R.id.charges_recycler_view;
      RecyclerView chargesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chargesRecyclerView == null) {
        break missingId;
      }

      id = R.id.edt_Customermobile;
      CustomEditText edtCustomermobile = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomermobile == null) {
        break missingId;
      }

      id = R.id.edtamount;
      CustomEditText edtamount = ViewBindings.findChildViewById(rootView, id);
      if (edtamount == null) {
        break missingId;
      }

      id = R.id.sp_payment_mode;
      Spinner spPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (spPaymentMode == null) {
        break missingId;
      }

      id = R.id.tv_pmode;
      TextView tvPmode = ViewBindings.findChildViewById(rootView, id);
      if (tvPmode == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the root must be a LinearLayout for this cast.
      return new ActivityCashfreepgBinding((LinearLayout) rootView, buttonpayment,
          chargesRecyclerView, edtCustomermobile, edtamount, spPaymentMode, tvPmode);
    }
    // The numeric id is turned back into its resource name so the message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
