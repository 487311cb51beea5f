package com.peldenex.xunxin.forms;

import android.text.Editable;
import android.text.TextWatcher;

class ValueTextWatcher implements TextWatcher {

	final UserInfoPage owner;

	ValueTextWatcher(final UserInfoPage owner) {
		this.owner = owner;
	}

	@Override
	public void afterTextChanged(Editable s) {

		owner.userInfo.currentLocation = s.toString();
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

	}

}
