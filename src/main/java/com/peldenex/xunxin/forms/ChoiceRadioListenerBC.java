/*
 * Handles the introducer yes/no group. Yes sets userInfo.hasIntroducer to AppConfig.typeOne and
 * shows introduceNameLayout. No stores AppConfig.zeroText, hides the layout and blanks the
 * introducer name.
 */
package com.peldenex.xunxin.forms;

import android.view.View;
import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class ChoiceRadioListenerBC implements RadioGroup.OnCheckedChangeListener {

    final UserInfoPage owner;
    ChoiceRadioListenerBC(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == owner.yesIntroduce.getId()) {

                owner.userInfo.hasIntroducer = AppConfig.typeOne;
            owner.introduceNameLayout.setVisibility(View.VISIBLE);

        } else if (checkedId == owner.noIntroduce.getId()) {

            owner.userInfo.hasIntroducer = AppConfig.zeroText;
            owner.introduceNameLayout.setVisibility(View.GONE);

            //现将界面置空
            owner.userInfo.introducer = AppConfig.emptyText;
            // Pushing the blanked value into the view stops the hidden field from keeping old text
            // that a later yes would reveal.
            owner.introduceNameValue.setText(owner.userInfo.introducer);
        }
    }

}
