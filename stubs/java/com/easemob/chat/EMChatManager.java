// Stand-in for the Easemob chat SDK 2.x: an in-process chat service. It keeps accounts, the login, and each
// account's conversations by user name. Sending stores the message and sends the delivery and ack broadcasts;
// an incoming message (deliverIncomingMessage, standing for the service side, e.g. customer service) is stored
// unread and announced with the new-message broadcast, and, if no app receiver consumes it, with a notification
// worded by the OnMessageNotifyListener.
package com.easemob.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.easemob.EMCallBack;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class EMChatManager {
    public static final int ERROR_USER_EXISTS = 203;
    public static final int ERROR_INVALID_PASSWORD = 202;
    public static final int ERROR_USER_NOT_FOUND = 204;

    private static final String NEW_MESSAGE_ACTION = "easemob.newmsg";
    private static final String ACK_MESSAGE_ACTION = "easemob.ackmsg";
    private static final String DELIVERY_ACK_MESSAGE_ACTION = "easemob.deliverymsg";
    private static final String INCOMING_VOICE_CALL_ACTION = "easemob.incomingvoicecall";
    private static final int NOTIFICATION_ID = 341;

    private static final EMChatManager instance = new EMChatManager();

    /** The service side: password and conversations of every account. */
    private final Map<String, String> accounts = new HashMap<String, String>();
    private final Map<String, Hashtable<String, EMConversation>> store = new HashMap<String, Hashtable<String, EMConversation>>();
    /** The conversations of the logged-in user, as loaded in this process. */
    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    volatile String currentUser;
    private OnMessageNotifyListener notifyListener;
    private OnNotificationClickListener notificationClickListener;
    private BroadcastReceiver notifier;
    private Context notifierContext;

    public static EMChatManager getInstance() {
        return instance;
    }

    public void createAccountOnServer(String username, String password) throws EaseMobException {
        if (username == null || username.length() == 0 || password == null || password.length() == 0) {
            throw new EaseMobException(ERROR_USER_NOT_FOUND, "username or password is empty");
        }
        synchronized (accounts) {
            if (accounts.containsKey(username)) {
                throw new EaseMobException(ERROR_USER_EXISTS, "user already exists: " + username);
            }
            accounts.put(username, password);
            store.put(username, new Hashtable<String, EMConversation>());
        }
    }

    /**
     * The callback runs at once on the calling thread, unlike the SDK, where login runs in the
     * background and the callback comes from another thread.
     */
    public void login(String username, String password, EMCallBack callback) {
        String stored;
        synchronized (accounts) {
            stored = accounts.get(username);
        }
        if (stored == null) {
            callback.onError(ERROR_USER_NOT_FOUND, "user not found: " + username);
            return;
        }
        if (!stored.equals(password)) {
            callback.onError(ERROR_INVALID_PASSWORD, "invalid password");
            return;
        }
        if (!username.equals(currentUser)) {
            conversations.clear();
        }
        currentUser = username;
        callback.onSuccess();
    }

    public void logout(EMCallBack callback) {
        currentUser = null;
        conversations.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** Loads the logged-in user's conversations kept by the service. */
    public void loadAllConversations() {
        Hashtable<String, EMConversation> saved = currentUser == null ? null : savedConversations(currentUser);
        if (saved != null) {
            conversations.putAll(saved);
        }
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    /** The conversation with a user name; an empty one is made on first use. */
    public EMConversation getConversation(String username) {
        synchronized (conversations) {
            EMConversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new EMConversation(username);
                conversations.put(username, conversation);
                Hashtable<String, EMConversation> saved = currentUser == null ? null : savedConversations(currentUser);
                if (saved != null) {
                    saved.put(username, conversation);
                }
            }
            return conversation;
        }
    }

    public EMMessage getMessage(String msgId) {
        for (EMConversation conversation : conversations.values()) {
            EMMessage message = conversation.getMessage(msgId);
            if (message != null) {
                return message;
            }
        }
        return null;
    }

    public String getNewMessageBroadcastAction() {
        return NEW_MESSAGE_ACTION;
    }

    public String getAckMessageBroadcastAction() {
        return ACK_MESSAGE_ACTION;
    }

    public String getDeliveryAckMessageBroadcastAction() {
        return DELIVERY_ACK_MESSAGE_ACTION;
    }

    public String getIncomingVoiceCallBroadcastAction() {
        return INCOMING_VOICE_CALL_ACTION;
    }

    /** A chat screen came to the front: the service's new-message notification is taken away. */
    public void activityResumed() {
        Context context = EMChat.getInstance().appContext;
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }

    public void setMessageNotifyListener(OnMessageNotifyListener listener) {
        notifyListener = listener;
    }

    public void setNotificationClickListener(OnNotificationClickListener listener) {
        notificationClickListener = listener;
    }

    /**
     * Sends a message of the logged-in user: it is stored in the conversation with its receiver, the callback
     * hears of success, and the service's delivery and ack broadcasts follow (extras "msgid", "from" = the receiver).
     */
    public void sendMessage(EMMessage message, EMCallBack callback) {
        if (currentUser == null) {
            if (callback != null) {
                callback.onError(ERROR_USER_NOT_FOUND, "not logged in");
            }
            return;
        }
        message.setFrom(currentUser);
        getConversation(message.getTo()).addMessage(message);
        // Success is reported on the calling thread before this returns, while the SDK sends in
        // the background and reports from its own thread.
        if (callback != null) {
            callback.onSuccess();
        }
        sendOrdered(new Intent(DELIVERY_ACK_MESSAGE_ACTION).putExtra("msgid", message.getMsgId()).putExtra("from", message.getTo()));
        // The read ack follows at once here, while in the SDK it comes only after the receiver
        // reports the message as read.
        sendOrdered(new Intent(ACK_MESSAGE_ACTION).putExtra("msgid", message.getMsgId()).putExtra("from", message.getTo()));
    }

    /**
     * The service side: a text message from another user (e.g. customer service) reaches the logged-in user.
     * It is stored unread in the conversation with the sender and announced with the new-message broadcast
     * (extras "msgid", "from", "type").
     */
    public EMMessage deliverIncomingMessage(String from, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.setFrom(from);
        message.addBody(new TextMessageBody(text));
        getConversation(from).addMessage(message);
        sendOrdered(new Intent(NEW_MESSAGE_ACTION).putExtra("msgid", message.getMsgId()).putExtra("from", from)
                .putExtra("type", message.getType().ordinal()));
        return message;
    }

    private Hashtable<String, EMConversation> savedConversations(String username) {
        synchronized (accounts) {
            return store.get(username);
        }
    }

    private void sendOrdered(Intent intent) {
        Context context = EMChat.getInstance().appContext;
        if (context == null) {
            return;
        }
        intent.setPackage(context.getPackageName());
        if (notifierContext != context) {
            // Lowest priority: it only hears a new message that no receiver of the app has consumed.
            notifier = new Notifier();
            IntentFilter filter = new IntentFilter(NEW_MESSAGE_ACTION);
            filter.setPriority(-1000);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(notifier, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(notifier, filter);
            }
            notifierContext = context;
        }
        context.sendOrderedBroadcast(intent, null);
    }

    private class Notifier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            EMMessage message = getMessage(intent.getStringExtra("msgid"));
            if (message != null) {
                showNotification(context, message);
            }
        }
    }

    private void showNotification(Context context, EMMessage message) {
        int messages = 0;
        int users = 0;
        for (EMConversation conversation : conversations.values()) {
            int unread = conversation.getUnreadMsgCount();
            messages += unread;
            if (unread > 0) {
                users++;
            }
        }
        String ticker = notifyListener == null ? null : notifyListener.onNewMessageNotify(message);
        if (ticker == null) {
            ticker = message.getFrom() + ": " + message.getBody();
        }
        String text = notifyListener == null ? null : notifyListener.onLatestMessageNotify(message, users, messages);
        if (text == null) {
            text = messages + " new message(s) from " + users + " contact(s)";
        }
        String title = notifyListener == null ? null : notifyListener.onSetNotificationTitle(message);
        if (title == null) {
            title = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        }
        int icon = notifyListener == null ? 0 : notifyListener.onSetSmallIcon(message);
        if (icon == 0) {
            icon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat;
        }
        Intent open = notificationClickListener == null ? null : notificationClickListener.onNotificationClick(message);
        if (open == null) {
            open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("easemob", "chat", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "easemob");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon).setTicker(ticker).setContentTitle(title).setContentText(text)
                .setWhen(message.getMsgTime()).setAutoCancel(true);
        if (open != null) {
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
