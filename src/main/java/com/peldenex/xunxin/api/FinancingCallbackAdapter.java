/*
 * Adapts a UserCallback to a ResultCallback. A received ContactDetails is stored on the owning
 * handler's request and then passed on, while errors pass through with their code and message
 * unchanged.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.callback.Callbacks.UserCallback;
import com.peldenex.xunxin.model.ContactDetails;

class FinancingCallbackAdapter implements UserCallback {
	final SucceedFinancingHandler2 owner;
	private final ResultCallback callback;

	FinancingCallbackAdapter(SucceedFinancingHandler2 succeedFinancingHandler2,
			ResultCallback cb) {
		owner = succeedFinancingHandler2;
		callback = cb;
	}

	@Override
	public void onUser(ContactDetails user) {
		// The value is stored before the callback is notified, so the callback sees the value
		// already held by the request.
		owner.request.contactDetails = user;
		if (callback != null)
			callback.onData(owner.request.contactDetails);
	}

	@Override
	public void onError(int errorCode, String errorMessage) {
		if (callback != null)
			callback.onFailure(errorCode, errorMessage);
	}
}
