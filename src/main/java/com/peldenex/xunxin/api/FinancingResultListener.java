/*
 * Adapts the UserCallback from user parsing to a ResultCallback. A parsed user is saved on the
 * handler's LoanApi and then forwarded as data, and errors become onFailure calls.
 */
package com.peldenex.xunxin.api;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.ContactDetails;

class FinancingResultListener implements Callbacks.UserCallback {
    final FinancingResponseHandler handler;
    private final Callbacks.ResultCallback callback;

    FinancingResultListener(FinancingResponseHandler handler, Callbacks.ResultCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onUser(ContactDetails userInfo) {
        // The user is saved first, so LoanApi already holds it when onData runs.
        this.handler.state.userInfo = userInfo;
        if (this.callback != null) {
            this.callback.onData(this.handler.state.userInfo);
        }
    }

    @Override
    public void onError(int i, String msg) {
        if (this.callback != null) {
            this.callback.onFailure(i, msg);
        }
    }
}
