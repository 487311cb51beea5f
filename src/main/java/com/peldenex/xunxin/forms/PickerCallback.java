package com.peldenex.xunxin.forms;

import com.peldenex.xunxin.callback.Callbacks;

class PickerCallback implements Callbacks.CodeCallback {

	final PickerClickListener owner;

	PickerCallback(final PickerClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onFailure(int code) {

		owner.owner.maxRetries = code;
		if (owner.owner.formMode == 0) {
			owner.owner.userInfo.extraInfo.pickedNumber = ""
					+ owner.owner.maxRetries;
			owner.owner.numberText.setText(owner.owner.userInfo.extraInfo.pickedNumber);
		} else if (owner.owner.formMode != 0) {
			owner.owner.userInfo.extraInfo.pickedNumber = new StringBuilder(
					String.valueOf(owner.owner.formMode))
					.append(owner.owner.maxRetries).toString();
			owner.owner.numberText.setText(owner.owner.userInfo.extraInfo.pickedNumber);
		}

	}

	@Override
	public void onSuccess(int code) {

		owner.owner.formMode = code;
		if (owner.owner.formMode == 0) {
			owner.owner.userInfo.extraInfo.pickedNumber = ""
					+ owner.owner.maxRetries;
			owner.owner.numberText.setText(owner.owner.userInfo.extraInfo.pickedNumber);
		} else if (owner.owner.formMode != 0) {
			owner.owner.userInfo.extraInfo.pickedNumber = new StringBuilder(
					String.valueOf(owner.owner.formMode))
					.append(owner.owner.maxRetries).toString();
			owner.owner.numberText.setText(owner.owner.userInfo.extraInfo.pickedNumber);
		}

	}

}
