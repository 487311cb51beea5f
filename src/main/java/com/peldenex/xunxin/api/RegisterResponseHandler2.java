/*
 * Handles the register reply for LoanApi. The callback's no-argument onSuccess fires at start. A
 * non-null body is logged and parsed by ForwardingCallbackHandler.parseRecord, whose record
 * reaches the caller through a RegisterResultListener, and failures become onFailure calls.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class RegisterResponseHandler2 extends AsyncHttpResponseHandler {
    final LoanApi state;
    private final Callbacks.ResultCallback callback;

    RegisterResponseHandler2(LoanApi instance, Callbacks.ResultCallback callback) {
        this.state = instance;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // Null bodies are neither parsed nor reported.
        if (bytes != null) {
            AppLog.logError("register succeed code response body:" + new String(bytes));
            ForwardingCallbackHandler instance = new ForwardingCallbackHandler();
            // This listener drops a null record and ignores its own onStart, so the caller gets
            // only the start signal sent by this handler.
            instance.parseRecord(this.state.activity, bytes, new RegisterResultListener(this, this.callback));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        AppLog.logError("Net Error Code:" + i);
        if (this.callback != null) {
            // With a throwable, the status and message are sent. Without one,
            // AppConfig.defaultIndex and errorData are sent if the activity is set.
            if (throwable != null) {
                this.callback.onFailure(i, throwable.getMessage());
            } else if (this.state.activity != null) {
                this.callback.onFailure(AppConfig.defaultIndex, this.state.activity.getString(R.string.errorData));
            }
        }
    }
}
