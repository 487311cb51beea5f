/*
 * Replaces whatever is in the chat input with the text_fahuo string, without sending it.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;

class FahuoClickListener implements View.OnClickListener
{
    final NewXunXinChatIMActivity activity;

    FahuoClickListener(NewXunXinChatIMActivity activity)
    {

        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.messageInput.setText(activity.getResources().getString((R.string.text_fahuo)));
    }
}
