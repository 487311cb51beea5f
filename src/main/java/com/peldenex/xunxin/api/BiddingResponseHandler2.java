/*
 * Processes the bidding reply for LoanApi and delivers it to a ResultCallback. When the request
 * begins, the callback's no-argument onSuccess is called. A non-null body goes to
 * ForwardingCallbackHandler.parseBidding together with the LoanApi activity and is logged
 * afterwards, and failures become onFailure calls.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class BiddingResponseHandler2 extends AsyncHttpResponseHandler {
    final LoanApi state;
    private final Callbacks.ResultCallback callback;

    BiddingResponseHandler2(LoanApi instance, Callbacks.ResultCallback callback) {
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
        if (bytes != null) {
            ForwardingCallbackHandler instance = new ForwardingCallbackHandler();
            // Parsing happens before the body is logged, so the log line comes after whatever the
            // parser triggers on the callback.
            instance.parseBidding(this.state.activity, bytes, this.callback);
            if (bytes != null) {
                AppLog.logError("bidding response body:" + new String(bytes));
            }
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        AppLog.logError("Net Error Code:" + i);
        if (this.callback != null) {
            // Example: a 404 with a throwable reports 404 and the throwable's message; a failure
            // without a throwable reports AppConfig.defaultIndex and the errorData string.
            if (throwable != null) {
                this.callback.onFailure(i, throwable.getMessage());
            } else if (this.state.activity != null) {
                this.callback.onFailure(AppConfig.defaultIndex, this.state.activity.getString(R.string.errorData));
            }
        }
    }
}
