/*
 * Binds the chat_activity_main layout, whose root is a SizeNotifierRelativeLayout, to typed
 * fields. The inflate overloads create the layout and pass the root to bind. bind finds four
 * children by id, takes chatLayout straight from the root, and either constructs the binding or
 * throws for the first child it cannot find. As a result, chatLayout and getRoot always refer to
 * the same view object.
 */
package com.pelrorix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvalia.customView.CustomEditText;
import com.pelrorix.R;
import com.pelrorix.widget.SizeNotifierRelativeLayout;

public final class ChatActivityMainBinding implements ViewBinding {
  /**
   * Same object as chatLayout; kept separately to serve getRoot.
   */
  @NonNull
  private final SizeNotifierRelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomlayout;

  @NonNull
  public final CustomEditText chatEditText1;

  @NonNull
  public final SizeNotifierRelativeLayout chatLayout;

  @NonNull
  public final ListView chatListView;

  @NonNull
  public final ImageView enterChat1;

  private ChatActivityMainBinding(@NonNull SizeNotifierRelativeLayout rootView,
      @NonNull LinearLayout bottomlayout, @NonNull CustomEditText chatEditText1,
      @NonNull SizeNotifierRelativeLayout chatLayout, @NonNull ListView chatListView,
      @NonNull ImageView enterChat1) {
    this.rootView = rootView;
    this.bottomlayout = bottomlayout;
    this.chatEditText1 = chatEditText1;
    this.chatLayout = chatLayout;
    this.chatListView = chatListView;
    this.enterChat1 = enterChat1;
  }

  @Override
  @NonNull
  public SizeNotifierRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller decides where the root goes, for example by
    // passing it to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root handed to bind is the inflated view; parent
    // must be non-null if attachToParent is true, because it is used right after.
    View root = inflater.inflate(R.layout.chat_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // findChildViewById searches only below the root, and it returns null when the root is not a
      // ViewGroup, so such a root fails at this first lookup.
      id = R.id.bottomlayout;
      LinearLayout bottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.chat_edit_text1;
      CustomEditText chatEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (chatEditText1 == null) {
        break missingId;
      }

      // chat_layout is the root itself rather than a child, so it is cast instead of searched for.
      // A root of another type throws ClassCastException here, before chat_list_view and
      // enter_chat1 are checked.
      SizeNotifierRelativeLayout chatLayout = (SizeNotifierRelativeLayout) rootView;

      id = R.id.chat_list_view;
      ListView chatListView = ViewBindings.findChildViewById(rootView, id);
      if (chatListView == null) {
        break missingId;
      }

      id = R.id.enter_chat1;
      ImageView enterChat1 = ViewBindings.findChildViewById(rootView, id);
      if (enterChat1 == null) {
        break missingId;
      }

      return new ChatActivityMainBinding((SizeNotifierRelativeLayout) rootView, bottomlayout,
          chatEditText1, chatLayout, chatListView, enterChat1);
    }
    // id still holds the failed lookup, for example R.id.enter_chat1 if only that view is absent,
    // and it is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
