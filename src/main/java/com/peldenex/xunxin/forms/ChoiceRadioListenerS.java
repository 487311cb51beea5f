/*
 * Records the gender choice in userInfo.gender: male stores AppConfig.zeroText and female stores
 * AppConfig.typeOne. Any other checked id leaves gender as it was.
 */
package com.peldenex.xunxin.forms;

import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class ChoiceRadioListenerS implements RadioGroup.OnCheckedChangeListener {

    ChoiceRadioListenerS(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }

    final UserInfoPage owner;
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == owner.male.getId()) {

            owner.userInfo.gender = AppConfig.zeroText;

        } else if (checkedId == owner.female.getId()) {

            owner.userInfo.gender = AppConfig.typeOne;
        }
    }
}
