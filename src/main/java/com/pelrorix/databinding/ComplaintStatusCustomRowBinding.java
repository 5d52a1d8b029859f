/*
 * Binds the complaint_status_custom_row layout, a RelativeLayout root holding a TableLayout and
 * seven TextViews, to typed fields. inflate creates the view tree and passes its root to bind.
 * bind searches the root for each of the eight children by id in a fixed order and either
 * constructs the binding or throws for the first missing one. Because every field is final, a
 * binding serves only the tree it was bound from; binding a different tree means calling bind
 * again.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ComplaintStatusCustomRowBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind casts the view it receives to RelativeLayout to fill this
   * field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cId;

  @NonNull
  public final TextView cType;

  /**
   * The only non-TextView child; the other seven fields are all TextView.
   */
  @NonNull
  public final TableLayout cardTable2;

  @NonNull
  public final TextView cdate;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView reply;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txttrnNo;

  private ComplaintStatusCustomRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView cId,
      @NonNull TextView cType, @NonNull TableLayout cardTable2, @NonNull TextView cdate,
      @NonNull TextView description, @NonNull TextView reply, @NonNull TextView status,
      @NonNull TextView txttrnNo) {
    this.rootView = rootView;
    this.cId = cId;
    this.cType = cType;
    this.cardTable2 = cardTable2;
    this.cdate = cdate;
    this.description = description;
    this.reply = reply;
    this.status = status;
    this.txttrnNo = txttrnNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintStatusCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintStatusCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the inflated root, not the parent, is
    // what bind receives. If attachToParent is true, parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.complaint_status_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintStatusCustomRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Eight lookups follow in this order; the exception reports only the earliest failure, so
      // with c_id and status both missing it names c_id.
      id = R.id.c_id;
      // findChildViewById searches below the root only, and returns null when the root is not a
      // ViewGroup, so a lone view as root fails at this first lookup.
      TextView cId = ViewBindings.findChildViewById(rootView, id);
      if (cId == null) {
        break missingId;
      }

      id = R.id.c_type;
      TextView cType = ViewBindings.findChildViewById(rootView, id);
      if (cType == null) {
        break missingId;
      }

      id = R.id.cardTable2;
      TableLayout cardTable2 = ViewBindings.findChildViewById(rootView, id);
      if (cardTable2 == null) {
        break missingId;
      }

      id = R.id.cdate;
      TextView cdate = ViewBindings.findChildViewById(rootView, id);
      if (cdate == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.reply;
      TextView reply = ViewBindings.findChildViewById(rootView, id);
      if (reply == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Final lookup; if txttrnNo alone is absent, all seven earlier views were found before the
      // break.
      id = R.id.txttrnNo;
      TextView txttrnNo = ViewBindings.findChildViewById(rootView, id);
      if (txttrnNo == null) {
        break missingId;
      }

      // Reached only with all eight views non-null; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ComplaintStatusCustomRowBinding((RelativeLayout) rootView, cId, cType, cardTable2,
          cdate, description, reply, status, txttrnNo);
    }
    // Only a break reaches here; getResourceName maps the failed id to a package:id/entry string,
    // such as one ending in id/reply, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
