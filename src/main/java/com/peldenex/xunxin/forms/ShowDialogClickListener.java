/*
 * On any click, moves the page to step 1 through owner.setStep(1), whichever view was tapped.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
    ShowDialogClickListener(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }
    final UserInfoPage owner;


    @Override
    public void onClick(View v) {

        owner.setStep(1);
    }
}
