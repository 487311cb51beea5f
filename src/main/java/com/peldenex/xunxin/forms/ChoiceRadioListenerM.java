/*
 * Handles the card-loan yes/no group. Yes shows cardLoanValueLayout and sets property.height to
 * AppConfig.typeOne. No hides the layout, sets height to AppConfig.zeroText and clears duration in
 * both the model and cardLoanValue.
 */
package com.peldenex.xunxin.forms;

import android.view.View;
import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class ChoiceRadioListenerM implements RadioGroup.OnCheckedChangeListener {

    ChoiceRadioListenerM(UserInfoPage userInfoPage) {

        this.owner=userInfoPage;
    }

    final UserInfoPage owner;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == owner.yesCardLoan.getId()) {

            owner.cardLoanValueLayout.setVisibility(View.VISIBLE);
            owner.userInfo.property.height = AppConfig.typeOne;
        } else if (checkedId == owner.noCardLoan.getId()) {
            owner.cardLoanValueLayout.setVisibility(View.GONE);
            owner.userInfo.property.height = AppConfig.zeroText;
            owner.userInfo.property.duration = AppConfig.emptyText;
            // There is no null check here, so cardLoanValue must exist whenever noCardLoan can be
            // checked.
            owner.cardLoanValue.setText(owner.userInfo.property.duration);
        }
    }
}
