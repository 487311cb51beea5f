package com.peldenex.xunxin.forms;

import android.view.View;
import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

/**
 * Handles the house yes/no choice; answering no also resets the nested mortgage answer.
 */
class ChoiceRadioListenerAB implements RadioGroup.OnCheckedChangeListener {
    final UserInfoPage owner;
    ChoiceRadioListenerAB(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }

     @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

         // Yes only reveals the mortgage section; earlier values remain.
         if (checkedId == owner.yesHouse.getId()) {
             owner.userInfo.property.houseChoice = AppConfig.typeOne;
             owner.mortgageView.setVisibility(View.VISIBLE);

         } else if (checkedId == owner.noHouse.getId()) {

             // Choice flags are reset only inside these null guards, so with an unbound view the
             // old flag survives.
             if (owner.houseValue != null) {
                 owner.userInfo.property.houseValue = AppConfig.emptyText;
                 owner.houseValue.setText(owner.userInfo.property.houseValue);
                 owner.userInfo.property.houseChoice = AppConfig.zeroText;
             }

             // Mortgage is reset with the house because its section is hidden below.
             if (owner.mortgageValue != null) {
                 owner.userInfo.property.mortgageValue = AppConfig.emptyText;
                 owner.mortgageValue.setText(owner.userInfo.property.mortgageValue);
                 owner.userInfo.property.mortgageChoice = AppConfig.zeroText;
             }

             owner.mortgageView.setVisibility(View.GONE);
         }
    }
}
