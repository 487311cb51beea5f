/*
 * Handles the business-member yes/no group. Yes shows businessMemberNameLayout and sets
 * inBusinessCircles to AppConfig.typeOne. No stores AppConfig.zeroText, hides the layout and
 * clears businessCircles in both the model and the view.
 */
package com.peldenex.xunxin.forms;

import android.view.View;
import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class ChoiceRadioListenerFG implements RadioGroup.OnCheckedChangeListener {

    ChoiceRadioListenerFG(UserInfoPage userInfoPage) {

        this.owner=userInfoPage;
    }
    final UserInfoPage owner;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == owner.yesBusinessMember.getId()) {

            owner.businessMemberNameLayout.setVisibility(View.VISIBLE);
            //工商联会员
            owner.userInfo.inBusinessCircles = AppConfig.typeOne;
        } else if (checkedId == owner.noBusinessMember.getId()) {

            //非工商联会员
            owner.userInfo.inBusinessCircles =AppConfig.zeroText;
            owner.businessMemberNameLayout.setVisibility(View.GONE);

            //现将界面置空
            owner.userInfo.businessCircles = AppConfig.emptyText;
            // Updating the view keeps the hidden name box in step with the model, so choosing yes
            // again does not bring back the discarded name.
            owner.businessMemberNameValue.setText(owner.userInfo.businessCircles);
        }
    }
}
