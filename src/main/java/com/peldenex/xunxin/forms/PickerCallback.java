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
			owner.owner.userInfo.property.mime = ""
					+ owner.owner.maxRetries;
			owner.owner.companyTimeValue.setText(owner.owner.userInfo.property.mime);
		} else if (owner.owner.formMode != 0) {
			owner.owner.userInfo.property.mime = new StringBuilder(
					String.valueOf(owner.owner.formMode))
					.append(owner.owner.maxRetries).toString();
			owner.owner.companyTimeValue.setText(owner.owner.userInfo.property.mime);
		}

	}

	@Override
	public void onSuccess(int code) {

		owner.owner.formMode = code;
		if (owner.owner.formMode == 0) {
			owner.owner.userInfo.property.mime = ""
					+ owner.owner.maxRetries;
			owner.owner.companyTimeValue.setText(owner.owner.userInfo.property.mime);
		} else if (owner.owner.formMode != 0) {
			owner.owner.userInfo.property.mime = new StringBuilder(
					String.valueOf(owner.owner.formMode))
					.append(owner.owner.maxRetries).toString();
			owner.owner.companyTimeValue.setText(owner.owner.userInfo.property.mime);
		}

	}

}
