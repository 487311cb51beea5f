/*
 * Switches the chat input area to text mode. It marks the input bar active and shows the text
 * input, while hiding the emoji and tools panels and their layouts.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;

class InputBarActivateClickListener implements View.OnClickListener {
    final NewXunXinChatIMActivity activity;

    InputBarActivateClickListener(NewXunXinChatIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.inputBar.setBackgroundResource(R.drawable.input_bar_bg_active);
        this.activity.emojiPanel.setVisibility(View.GONE);
        this.activity.toolsPanel.setVisibility(View.GONE);
        this.activity.textInputLayout.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, keeps the voice layout's space in the layout, while the emoji and
        // tools views give theirs up.
        this.activity.voiceInputLayout.setVisibility(View.INVISIBLE);
        this.activity.emojiLayout.setVisibility(View.GONE);
        this.activity.toolsLayout.setVisibility(View.GONE);
    }
}
