package com.peldenex.xunxin;

import android.view.View;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.online_im.NotificationHelper;

import de.greenrobot.event.EventBus;

/**
 * A new message from the customer-service account: shows the unread marker on the tab bar and
 * posts ImUnreadMessage for the home badge.
 */
class ImMessageCallback implements NotificationHelper.MessageListener {

    final XunXinMainActivity activity;
    final String customerKey;

    ImMessageCallback(final XunXinMainActivity instance, final String key) {
        activity = instance;
        customerKey = key;
    }

    @Override
    public void onMessage(Object message) {
        // This touches a view directly, so this callback must run on the main thread.
        activity.unReadMessageView.setVisibility(View.VISIBLE);
        // The message body is not read; every message posts the same event.
        EventBus.getDefault().post(AppConfig.AppEvent.ImUnreadMessage);
    }
}
