package com.peldenex.xunxin.servicefloating;

import android.content.Intent;
import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewXunXinChatIMActivity;

/**
 * Opens the customer-service chat from the floating button.
 */
class FloatingClickListener implements View.OnClickListener {
    private final ServiceFloating service;

    FloatingClickListener(ServiceFloating service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(service, NewXunXinChatIMActivity.class);
        intent.putExtra("titleName", service.getString(R.string.onlineIM));
        // A service is not an activity, so starting one from it needs FLAG_ACTIVITY_NEW_TASK;
        // without the flag, startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }
}
