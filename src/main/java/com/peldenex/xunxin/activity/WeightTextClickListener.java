/*
 * Replaces the chat quick text field's content with the text_weight string resource on each click.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;

class WeightTextClickListener implements View.OnClickListener {
    final NewXunXinChatIMActivity activity;

    WeightTextClickListener(NewXunXinChatIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.quickText.setText(R.string.text_weight);
    }
}
