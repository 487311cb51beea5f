/*
 * Handles the financing reply for LoanApi, turning it into user details for a ResultCallback.
 * Start is signalled through the callback's no-argument onSuccess. A non-null body is logged and
 * parsed by ForwardingCallbackHandler.parseUser, whose result goes through a
 * FinancingResultListener that also stores the user on LoanApi; failures become onFailure calls.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class FinancingResponseHandler extends AsyncHttpResponseHandler {
    final LoanApi state;
    private final Callbacks.ResultCallback callback;

    FinancingResponseHandler(LoanApi instance, Callbacks.ResultCallback callback) {
        this.state = instance;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        if (bytes != null) {
            AppLog.logError("SucceedFinancing response body:" + new String(bytes));
            ForwardingCallbackHandler instance = new ForwardingCallbackHandler();
            // The listener wraps this handler so it can reach LoanApi and save the parsed user
            // there before the callback sees it.
            instance.parseUser(this.state.activity, bytes, new FinancingResultListener(this, this.callback));
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        AppLog.logError("Net Error Code:" + i);
        if (this.callback != null) {
            // With neither a throwable nor an activity, no failure reaches the callback.
            if (throwable != null) {
                this.callback.onFailure(i, throwable.getMessage());
            } else if (this.state.activity != null) {
                this.callback.onFailure(AppConfig.defaultIndex, this.state.activity.getString(R.string.errorData));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }
}
