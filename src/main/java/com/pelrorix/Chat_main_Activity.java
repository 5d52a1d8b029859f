/*
 * Runs a chat screen whose message list is fed from three places: rows stored in a local database
 * table, a repeating poll of a remote service, and text the user types. At creation, stored rows
 * for the current mobile number are loaded into chatMessages, that list is handed to the adapter,
 * and a Runnable is started on a main-thread Handler; each run starts a fetch and then schedules
 * the next run. Sending appends the text locally, stores it and starts a remote request whose
 * callback appends the reply. Load, poll, send and clear all change the same chatMessages list and
 * then call notifyDataSetChanged. The lifecycle methods remove the pending poll when the screen
 * leaves the foreground and post it again on resume.
 */
package com.pelrorix;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.AsyncLib.AsynctaskChat;
import com.norvalia.AsyncLib.AsynctaskOldChat;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnChatGeSe;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.TrnChatCallback;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.model.ChatMessage;
import com.norvalia.model.Status;
import com.norvalia.model.UserType;
import com.crashlytics.android.Crashlytics;
import com.pelrorix.CrashingReport.ExceptionHandler;
import com.pelrorix.adapter.ChatListAdapter;
import com.pelrorix.widget.SizeNotifierRelativeLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;

public class Chat_main_Activity extends AppCompatActivity implements SizeNotifierRelativeLayout.SizeNotifierRelativeLayoutDelegate {

