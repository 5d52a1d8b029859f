/*
 * Binds the row layout R.layout.aepssettlment_listview_row. inflate builds the view tree and
 * passes its root to bind. bind finds seventeen children by id, sixteen TextViews and one
 * TableRow, and stores them in public final fields for the caller to fill. The root must be a
 * LinearLayout, and getRoot returns it. Lookups run in a fixed order, and the first absent id ends
 * bind with a NullPointerException naming that id, so a binding with some fields unset is never
 * built.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class AepssettlmentListviewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNo;

  @NonNull
  public final TextView actionDate;

  @NonNull
  public final TextView actionRemarks;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final TextView charge;

  @NonNull
  public final TextView discPer;

  @NonNull
  public final TextView discRs;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView status;

  /**
   * The only child that is not a TextView; as a TableRow it is a container whose visibility or
   * contents can be changed as a unit. The layout must give R.id.table_bank a TableRow.
   */
  @NonNull
  public final TableRow tableBank;

  @NonNull
  public final TextView trnDate;

  @NonNull
  public final TextView trnID;

  @NonNull
  public final TextView trnType;

  @NonNull
  public final TextView trnsAmount;

  @NonNull
  public final TextView txtMode;

  @NonNull
  public final TextView utr;

  /**
   * Private, so the only way to get an instance is bind, after all seventeen views were found.
   */
  private AepssettlmentListviewRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNo, @NonNull TextView actionDate, @NonNull TextView actionRemarks,
      @NonNull TextView amount, @NonNull TextView bankName, @NonNull TextView charge,
      @NonNull TextView discPer, @NonNull TextView discRs, @NonNull TextView remarks,
      @NonNull TextView status, @NonNull TableRow tableBank, @NonNull TextView trnDate,
      @NonNull TextView trnID, @NonNull TextView trnType, @NonNull TextView trnsAmount,
      @NonNull TextView txtMode, @NonNull TextView utr) {
    this.rootView = rootView;
    this.accountNo = accountNo;
    this.actionDate = actionDate;
    this.actionRemarks = actionRemarks;
    this.amount = amount;
    this.bankName = bankName;
    this.charge = charge;
    this.discPer = discPer;
    this.discRs = discRs;
    this.remarks = remarks;
    this.status = status;
    this.tableBank = tableBank;
    this.trnDate = trnDate;
    this.trnID = trnID;
    this.trnType = trnType;
    this.trnsAmount = trnsAmount;
    this.txtMode = txtMode;
    this.utr = utr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AepssettlmentListviewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepssettlmentListviewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's own root rather than parent, which bind needs; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.aepssettlment_listview_row, parent, false);
    // Attaching with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepssettlmentListviewRowBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so breaking out of this labeled block leaves id
    // naming the first missing view; for example, if charge and utr are both absent, the error
    // names charge.
    missingId: {
      // The ids mix camelCase (trnID, trnsAmount) and snake_case (trn_type, txt_mode, table_bank),
      // so each lookup must use the exact R.id name.
      id = R.id.accountNo;
      TextView accountNo = ViewBindings.findChildViewById(rootView, id);
      if (accountNo == null) {
        break missingId;
      }

      id = R.id.actionDate;
      TextView actionDate = ViewBindings.findChildViewById(rootView, id);
      if (actionDate == null) {
        break missingId;
      }

      id = R.id.actionRemarks;
      TextView actionRemarks = ViewBindings.findChildViewById(rootView, id);
      if (actionRemarks == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.charge;
      TextView charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.discPer;
      TextView discPer = ViewBindings.findChildViewById(rootView, id);
      if (discPer == null) {
        break missingId;
      }

      id = R.id.discRs;
      TextView discRs = ViewBindings.findChildViewById(rootView, id);
      if (discRs == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The view found under this id is assigned as a TableRow; a view of another class throws
      // ClassCastException at the assignment rather than taking the missing-id path.
      id = R.id.table_bank;
      TableRow tableBank = ViewBindings.findChildViewById(rootView, id);
      if (tableBank == null) {
        break missingId;
      }

      id = R.id.trnDate;
      TextView trnDate = ViewBindings.findChildViewById(rootView, id);
      if (trnDate == null) {
        break missingId;
      }

      id = R.id.trnID;
      TextView trnID = ViewBindings.findChildViewById(rootView, id);
      if (trnID == null) {
        break missingId;
      }

      id = R.id.trn_type;
      TextView trnType = ViewBindings.findChildViewById(rootView, id);
      if (trnType == null) {
        break missingId;
      }

      id = R.id.trnsAmount;
      TextView trnsAmount = ViewBindings.findChildViewById(rootView, id);
      if (trnsAmount == null) {
        break missingId;
      }

      id = R.id.txt_mode;
      TextView txtMode = ViewBindings.findChildViewById(rootView, id);
      if (txtMode == null) {
        break missingId;
      }

      id = R.id.utr;
      TextView utr = ViewBindings.findChildViewById(rootView, id);
      if (utr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new AepssettlmentListviewRowBinding((LinearLayout) rootView, accountNo, actionDate,
          actionRemarks, amount, bankName, charge, discPer, discRs, remarks, status, tableBank,
          trnDate, trnID, trnType, trnsAmount, txtMode, utr);
    }
    // The numeric id becomes its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that catches a missing-view failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
