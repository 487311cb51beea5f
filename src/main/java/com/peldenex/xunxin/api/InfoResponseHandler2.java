/*
 * Handles the info reply for LoanApi and reports it through a ResultCallback. The callback's
 * no-argument onSuccess fires at start. A non-null body is logged and passed with the LoanApi
 * activity to ForwardingCallbackHandler.parseInfo, and failures are sent to onFailure.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class InfoResponseHandler2 extends AsyncHttpResponseHandler {
    final LoanApi state;
    private final Callbacks.ResultCallback callback;

    InfoResponseHandler2(LoanApi instance, Callbacks.ResultCallback callback) {
        this.state = instance;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // A reply without a body is dropped without notice to the callback.
        if (bytes != null) {
            AppLog.logError("succeed response body:" + new String(bytes));
            ForwardingCallbackHandler instance = new ForwardingCallbackHandler();
            instance.parseInfo(this.state.activity, bytes, this.callback);
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        AppLog.logError("Net Error Code:" + i);
        if (this.callback != null) {
            // Sends the status code plus the throwable's message if there is a throwable;
            // otherwise sends AppConfig.defaultIndex plus the errorData string when the activity
            // is present.
            if (throwable != null) {
                this.callback.onFailure(i, throwable.getMessage());
            } else if (this.state.activity != null) {
                this.callback.onFailure(AppConfig.defaultIndex, this.state.activity.getString(R.string.errorData));
            }
        }
    }
}
