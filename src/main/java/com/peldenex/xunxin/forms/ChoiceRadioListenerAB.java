/*
 * Handles the house yes/no group. Yes sets property.title to AppConfig.typeOne and shows
 * mortgageView. No clears the house and mortgage answers in both the model and the views, then
 * hides mortgageView.
 */
package com.peldenex.xunxin.forms;

import android.view.View;
import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class ChoiceRadioListenerAB implements RadioGroup.OnCheckedChangeListener {
    final UserInfoPage owner;
    ChoiceRadioListenerAB(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }

     @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

         if (checkedId == owner.yesHouse.getId()) {
             owner.userInfo.property.title = AppConfig.typeOne;
             owner.mortgageView.setVisibility(View.VISIBLE);

         } else if (checkedId == owner.noHouse.getId()) {

             // subtitle and title are reset only when houseValue exists; otherwise this block is
             // skipped.
             if (owner.houseValue != null) {
                 owner.userInfo.property.subtitle = AppConfig.emptyText;
                 owner.houseValue.setText(owner.userInfo.property.subtitle);
                 owner.userInfo.property.title = AppConfig.zeroText;
             }

             // Clearing cover and intro here drops the nested mortgage answers along with the
             // house answer.
             if (owner.mortgageValue != null) {
                 owner.userInfo.property.cover = AppConfig.emptyText;
                 owner.mortgageValue.setText(owner.userInfo.property.cover);
                 owner.userInfo.property.intro = AppConfig.zeroText;
             }

             // This runs even when neither view exists, so the mortgage section is always hidden
             // on no.
             owner.mortgageView.setVisibility(View.GONE);
         }
    }
}
