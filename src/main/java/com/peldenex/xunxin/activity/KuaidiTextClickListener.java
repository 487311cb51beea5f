/*
 * Replaces the chat quick text field's content with the text_kuaidi string resource on each click.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;

class KuaidiTextClickListener implements View.OnClickListener {
    final NewXunXinChatIMActivity activity;

    KuaidiTextClickListener(NewXunXinChatIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.quickText.setText(R.string.text_kuaidi);
    }
}
