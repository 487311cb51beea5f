package com.peldenex.xunxin.forms;

import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.peldenex.xunxin.common.AppConfig;

class AccountTypeChangeListener implements OnCheckedChangeListener {

	final UserInfoPage owner;

	AccountTypeChangeListener(final UserInfoPage owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		if (checkedId == owner.yesMarriage.getId()) {
			owner.userInfo.marriage = AppConfig.typeOne;
		} else if (checkedId == owner.noMarriage.getId()) {
			owner.userInfo.marriage = AppConfig.zeroText;
		}
	}
}
