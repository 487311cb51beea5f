package com.peldenex.xunxin.forms;

import android.view.View;
import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

/**
 * Handles the card yes/no choice and, on no, also resets the dependent card loan answer.
 */
class ChoiceRadioListenerKL implements RadioGroup.OnCheckedChangeListener {
    ChoiceRadioListenerKL(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }
    final UserInfoPage owner;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Yes only shows the card section; amount and loan values already entered are kept.
        if (checkedId == owner.yesCard.getId()) {
            owner.userInfo.property.cardChoice = AppConfig.typeOne;
            owner.cardView.setVisibility(View.VISIBLE);
        } else if (checkedId == owner.noCard.getId()) {

            // The null checks guard views that may not be bound yet; note that choice is only
            // reset inside this guard.
            if (owner.cardAmountValue != null) {
                owner.userInfo.property.cardAmountValue = AppConfig.emptyText;
                owner.userInfo.property.cardChoice = AppConfig.zeroText;
                owner.cardAmountValue.setText(owner.userInfo.property.cardAmountValue);
            }
            owner.cardView.setVisibility(View.GONE);

            // Clearing card loan too keeps a hidden loan answer from surviving after the card is
            // answered no.
            if (owner.cardLoanValue != null) {
                owner.userInfo.property.cardLoanChoice = AppConfig.zeroText;
                owner.userInfo.property.cardLoanValue = AppConfig.emptyText;
                owner.cardLoanValue.setText(owner.userInfo.property.cardLoanValue);
            }
        }
    }
}
