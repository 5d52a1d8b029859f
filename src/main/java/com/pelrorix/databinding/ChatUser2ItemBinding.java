/*
 * Binds the chat_user2_item layout to typed fields for its RelativeLayout root and five required
 * children. Either inflate overload inflates the layout and calls bind. bind finds each child by
 * id, stops at the first one missing and throws, and otherwise builds the binding. It mirrors
 * ChatUser1ItemBinding id for id, so code written against one works the same on the other.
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

public final class ChatUser2ItemBinding implements ViewBinding {
  /**
   * Root given back by getRoot; set only after bind's cast to RelativeLayout succeeds.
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

  private ChatUser2ItemBinding(@NonNull RelativeLayout rootView, @NonNull TableLayout cardcstatus,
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
  public static ChatUser2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatUser2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the value bound is the inflated view and not
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_user2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatUser2ItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Because findChildViewById searches the descendants of the root, a child is found at any
      // nesting depth, not only among direct children.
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

      // All five children were found; constructing here is the only way out of the block that does
      // not throw.
      return new ChatUser2ItemBinding((RelativeLayout) rootView, cardcstatus, chatCompanyReplyAuthor,
          chatCompanyReplyText, messageText, timeText);
    }
    // Reached by a break with id at the missing view, for example R.id.message_text, whose
    // resource name ends the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
