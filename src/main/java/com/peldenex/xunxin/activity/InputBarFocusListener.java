/*
 * Swaps the chat input bar between its active and normal backgrounds as it gains and loses focus;
 * the active background matches the one set when the bar is clicked.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;

class InputBarFocusListener implements View.OnFocusChangeListener {
    final NewXunXinChatIMActivity activity;

    InputBarFocusListener(NewXunXinChatIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus)
            this.activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
        else
            this.activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_normal);
    }
}
