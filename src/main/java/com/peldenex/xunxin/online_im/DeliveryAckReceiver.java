/*
 * Handles the chat SDK's delivery-acknowledgement broadcast. It finds the conversation named by
 * the "from" extra and marks the message named by the "msgid" extra as delivered.
 */
package com.peldenex.xunxin.online_im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.peldenex.xunxin.util.AppLog;

class DeliveryAckReceiver extends BroadcastReceiver {
    final NotificationHelper helper;

    DeliveryAckReceiver(NotificationHelper helper) {
        super();
        this.helper = helper;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // If the broadcast is sent as ordered, this stops it here, so receivers with a lower
        // priority than the 4 set in NotificationHelper never get it.
        abortBroadcast();

        String msgid = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        // If either the conversation or the message is not found, the delivery ack is dropped
        // without any error.
        if (conversation != null) {
            EMMessage msg = conversation.getMessage(msgid);
            if (msg != null) {
                msg.isDelivered = true;
            }
        }

        AppLog.logError("3NewMessageBroadcastReceiver====>>>>");
    }
}
