/*
 * Binds the chat_user1_item layout, a RelativeLayout root with five required children, to typed
 * fields. inflate builds the view tree and calls bind. bind looks each child up by id in a fixed
 * order and either creates the binding or throws, naming the first one that is missing. The ids
 * and view types match ChatUser2ItemBinding; only the inflated layout differs.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrorix.R;

public final class ChatUser1ItemBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, since bind casts the root to this type when constructing.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableLayout cardcstatus;

  @NonNull
  public final TextView chatCompanyReplyAuthor;

  @NonNull
  public final LinearLayout chatCompanyReplyText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeText;

  private ChatUser1ItemBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout cardcstatus,
      @NonNull TextView chatCompanyReplyAuthor, @NonNull LinearLayout chatCompanyReplyText,
      @NonNull TextView messageText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.cardcstatus = cardcstatus;
    this.chatCompanyReplyAuthor = chatCompanyReplyAuthor;
    this.chatCompanyReplyText = chatCompanyReplyText;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatUser1ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUser1ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; adding is done below, so bind always receives
    // the inflated root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_user1_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUser1ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Every child is searched from the root in this order, so the error reports the earliest
      // failure: with both cardcstatus and time_text absent, only cardcstatus is named.
      id = R.id.cardcstatus;
      TableLayout cardcstatus = ViewBindings.findChildViewById(rootView, id);
      if (cardcstatus == null) {
        break missingId;
      }

      id = R.id.chat_company_reply_author;
      TextView chatCompanyReplyAuthor = ViewBindings.findChildViewById(rootView, id);
      if (chatCompanyReplyAuthor == null) {
        break missingId;
      }

      id = R.id.chat_company_reply_text;
      LinearLayout chatCompanyReplyText = ViewBindings.findChildViewById(rootView, id);
      if (chatCompanyReplyText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view; the cast fails with ClassCastException
      // if the root is not a RelativeLayout.
      return new ChatUser1ItemBinding((RelativeLayout) rootView, cardcstatus, chatCompanyReplyAuthor,
          chatCompanyReplyText, messageText, timeText);
    }
    // Only a break lands here, with id at the failed lookup, which getResourceName converts to a
    // readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
