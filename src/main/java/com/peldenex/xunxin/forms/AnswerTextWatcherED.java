/*
 * Writes the watched field's text into owner.userInfo.property.cover after every edit.
 */
package com.peldenex.xunxin.forms;

import android.text.Editable;
import android.text.TextWatcher;

class AnswerTextWatcherED implements TextWatcher {
    AnswerTextWatcherED(UserInfoPage userInfoPage) {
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
        // ChoiceRadioListenerAB and ChoiceRadioListenerCD also reset cover when their no buttons
        // are chosen.
        owner.userInfo.property.cover = s.toString();
    }
}
