/*
 * Stores the watched field's text in owner.userInfo.realName after every edit.
 */
package com.peldenex.xunxin.forms;

import android.text.Editable;
import android.text.TextWatcher;

class AnswerTextWatcherP implements TextWatcher {

    AnswerTextWatcherP(UserInfoPage userInfoPage) {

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

        // Only afterTextChanged acts, so the model is updated once per completed change.
        owner.userInfo.realName = s.toString();
    }
}
