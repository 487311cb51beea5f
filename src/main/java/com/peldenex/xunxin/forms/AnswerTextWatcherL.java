/*
 * Writes the watched field's text into owner.userInfo.property.width whenever it changes.
 */
package com.peldenex.xunxin.forms;

import android.text.Editable;
import android.text.TextWatcher;

class AnswerTextWatcherL implements TextWatcher {

    AnswerTextWatcherL(UserInfoPage userInfoPage) {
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

        // ChoiceRadioListenerKL resets width when the card answer becomes no.
        owner.userInfo.property.width = s.toString();
    }
}
