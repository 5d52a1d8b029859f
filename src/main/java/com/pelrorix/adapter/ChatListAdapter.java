/*
 * Each message becomes one of two row layouts, chosen by getItemViewType. Declaring two view types
 * means a recycled row always returns to a binding of its own kind. getView formats the time, then
 * reuses convertView through bind or inflates a new row. It sets every text field on each call, so
 * a recycled row never keeps an older message's text.
 */
package com.pelrorix.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvalia.model.ChatMessage;
import com.norvalia.model.UserType;
import com.pelrorix.databinding.ChatUser1ItemBinding;
import com.pelrorix.databinding.ChatUser2ItemBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Chat messages for the support chat list. Replies (SELF) use chat_user1_item under the app's
 * name; the member's own messages (OTHER) use chat_user2_item. Each shows its text and time.
 */
public class ChatListAdapter extends BaseAdapter {
    /**
     * Held by reference, so the caller's later changes show once notifyDataSetChanged is called.
     */
    private final ArrayList<ChatMessage> chatMessages;
    private final Context context;
    /**
     * Gives day/month/four-digit year and a 12-hour clock with an AM/PM marker. The English locale
     * keeps that marker in English in any device language, and the device's default time zone
     * applies.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);

    public ChatListAdapter(ArrayList<ChatMessage> chatMessages, Context context) {
        this.chatMessages = chatMessages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return chatMessages.size();
    }

    @Override
    public ChatMessage getItem(int position) {
        return chatMessages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any user type other than OTHER, even a null one, maps to 0, the reply layout. Both
        // values must stay below getViewTypeCount().
        return chatMessages.get(position).getUserType() == UserType.OTHER ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChatMessage message = chatMessages.get(position);
        // getMessageTime() is read as milliseconds since the epoch, which is what the Date
        // constructor takes.
        String time = timeFormat.format(new Date(message.getMessageTime()));
        LayoutInflater inflater = LayoutInflater.from(context);
        if (getItemViewType(position) == 0) {
            ChatUser1ItemBinding row = convertView == null
                    ? ChatUser1ItemBinding.inflate(inflater, parent, false) : ChatUser1ItemBinding.bind(convertView);
            row.chatCompanyReplyAuthor.setText(com.example.commonutils.R.string.app_name);
            row.messageText.setText(message.getMessageText());
            row.timeText.setText(time);
            return row.getRoot();
        }
        ChatUser2ItemBinding row = convertView == null
                ? ChatUser2ItemBinding.inflate(inflater, parent, false) : ChatUser2ItemBinding.bind(convertView);
        // The author line is hidden, so the member's own messages show only their text and time.
        row.chatCompanyReplyAuthor.setVisibility(View.GONE);
        row.messageText.setText(message.getMessageText());
        row.timeText.setText(time);
        return row.getRoot();
    }
}
