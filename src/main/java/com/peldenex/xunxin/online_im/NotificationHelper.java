/*
 * Keeps one shared instance, bound to the first activity passed to getInstance, which registers
 * three receivers at priority 4: new messages, read acks and delivery acks. A new message whose
 * conversation id (the sender, or the group for group chats) equals the customer-service id saved
 * by ImLoginManager goes to the MessageListener. Any other message shows a notification, but only
 * while the app is in the foreground. registerReceivers must run before showNotification because
 * it sets notificationManager. unregisterReceivers drops the receivers and the shared instance, so
 * the next getInstance binds a new activity.
 */
package com.peldenex.xunxin.online_im;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.helpdeskdemo.utils.CommonUtils;
import com.easemob.util.EasyUtils;
import com.peldenex.xunxin.R;

/**
 * Notification相关helper
 *
 */
public class NotificationHelper {
    /**
     * Every message uses this one id, so each notify replaces the previous notification.
     */
    private static final int NOTIFICATION_ID = 11;
    private static NotificationHelper instance = null;
    protected NotificationManager notificationManager;
    private MessageListener messageListener = null;
    private Activity activity;
    // broadcast receivers
    private NewMessageReceiver newMessageReceiver;
    /**
     * The two ack receivers are built along with the helper, whereas registerReceivers creates a
     * fresh newMessageReceiver on each call.
     */
    private BroadcastReceiver ackReceiver = new AckMessageReceiver(this);
    private BroadcastReceiver deliveryAckReceiver = new DeliveryAckReceiver(this);


    public static NotificationHelper getInstance(Activity activity) {
        // The activity argument is used only when the instance is first created; later calls
        // return the existing one unchanged.
        if (instance == null) {
            instance = new NotificationHelper();
            instance.setActivity(activity);
        }
        return instance;
    }
    private void setActivity(Activity activity) {
        this.activity = activity;
    }
    public void setMessageListener(MessageListener l) {
        this.messageListener = l;
    }

    /**
     * 以广播方式接收消息
     */
    public void registerReceivers() {
        // Without an activity nothing is registered, and notificationManager stays null.
        if (activity != null) {
            // 注册新消息广播接收者
            newMessageReceiver = new NewMessageReceiver();
            IntentFilter intentFilter = new IntentFilter(EMChatManager.getInstance().getNewMessageBroadcastAction());
            // Priority decides the order among receivers of an ordered broadcast; each receiver
            // here calls abortBroadcast, so lower-priority receivers miss it.
            intentFilter.setPriority(4);
            activity.registerReceiver(newMessageReceiver, intentFilter);

            // 注册消息回执广播接收者
            IntentFilter ackMessageIntentFilter = new IntentFilter(
                    EMChatManager.getInstance().getAckMessageBroadcastAction());
            ackMessageIntentFilter.setPriority(4);
            activity.registerReceiver(ackReceiver, ackMessageIntentFilter);

            // 注册送达回执广播接收者
            IntentFilter deliveryAckMessageIntentFilter = new IntentFilter(
                    EMChatManager.getInstance().getDeliveryAckMessageBroadcastAction());
            deliveryAckMessageIntentFilter.setPriority(4);
            activity.registerReceiver(deliveryAckReceiver, deliveryAckMessageIntentFilter);

            // This is the only place notificationManager is set, and showNotification depends on
            // it.
            notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        }

    }

    public void unregisterReceivers(){
        if (activity != null) {
            // Android throws when unregistering a receiver that is not registered, for example
            // when registerReceivers never ran, so each attempt is wrapped and the error ignored.
            try {
                activity.unregisterReceiver(newMessageReceiver);
                newMessageReceiver = null;
            } catch (Exception e) {
            }

            // Both ack receivers and the instance reset share one try, so if the first unregister
            // throws, the rest are skipped and the shared instance is kept.
            try {
                activity.unregisterReceiver(ackReceiver);
                ackReceiver = null;
                activity.unregisterReceiver(deliveryAckReceiver);
                deliveryAckReceiver = null;

                // Clearing the instance makes the next getInstance create a fresh helper for
                // whatever activity it is given.
                instance = null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * 显示通知栏提示
     */

    protected void showNotification(EMMessage message) {
        if (activity != null) {
            // Nothing is shown while the app is in the background.
            if (EasyUtils.isAppRunningForeground(activity)) {


                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(activity)
                        .setSmallIcon(R.drawable.xunxin_icon_little)
                        .setWhen(System.currentTimeMillis())
                        .setAutoCancel(true);

               String ticker = CommonUtils.getMessageDigest(message, activity);
               String ticker2;

                switch (message.getType()) {
                    case TXT:
                        // Bracketed tokens of 2–3 characters become the attach_smile string in
                        // brackets; for example, "ok[ab]" becomes "ok[" followed by that string
                        // and "]".
                        ticker2 = ticker.replaceAll("\\[.{2,3}\\]", "[" + activity.getResources().getString(R.string.attach_smile) + "]");
                        break;
                    default:
                        ticker2 = ticker;
                        break;

                }

                // The ticker is the sender followed by the digest, for example "u1: hello".
                mBuilder.setTicker(message.getFrom() + ": " + ticker2);


                // getNotification is the older name for build on NotificationCompat.Builder.
                Notification notification = mBuilder.getNotification();

                // The notification is cancelled right after it is posted, so it does not remain in
                // the notification list.
                notificationManager.notify(NOTIFICATION_ID, notification);
                notificationManager.cancel(NOTIFICATION_ID);
            }
        }
    }

    /**
     * 自定义消息监听器
     */
    public interface MessageListener {
        /**
         * 普通消息
         */
        void onMessage(Object message);
    }

    private class NewMessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            abortBroadcast();
            // 消息id
            String msgId = intent.getStringExtra("msgid");
            // 消息发送者
            String from = intent.getStringExtra("from");
            EMMessage message = EMChatManager.getInstance().getMessage(msgId);
            // Group messages are keyed by the group id from getTo; all others are keyed by the
            // sender.
            String messageTo = message.getChatType() == EMMessage.ChatType.GroupChat ? message.getTo(): from;
           SharedPreferences preferences = activity.getSharedPreferences("customernumber",
                    Context.MODE_PRIVATE);

            // The id compared here is written by ImLoginManager.saveCustomerConfig; "agentdemo" is
            // used when none has been saved.
            if (messageTo.equals(preferences.getString("customerkey", "agentdemo"))) {
                    // 客服的消息交给监听器处理
                    if (messageListener != null) {
                        messageListener.onMessage(message);
                    }
            } else {
                    // 其他消息以通知栏提示
                    showNotification(message);

            }
        }


    }

}
