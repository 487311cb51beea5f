/*
 * Adapts the user callback used by ForwardingCallbackHandler.parseUser to the caller's result
 * callback. A parsed ContactDetails is stored on the owning handler's request before being
 * forwarded, and parse errors are relayed unchanged.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.ContactDetails;

/**
 * 接收用户信息接口回调（被 {@link com.peldenex.xunxin.api.FinancingHandler} 使用）
 */
class FinancingCallback implements Callbacks.UserCallback {
    /**
     * Gives access to the request whose userData field is overwritten on every parsed user.
     */
    final FinancingHandler owner;
    private final Callbacks.ResultCallback callback;

    FinancingCallback(FinancingHandler owner, Callbacks.ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onUser(ContactDetails contactDetails) {

        // Stored before the null check on the callback, so request.userData is updated even when
        // nobody is listening.
        owner.request.userData = contactDetails;
        if (callback != null) {
            callback.onData(owner.request.userData);
        }
    }

    @Override
    public void onError(int errorCode, String errorMessage) {

        // The error code and message come straight from the parser and are passed on without
        // change.
        if (callback != null) {
            callback.onFailure(errorCode, errorMessage);
        }
    }
}
