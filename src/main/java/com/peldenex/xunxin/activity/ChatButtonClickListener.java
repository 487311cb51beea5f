package com.peldenex.xunxin.activity;

import android.view.View;

/**
 * Buttons of the chat input bar: send, emoji (open the emoji grid), keyboard (close it) and more
 * (open the quick questions).
 */
class ChatButtonClickListener implements View.OnClickListener {
    final NewXunXinChatIMActivity activity;

    ChatButtonClickListener(NewXunXinChatIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity, so one listener serves all four buttons; other views do
        // nothing.
        if (v == activity.sendButton) {
            activity.sendText();
        } else if (v == activity.emojiButton) {
            activity.showPanel(true);
        } else if (v == activity.moreButton) {
            activity.showPanel(false);
        } else if (v == activity.keyboardButton) {
            // Closes the whole panel and puts the emoji button back; the soft keyboard is not
            // reopened here.
            activity.expressionPanel.setVisibility(View.GONE);
            activity.emojiButton.setVisibility(View.VISIBLE);
            activity.keyboardButton.setVisibility(View.INVISIBLE);
        }
    }
}
