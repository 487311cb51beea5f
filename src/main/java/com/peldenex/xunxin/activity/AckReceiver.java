/*
 * Marks a chat message as acknowledged when a broadcast naming it arrives, then redraws the chat
 * list of the owning NewXunXinChatIMActivity through its messageAdapter.
 */
package com.peldenex.xunxin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class AckReceiver extends BroadcastReceiver
{
    final NewXunXinChatIMActivity activity;

    AckReceiver(NewXunXinChatIMActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Stops an ordered broadcast at this receiver, so lower-priority receivers don't also get
        // it.
        abortBroadcast();
        String msgid = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        // 根据msgid去更新ui
        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        if (conversation != null)
        {
            EMMessage msg = conversation.getMessage(msgid);
            if (msg != null)
            {
                msg.isAcked = true;
            }

        }
        // Runs even when the conversation or message is missing, so every broadcast redraws the
        // list.
        activity.messageAdapter.notifyDataSetChanged();
    }
}
