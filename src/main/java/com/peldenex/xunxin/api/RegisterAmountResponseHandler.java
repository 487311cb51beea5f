/*
 * Handles the register-amount reply for LoanApi and reports to a ResultCallback. The callback's
 * no-argument onSuccess marks the start. A non-null body is logged and given with the LoanApi
 * activity to ForwardingCallbackHandler.parseRegisterAmount, and failures become onFailure calls.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class RegisterAmountResponseHandler extends AsyncHttpResponseHandler {
    /**
     * Gives access to the activity used as parse context and for the errorData text.
     */
    final LoanApi state;
    private final Callbacks.ResultCallback callback;

    RegisterAmountResponseHandler(LoanApi instance, Callbacks.ResultCallback callback) {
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
        // No body means no parse and no callback.
        if (bytes != null) {
            AppLog.logError("registerAmount register succeed code response body:" + new String(bytes));
            ForwardingCallbackHandler instance = new ForwardingCallbackHandler();
            instance.parseRegisterAmount(this.state.activity, bytes, this.callback);
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        AppLog.logError("Net Error Code:" + i);
        if (this.callback != null) {
            // With a throwable, the real status and message are sent. Without one,
            // AppConfig.defaultIndex is sent with errorData, provided an activity exists.
            if (throwable != null) {
                this.callback.onFailure(i, throwable.getMessage());
            } else if (this.state.activity != null) {
                this.callback.onFailure(AppConfig.defaultIndex, this.state.activity.getString(R.string.errorData));
            }
        }
    }
}
