/*
 * Copies the watched field's full text into owner.userInfo.property.duration after each change.
 */
package com.peldenex.xunxin.forms;

import android.text.Editable;
import android.text.TextWatcher;

class AnswerTextWatcherN implements TextWatcher {

    AnswerTextWatcherN(UserInfoPage userInfoPage) {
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

        // Both ChoiceRadioListenerKL and ChoiceRadioListenerM also clear duration on their no
        // branches.
        owner.userInfo.property.duration = s.toString();
    }

}
