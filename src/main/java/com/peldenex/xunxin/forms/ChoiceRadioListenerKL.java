/*
 * Handles the card yes/no group. Yes stores AppConfig.typeOne in property.size and shows cardView.
 * No hides cardView and, where the views exist, resets the card amount answers (size, width) and
 * the card loan answers (height, duration).
 */
package com.peldenex.xunxin.forms;

import android.view.View;
import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class ChoiceRadioListenerKL implements RadioGroup.OnCheckedChangeListener {
    ChoiceRadioListenerKL(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }
    final UserInfoPage owner;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == owner.yesCard.getId()) {
            owner.userInfo.property.size = AppConfig.typeOne;
            owner.cardView.setVisibility(View.VISIBLE);
        } else if (checkedId == owner.noCard.getId()) {

            // Each reset has its own view check, so a missing cardAmountValue skips only this
            // reset and not the loan reset below.
            if (owner.cardAmountValue != null) {
                owner.userInfo.property.width = AppConfig.emptyText;
                owner.userInfo.property.size = AppConfig.zeroText;
                owner.cardAmountValue.setText(owner.userInfo.property.width);
            }
            owner.cardView.setVisibility(View.GONE);

            // Does the same as the no branch of ChoiceRadioListenerM, so the nested card-loan
            // answer is dropped with its parent.
            if (owner.cardLoanValue != null) {
                owner.userInfo.property.height = AppConfig.zeroText;
                owner.userInfo.property.duration = AppConfig.emptyText;
                owner.cardLoanValue.setText(owner.userInfo.property.duration);
            }
        }
    }
}
