/*
 * Submits on click, but only when owner.validateForm() returns true; a false result stops before
 * submitUserInfo runs.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

class ConfirmClickListener2 implements View.OnClickListener {
    final UserInfoPage owner;
    ConfirmClickListener2(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }

    @Override
    public void onClick(View v) {
        if(owner.validateForm()){
            owner.submitUserInfo();
        }
    }
}
