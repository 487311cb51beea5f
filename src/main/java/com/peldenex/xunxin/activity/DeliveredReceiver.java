/*
 * Marks a chat message as delivered when a broadcast carrying its msgid and sender arrives, then
 * refreshes the chat list of the owning NewXunXinChatIMActivity.
 */
package com.peldenex.xunxin.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;

class DeliveredReceiver extends BroadcastReceiver
{
    final NewXunXinChatIMActivity activity;

    DeliveredReceiver(NewXunXinChatIMActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        // Ends an ordered broadcast at this receiver, so receivers with lower priority never see
        // it.
        abortBroadcast();
        String msgid = intent.getStringExtra("msgid");
        String from = intent.getStringExtra("from");
        // The conversation is looked up by sender id. A missing conversation or message skips the
        // flag, but the list below is still refreshed.
        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
        if (conversation != null)
        {
            EMMessage msg = conversation.getMessage(msgid);
            if (msg != null)
            {
                msg.isDelivered = true;
            }
        }
        activity.messageAdapter.notifyDataSetChanged();
    }
}
