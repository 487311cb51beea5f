/*
 * Handles the company yes/no group through property.url. Yes stores AppConfig.typeOne and shows
 * companyView. No hides companyView, stores AppConfig.zeroText and blanks mime and path.
 */
package com.peldenex.xunxin.forms;

import android.view.View;
import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class ChoiceRadioListenerHIJ implements RadioGroup.OnCheckedChangeListener {

    ChoiceRadioListenerHIJ(UserInfoPage userInfoPage) {
       this.owner=userInfoPage;
    }
    final UserInfoPage owner;
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == owner.yesCompany.getId()) {

            owner.userInfo.property.url = AppConfig.typeOne;
            owner.companyView.setVisibility(View.VISIBLE);
        } else if (checkedId == owner.noCompany.getId()) {
            owner.companyView.setVisibility(View.GONE);
            owner.userInfo.property.url = AppConfig.zeroText;
            owner.userInfo.property.mime = AppConfig.emptyText;
            owner.userInfo.property.path = AppConfig.emptyText;
            // Both companyValue and companyTimeValue receive path, which was just set to
            // AppConfig.emptyText, so the two fields end up with the same text.
            owner.companyValue.setText(owner.userInfo.property.path);
            owner.companyTimeValue.setText(owner.userInfo.property.path);
        }
    }
}
