/*
 * Copies the watched field's text into owner.userInfo.businessCircles after each edit; the other
 * two callbacks are left empty.
 */
package com.peldenex.xunxin.forms;

import android.text.Editable;
import android.text.TextWatcher;

class AnswerTextWatcherBigG implements TextWatcher {

    AnswerTextWatcherBigG(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }
    final UserInfoPage owner;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // toString() stores the whole current text as a String, replacing the previous value.
        owner.userInfo.businessCircles = s.toString();
    }
}
