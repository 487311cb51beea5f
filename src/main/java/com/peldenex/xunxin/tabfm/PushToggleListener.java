package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.common.AppConfig;

/**
 * Flips the fragment's push flag, the app-wide notification switch with it, and mirrors the new
 * value in the checkbox.
 */
class PushToggleListener implements View.OnClickListener {
    private final SetupFragment fragment;

    PushToggleListener(SetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.pushEnabled = !fragment.pushEnabled;
        AppConfig.isNotificationEnabled = fragment.pushEnabled;
        fragment.pushCheckBox.setChecked(fragment.pushEnabled);
    }
}
