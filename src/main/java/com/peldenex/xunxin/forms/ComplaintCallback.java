/*
 * Relays upload results to the form's submitCallback: arriving data reports finish, failure passes
 * the error code and text through, and plain success does nothing.
 */
package com.peldenex.xunxin.forms;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class ComplaintCallback implements ResultCallback {
	final ComplaintForm form;

	ComplaintCallback(ComplaintForm form) {

		this.form=form;
	}

	@Override
	public void onSuccess() {
		
		
	}

	@Override
	public void onData(Object data) {
		form.submitCallback.onFinish();
	}

	
	@Override
	public void onFailure(int errorCode, String errorValue) {
		form.submitCallback.onError(errorCode, errorValue);
	}
}
