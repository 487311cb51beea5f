/*
 * Handles the mortgage yes/no group. Yes shows mortgageValueLayout and marks property.intro with
 * AppConfig.typeOne. No hides the layout and, when mortgageValue exists, resets intro and cover
 * and blanks that view.
 */
package com.peldenex.xunxin.forms;

import android.view.View;
import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class ChoiceRadioListenerCD implements RadioGroup.OnCheckedChangeListener {

    final  UserInfoPage owner;
    ChoiceRadioListenerCD(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == owner.yesMortgage.getId()) {

            owner.mortgageValueLayout.setVisibility(View.VISIBLE);
            owner.userInfo.property.intro = AppConfig.typeOne;
        } else if (checkedId == owner.noMortgage.getId()) {

            // Without mortgageValue, intro and cover keep their old values, because the reset
            // happens only inside this check.
            if (owner.mortgageValue != null) {

                //现将界面置空，以免混淆
                owner.userInfo.property.intro = AppConfig.zeroText;
                owner.userInfo.property.cover = AppConfig.emptyText;
                owner.mortgageValue.setText(owner.userInfo.property.cover);
            }

            owner.mortgageValueLayout.setVisibility(View.GONE);
        }
    }
}
