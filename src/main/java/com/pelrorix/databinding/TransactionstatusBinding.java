/*
 * Binds R.layout.transactionstatus, a RelativeLayout root with a Button, the LinearLayout
 * container1 and three CustomEditText fields; this is a separate layout from the one
 * TransactionStatusBinding binds. Both inflate overloads build the tree and pass it to bind. bind
 * resolves the five children by id in order and either constructs the binding or throws
 * NullPointerException naming the first missing id. Reading the entered values and reacting to
 * btnTrnstatus are left to the caller.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;

public final class TransactionstatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under id btn_trnstatus; the binding registers no click listener on it.
   */
  @NonNull
  public final Button btnTrnstatus;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final CustomEditText trnCustMob;

  @NonNull
  public final CustomEditText trnSmspin;

  @NonNull
  public final CustomEditText trnno;

  /**
   * Private, so a binding exists only after bind found all five children.
   */
  private TransactionstatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTrnstatus, @NonNull LinearLayout container1,
      @NonNull CustomEditText trnCustMob, @NonNull CustomEditText trnSmspin,
      @NonNull CustomEditText trnno) {
    this.rootView = rootView;
    this.btnTrnstatus = btnTrnstatus;
    this.container1 = container1;
    this.trnCustMob = trnCustMob;
    this.trnSmspin = trnSmspin;
    this.trnno = trnno;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionstatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this root for bind; parent only shapes the
    // layout params.
    View root = inflater.inflate(R.layout.transactionstatus, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionstatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks here with id still on the missing view, skipping the constructor
    // call.
    missingId: {
      id = R.id.btn_trnstatus;
      Button btnTrnstatus = ViewBindings.findChildViewById(rootView, id);
      if (btnTrnstatus == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      // The id trn_custMob mixes an underscore and camelCase; the field drops the underscore, but
      // an error message would show trn_custMob.
      id = R.id.trn_custMob;
      CustomEditText trnCustMob = ViewBindings.findChildViewById(rootView, id);
      if (trnCustMob == null) {
        break missingId;
      }

      id = R.id.trn_smspin;
      CustomEditText trnSmspin = ViewBindings.findChildViewById(rootView, id);
      if (trnSmspin == null) {
        break missingId;
      }

      id = R.id.trnno;
      CustomEditText trnno = ViewBindings.findChildViewById(rootView, id);
      if (trnno == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new TransactionstatusBinding((RelativeLayout) rootView, btnTrnstatus, container1,
          trnCustMob, trnSmspin, trnno);
    }
    // The message carries the full resource name, for example ending ':id/trnno' when trnno is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
