/*
 * Binds the trl_customdialoglayout view tree to typed fields so callers can reach its layouts,
 * buttons, text views and SmartInputField without their own lookups. Both inflate overloads end in
 * bind, which resolves every required child by id and either returns a fully filled instance or
 * throws naming the first id it could not find. Apart from these final references, set once by the
 * private constructor, the class keeps no state.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.SmartInputField;
import com.pelrorix.R;

public final class TrlCustomdialoglayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amntLayout;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() are the
   * same object.
   */
  @NonNull
  public final LinearLayout customdialog;

  @NonNull
  public final TextView dialogOid;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final SmartInputField remarks;

  @NonNull
  public final TextView topupAmnt;

  @NonNull
  public final TextView tryAmnt;

  @NonNull
  public final TextView tryId;

  private TrlCustomdialoglayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout amntLayout, @NonNull Button btnAccept, @NonNull Button btnReject,
      @NonNull LinearLayout customdialog, @NonNull TextView dialogOid,
      @NonNull LinearLayout idLayout, @NonNull SmartInputField remarks,
      @NonNull TextView topupAmnt, @NonNull TextView tryAmnt, @NonNull TextView tryId) {
    this.rootView = rootView;
    this.amntLayout = amntLayout;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.customdialog = customdialog;
    this.dialogOid = dialogOid;
    this.idLayout = idLayout;
    this.remarks = remarks;
    this.topupAmnt = topupAmnt;
    this.tryAmnt = tryAmnt;
    this.tryId = tryId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the caller adds getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static TrlCustomdialoglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrlCustomdialoglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params; attaching is always false
    // here and done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.trl_customdialoglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrlCustomdialoglayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves id on
    // the missing view. Steps run in field order and stop at the first gap, so with btnAccept and
    // remarks both absent only btnAccept is reported.
    missingId: {
      id = R.id.amntLayout;
      LinearLayout amntLayout = ViewBindings.findChildViewById(rootView, id);
      if (amntLayout == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout customdialog = (LinearLayout) rootView;

      id = R.id.dialog_oid;
      TextView dialogOid = ViewBindings.findChildViewById(rootView, id);
      if (dialogOid == null) {
        break missingId;
      }

      id = R.id.idLayout;
      LinearLayout idLayout = ViewBindings.findChildViewById(rootView, id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.remarks;
      SmartInputField remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.topup_amnt;
      TextView topupAmnt = ViewBindings.findChildViewById(rootView, id);
      if (topupAmnt == null) {
        break missingId;
      }

      id = R.id.try_amnt;
      TextView tryAmnt = ViewBindings.findChildViewById(rootView, id);
      if (tryAmnt == null) {
        break missingId;
      }

      id = R.id.try_id;
      TextView tryId = ViewBindings.findChildViewById(rootView, id);
      if (tryId == null) {
        break missingId;
      }

      return new TrlCustomdialoglayoutBinding((LinearLayout) rootView, amntLayout, btnAccept,
          btnReject, customdialog, dialogOid, idLayout, remarks, topupAmnt, tryAmnt, tryId);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