    BaseActivity baseActivity;
    /**
     * Shared by load, poll, send and clear; the adapter is built with this list, and each change
     * below is followed by notifyDataSetChanged so the ListView redraws.
     */
    private ArrayList<ChatMessage> chatMessages;
    private ListView chatListView;
    private ImageView enterChatView1;
    private EditText chatEditText1;
    private ChatListAdapter listAdapter;
    DatabaseHelper ChatDb;
    Timer timer;
    TimerTask doAsynchronousTask;
    ScheduledExecutorService service;
    /**
     * Parsed once, when the activity object is built, and used as the postDelayed delay in
     * milliseconds, so a value of 5000 polls every five seconds; text that is not a number throws
     * NumberFormatException at construction.
     */
    long intervalRequired =  Long.parseLong(ResponseString.getchatTimeInterval());
    /**
     * Built with no Looper argument while the activity is constructed on the main thread, so
     * timedTask and the lifecycle calls that remove it all run on that one thread.
     */
    Handler handler = new Handler();



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity_main);

        // The check installs the crash handler once, instead of wrapping a new one each time the
        // activity is recreated.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
        }
        ChatDb = new DatabaseHelper(this);

        baseActivity = new BaseActivity();
        // Stores the height in a static field before the layout is measured, so code that reads it
        // sees the real value rather than a default.
        AndroidUtilities.statusBarHeight = getStatusBarHeight();
        this.chatMessages = new ArrayList<>();
        this.chatListView = (ListView) findViewById(R.id.chat_list_view);
        this.chatEditText1 = (EditText) findViewById(R.id.chat_edit_text1);
        this.enterChatView1 = (ImageView) findViewById(R.id.enter_chat1);
        // Runs before the adapter is attached, so the first draw already shows the stored history.
        oldMessageLoad();
        this.listAdapter = new ChatListAdapter(chatMessages, this);
        this.chatListView.setAdapter(this.listAdapter);

        this.chatEditText1.setOnKeyListener(keyListener);
        this.enterChatView1.setOnClickListener(clickListener);
        this.chatEditText1.addTextChangedListener(watcher1);

        ((SizeNotifierRelativeLayout) findViewById(R.id.chat_layout)).delegate = this;

        // This first post is removed and posted again by onResume, which follows onCreate, so only
        // one poll is queued at a time.
        handler.post(timedTask);
    }

    // Polls for new chat messages and reschedules itself
    final Runnable timedTask = new Runnable() {
        // The next run is scheduled at the end whether or not the fetch threw, so polling
        // continues until removeCallbacks is called.
        @Override
        public void run() {
            try {
                // The three strings are passed to the task along with a callback that turns each
                // returned row into a ChatMessage.
                AsynctaskOldChat atc = new AsynctaskOldChat(Chat_main_Activity.this, new TrnChatCallback() {
                    @Override
                    public void run(final ArrayList<TrnChatGeSe> result) {
                        try {
                            runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                for (int i = 0; i < result.size(); i++) {
                                    TrnChatGeSe msg = result.get(i);
                                    ChatMessage chatMessage = new ChatMessage();
                                    chatMessage.setMessageText(msg.getMsg());
                                    // Polled messages are tagged SELF, while text typed on this
                                    // screen is tagged OTHER, so this field tells the two sides of
                                    // the chat apart.
                                    chatMessage.setUserType(UserType.SELF);

                                    // The message date string is parsed by
                                    // BasePage.convertDateTime, and getTime turns the Date into
                                    // epoch milliseconds for sorting and display.
                                    Date dt = BasePage.convertDateTime(msg.getMsgDate());
                                    long epocTime = dt.getTime();
                                    chatMessage.setMessageTime(epocTime);
                                    chatMessages.add(chatMessage);
                                    if (listAdapter != null) {
                                    listAdapter.notifyDataSetChanged(); }
                                }
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        listAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                           });
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Crashlytics.logException(ex);
                        }
                    }
                }, "MSGID", "MSGTEXT", "MSGDATE");
                // The fetch is started by calling onPreExecute with the operation name
                // GetWhatsAppMessages.
                atc.onPreExecute("GetWhatsAppMessages");
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }

            handler.postDelayed(Chat_main_Activity.this.timedTask, intervalRequired);
        }
    };

    private void sendMessage(String str, UserType userType) {
        // Whitespace-only input is dropped: "   " trims to length 0, so nothing is shown, stored
        // or sent.
        if (str.trim().length() != 0) {
            ChatMessage chatMessage = new ChatMessage();
            chatMessage.setMessageStatus(Status.SENT);
            chatMessage.setMessageText(str);
            chatMessage.setUserType(userType);
            chatMessage.setMessageTime(new Date().getTime());
            chatMessages.add(chatMessage);
            listAdapter.notifyDataSetChanged();

            // The row is stored with type OTHER whatever userType is passed, with the current
            // mobile number and a BasePage.getDateTime string; oldMessageLoad reads these same
            // columns back.
            ChatDb.saveChat(DatabaseHelper.sqtable_OldChat, ResponseString.getMobno(), UserType.OTHER.toString(), str, BasePage.getDateTime());

            try {
                // The local copy is already shown and stored before this call, so it stays even if
                // the request throws.
                ChatWebServiceCall(str);
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
                Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
            }
        }
    }

    private final View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View View1, int keyCode, KeyEvent event) {

            // Only the key-down Enter event is handled; returning true consumes it, and every
            // other key returns false so the EditText handles it as usual.
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {

                EditText editText = (EditText) View1;
                if (View1 == chatEditText1) {
                    sendMessage(editText.getText().toString(), UserType.OTHER);
                }

                // The field is cleared after the send attempt, including when the text was blank.
                chatEditText1.setText("");
                return true;
            }
            return false;
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            if (view == enterChatView1) {
                sendMessage(chatEditText1.getText().toString(), UserType.OTHER);
            }

            // Cleared after every click on the icon, even when sendMessage ignored blank text.
            chatEditText1.setText("");
        }
    };

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when no such system dimension exists, in which case the method
        // returns 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before posting keeps at most one timedTask queued, no matter how many times the
        // activity resumes.
        handler.removeCallbacks(timedTask);
        handler.post(timedTask);
    }



    @Override
    protected void onPause() {

        super.onPause();
        BasePage.closeProgressDialog();
        // Because timedTask only reposts itself at the end of a run on this same thread, removing
        // it here stops the poll loop until the next onResume.
        if (handler != null) {
            //Remove all handler callbacks
            handler.removeCallbacks(timedTask);
        }
    }

    @Override
    protected void onStop() {

        super.onStop();
        if (handler != null) {
            //Remove all handler callbacks
            handler.removeCallbacks(timedTask);
        }
    }

    @Override
    public void onDestroy() {
       super.onDestroy();
        if (handler != null) {
            //Remove all handler callbacks
            handler.removeCallbacks(timedTask);
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
        Intent i = new Intent(this, HomePage.class);
        // CLEAR_TOP brings an existing HomePage in the back stack forward and finishes the
        // activities above it, instead of stacking a new copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);
    }

    //Loading of Old Chat Message
     public void oldMessageLoad(){
         // Reads every row of the stored chat table and keeps only those for the current mobile
         // number.
         Cursor cursor = ChatDb.getRecordList(DatabaseHelper.sqtable_OldChat);
         if(cursor!=null){
             try {

                 if (cursor!=null && cursor.getCount() > 0) {

                     cursor.moveToFirst();
                     do {
                         ChatMessage chatMessage;
                         String d_no = cursor.getString(cursor.getColumnIndex("MobileNumber"));
                         String msg_type = cursor.getString(cursor.getColumnIndex("UserType"));
                         String msg = cursor.getString(cursor.getColumnIndex("Message"));
                         String msg_time = cursor.getString(cursor.getColumnIndex("MsgTime"));
                         // The table can hold rows for other mobile numbers, and those rows are
                         // skipped here.
                         if (d_no.equals(ResponseString.getMobno())) {
                             chatMessage = new ChatMessage();
                             chatMessage.setMessageStatus(Status.DELIVERED);
                             chatMessage.setMessageText(msg);
                             // valueOf needs the stored text to match an enum constant name
                             // exactly, such as the OTHER written by sendMessage.
                             chatMessage.setUserType(UserType.valueOf(msg_type));
                             Date dt = BasePage.convertDateTime(msg_time);
                             long epocTime = dt.getTime();
                             chatMessage.setMessageTime(epocTime);
                             chatMessages.add(chatMessage);
                         }

                     } while (cursor.moveToNext());
                 }
             } catch (NumberFormatException e) {
                 System.out.println("NumberFormatException: " + e.getMessage());
             } finally {
                 // The cursor is closed on both the normal path and the NumberFormatException
                 // path.
                 cursor.close();
             }
         }
     }


    private final TextWatcher watcher1 = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Returns early on empty text; afterTextChanged runs after this and sets the final
            // icon in both cases.
            if (chatEditText1.getText().toString().equals("")) {
                return;
            }
            enterChatView1.setImageResource(com.example.commonutils.R.drawable.ic_chat_send);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text shows the plain send icon and any text shows the active one, so the icon
            // follows the field after each edit.
            if (s.length() == 0) {
                enterChatView1.setImageResource(com.example.commonutils.R.drawable.ic_chat_send);
            } else {
                enterChatView1.setImageResource(com.example.commonutils.R.drawable.ic_chat_send_active);
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.example.commonutils.R.menu.menu_clearchat, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        super.onOptionsItemSelected(item);

        if (item.getItemId() == com.example.commonutils.R.id.action_clearchat) {

            // The chat is cleared only after the user confirms; the negative button has no
            // listener and just closes the dialog.
            new AlertDialog.Builder(this,com.example.commonutils.R.style.MyAlertDialogTheme)
                    .setTitle(com.example.commonutils.R.string.app_name)
                    .setMessage("Do you want to clear chat?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface arg0, int arg1) {
                            overridePendingTransition(com.example.commonutils.R.anim.pull_in_left, com.example.commonutils.R.anim.push_out_right);

                            //clearChat from DB
                            clearChat();

                            return;
                        }
                    }).create().show();

        }else if(item.getItemId() == com.example.commonutils.R.id.action_signout){
            // Sign-out is not done here; a local broadcast with action drawer_menu carries the
            // logout label to any receiver registered for that action.
            Intent intent = new Intent("drawer_menu");
            intent.putExtra("menu_name",this.getResources().getString(com.example.commonutils.R.string.btn_logout));
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        else if(item.getItemId() == com.example.commonutils.R.id.action_signout){

            ChatWebServiceCall("formats");
        }
        // Every item reports that it was handled.
        return true;
    }


    /**
     * Clears the list in memory and the stored table together, so the next oldMessageLoad finds
     * nothing to restore.
     */
    protected void clearChat(){
        chatMessages.clear();
        listAdapter.notifyDataSetChanged();
        ChatDb.deleteData(DatabaseHelper.sqtable_OldChat);
    }

    protected void ChatWebServiceCall(String query) {

        // Without a connection, a toast is shown and no request is made; the message has already
        // been stored by sendMessage.
        if (BaseActivity.isInternetConnected(this)) {
            AsynctaskChat chat = new AsynctaskChat(this, new callback() {
                @Override
                public void run(String result) {
                    // The reply shown is read from ResponseString.getStmsg(), not from the result
                    // argument, and is tagged SELF with the current time.
                    ChatMessage chatMessage = new ChatMessage();
                    chatMessage.setMessageText(ResponseString.getStmsg());
                    chatMessage.setUserType(UserType.SELF);
                    chatMessage.setMessageTime(new Date().getTime());
                    chatMessages.add(chatMessage);
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged(); }
                    runOnUiThread(new Runnable() {
                        public void run() {
                            listAdapter.notifyDataSetChanged();
                        }});
                }
            }, query);
            // The request is started by calling onPreExecute with the operation name
            // WhatsAppRequest.
            chat.onPreExecute("WhatsAppRequest");

        } else {
            BasePage.toastValidationMessage(this, this.getResources().getString(com.example.commonutils.R.string.checkinternet), com.example.commonutils.R.drawable.error);
        }
    }

    /**
     * Required by the size-notifier delegate interface; layout size changes have no effect on this
     * screen.
     */
    @Override
    public void onSizeChanged(int height) {
    }
}
