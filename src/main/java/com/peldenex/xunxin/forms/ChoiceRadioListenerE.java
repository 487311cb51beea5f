/*
 * Maps the credit-record yes/no group onto userInfo.within2YearsCreditRecord, with
 * AppConfig.typeOne for yes and AppConfig.zeroText for no. It shows or hides no view, and it
 * ignores ids other than the two buttons.
 */
package com.peldenex.xunxin.forms;

import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class ChoiceRadioListenerE implements RadioGroup.OnCheckedChangeListener {

    ChoiceRadioListenerE(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }
    final UserInfoPage owner;
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == owner.yesCredit.getId()) {

                        owner.userInfo.within2YearsCreditRecord = AppConfig.typeOne;

                } else if (checkedId == owner.noCredit.getId()) {

                    owner.userInfo.within2YearsCreditRecord = AppConfig.zeroText;
                }
    }
}
