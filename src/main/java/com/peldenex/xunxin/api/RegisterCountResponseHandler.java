/*
 * Handles the register-count reply for LoanApi, and sends no start signal. Every successful reply,
 * even one with a null body, goes to ForwardingCallbackHandler.parseRegisterCount through a
 * RegisterCountResultListener that forwards to the caller's ResultCallback. Failures become
 * onFailure calls.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class RegisterCountResponseHandler extends AsyncHttpResponseHandler {
    final LoanApi state;
    /**
     * The caller's callback, which the result listener also wraps.
     */
    private final Callbacks.ResultCallback callback;

    RegisterCountResponseHandler(LoanApi instance, Callbacks.ResultCallback callback) {
        this.state = instance;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        if (bytes != null) {
            AppLog.logError("3 register succeed code response body:" + new String(bytes));
        }
        // Parsing runs outside the null check, so a null body is handed to the parser and its
        // handling depends on that parser.
        ForwardingCallbackHandler instance = new ForwardingCallbackHandler();
        instance.parseRegisterCount(this.state.activity, bytes, new RegisterCountResultListener(this, this.callback));
    }


    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        AppLog.logError("Net Error Code:" + i);
        if (this.callback != null) {
            // The real status code is sent only when a throwable is supplied.
            if (throwable != null) {
                this.callback.onFailure(i, throwable.getMessage());
            } else if (this.state.activity != null) {
                this.callback.onFailure(AppConfig.defaultIndex, this.state.activity.getString(R.string.errorData));
            }
        }
    }
}
