package com.peldenex.xunxin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A new message from the open conversation is shown at once and counted as read; other messages
 * go on to the app's notification receiver.
 */
class ChatMessageReceiver extends BroadcastReceiver {
    final NewXunXinChatIMActivity activity;

    ChatMessageReceiver(NewXunXinChatIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.toChatUsername.equals(intent.getStringExtra("from"))) {
            // This has an effect only on an ordered broadcast; it keeps lower-priority receivers
            // from handling the message too.
            abortBroadcast();
            activity.markRead();
        }
    }
}
