package com.peldenex.xunxin.forms;

import android.view.View;
import android.view.View.OnClickListener;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.wheelpicker.PickerPopup;

class PickerClickListener implements OnClickListener {

	final UserInfoPage owner;

	PickerClickListener(final UserInfoPage owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		PickerPopup numberPicker = new PickerPopup(owner.activity);
		numberPicker.setResultListener(new PickerCallback(this));
		numberPicker.showWheelPicker(owner.formMode, owner.maxRetries,
				owner.activity.getString(R.string.textInfo32), 0, 9, 0,
				9);
	}
}
