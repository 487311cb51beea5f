package com.peldenex.xunxin.online_im;

import android.content.Intent;

import com.easemob.chat.EMMessage;
import com.easemob.chat.OnNotificationClickListener;
import com.peldenex.xunxin.activity.NewXunXinChatIMActivity;

/**
 * A tap on the chat SDK's new-message notification opens the chat screen with the sender.
 */
class NotificationClickHandler implements OnNotificationClickListener {
    final DemoHelper helper;

    NotificationClickHandler(DemoHelper helper) {
        this.helper = helper;
    }

    @Override
    public Intent onNotificationClick(EMMessage message) {
        // Each tap builds a fresh intent from the helper's appContext. The sender's id, from
        // getFrom(), travels as the "userId" extra.
        return new Intent(helper.appContext, NewXunXinChatIMActivity.class).putExtra("userId", message.getFrom());
    }
}
