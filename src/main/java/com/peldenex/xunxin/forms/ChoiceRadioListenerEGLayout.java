/*
 * Handles the other-loan yes/no group and toggles a layout passed in by the caller rather than one
 * read from the page. Yes sets property.image to AppConfig.typeOne and shows it. No stores
 * AppConfig.zeroText, blanks property.detail and otherLoanValue, then hides it.
 */
package com.peldenex.xunxin.forms;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.peldenex.xunxin.common.AppConfig;

class ChoiceRadioListenerEGLayout implements RadioGroup.OnCheckedChangeListener {

    ChoiceRadioListenerEGLayout(UserInfoPage userInfoPage, LinearLayout linearLayout) {
        this.owner=userInfoPage;
        this.layout=linearLayout;
    }

    final UserInfoPage owner;
    /**
     * The layout whose visibility follows this group; the constructor's caller decides which one.
     */
    private final LinearLayout layout;

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == owner.yesOtherLoan.getId()) {

            owner.userInfo.property.image = AppConfig.typeOne;
            layout.setVisibility(View.VISIBLE);

        } else if (checkedId == owner.noOtherLoan.getId()) {
            owner.userInfo.property.image = AppConfig.zeroText;
            //现将界面置空，以免混淆
            owner.userInfo.property.detail = AppConfig.emptyText;
            owner.otherLoanValue.setText(owner.userInfo.property.detail);
            layout.setVisibility(View.GONE);
        }
    }
}
