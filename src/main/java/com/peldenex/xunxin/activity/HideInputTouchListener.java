/*
 * Collapses the chat input area on any touch: it hides the keyboard and the expression, more-menu
 * and record panels, shows the emoji button and hides the keyboard button.
 */
package com.peldenex.xunxin.activity;

import android.view.MotionEvent;
import android.view.View;

class HideInputTouchListener implements android.view.View.OnTouchListener
{
    final NewXunXinChatIMActivity activity;

    HideInputTouchListener(NewXunXinChatIMActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        activity.hideSoftKeyboard();
        activity.expressionPanel.setVisibility(View.GONE);
        activity.emojiButton.setVisibility(View.VISIBLE);
        activity.keyboardButton.setVisibility(View.INVISIBLE);
        activity.moreMenuPanel.setVisibility(View.GONE);
        activity.recordPanel.setVisibility(View.GONE);
        // Returning false leaves the event unconsumed, so the touched view still receives it.
        return false;
    }
}
