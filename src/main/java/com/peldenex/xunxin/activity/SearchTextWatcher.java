/*
 * Toggles the chat screen between the more button and the send button on every text change: any
 * content shows send, and an empty field shows more.
 */
package com.peldenex.xunxin.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 根据输入框是否有内容切换显示的控件
 */
class SearchTextWatcher implements TextWatcher {
    final NewXunXinChatIMActivity activity;

    SearchTextWatcher(NewXunXinChatIMActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // TextUtils.isEmpty counts both null and zero length as empty, so clearing the field
        // brings the more button back.
        if (!TextUtils.isEmpty(s)) {
            this.activity.moreButton.setVisibility(View.GONE);
            this.activity.sendButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.moreButton.setVisibility(View.VISIBLE);
            this.activity.sendButton.setVisibility(View.GONE);
        }
    }

    /**
     * Only onTextChanged is needed; the other two TextWatcher callbacks do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


}
