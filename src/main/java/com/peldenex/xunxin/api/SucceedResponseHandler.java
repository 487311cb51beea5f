/*
 * Handles a generic success-style reply for LoanApi and reports to a ResultCallback. Nothing is
 * sent at start. A non-null body is logged and parsed by
 * ForwardingCallbackHandler.parseSucceedResponse with the LoanApi activity, and failures become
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

class SucceedResponseHandler extends AsyncHttpResponseHandler {
    final LoanApi state;
    private final Callbacks.ResultCallback callback;

    SucceedResponseHandler(LoanApi instance, Callbacks.ResultCallback callback) {
        this.state = instance;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // A successful reply with no body produces no callback at all.
        if (bytes != null) {
            AppLog.logError("Succeed response body:" + new String(bytes));
            ForwardingCallbackHandler instance = new ForwardingCallbackHandler();
            instance.parseSucceedResponse(this.state.activity, bytes, this.callback);
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        AppLog.logError("Net Error Code:" + i);
        if (this.callback != null) {
            // Example: status 503 with a throwable gives onFailure(503, message); with no
            // throwable, it gives onFailure(AppConfig.defaultIndex, errorData text).
            if (throwable != null) {
                this.callback.onFailure(i, throwable.getMessage());
            } else if (this.state.activity != null) {
                this.callback.onFailure(AppConfig.defaultIndex, this.state.activity.getString(R.string.errorData));
            }
        }
    }
}
