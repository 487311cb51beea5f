/*
 * Maps the social-security yes/no group onto userInfo.inShenzhen: yes stores AppConfig.typeOne and
 * no stores AppConfig.zeroText. Any other id, such as -1 when the group is cleared, leaves the
 * field unchanged.
 */
package com.peldenex.xunxin.forms;

import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class ChoiceRadioListenerD implements RadioGroup.OnCheckedChangeListener {

    ChoiceRadioListenerD(UserInfoPage userInfoPage) {

        this.owner=userInfoPage;
    }

    final UserInfoPage owner;
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == owner.yesSocialSecurity.getId()) {


                owner.userInfo.inShenzhen = AppConfig.typeOne;

        } else if (checkedId == owner.noSocialSecurity.getId()) {

            owner.userInfo.inShenzhen = AppConfig.zeroText;
        }
    }
}
