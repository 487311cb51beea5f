/*
 * Replaces the chat quick text field's content with the text_color string resource on each click.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;

class ColorTextClickListener implements View.OnClickListener {
    final NewXunXinChatIMActivity activity;

    ColorTextClickListener(NewXunXinChatIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.quickText.setText(R.string.text_color);
    }
}
