/*
 * Handles the response to an investment request for a XunXinApi. The listener's onSuccess runs at
 * start. A non-null body is decoded with BodyDecoder, logged, and forwarded to
 * ForwardingCallbackHandler.handleInvestment inside a try block. Failures are reported as
 * host.errorMessage for refused connections, or as the errorData string otherwise.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.codec.BodyDecoder;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class InvestmentHandler extends AsyncHttpResponseHandler {
    private final Callbacks.ResultCallback listener;
    final XunXinApi host;

    InvestmentHandler(final XunXinApi host, final Callbacks.ResultCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onSuccess(int arg0, Header[] arg1, byte[] arg2) {
        if (arg2 != null) {
            // Any exception from decoding, logging or forwarding is caught and printed, so the
            // listener then gets no result callback for this response.
            try {
                arg2 = BodyDecoder.decode(arg2);
                // Logging happens before forwarding here, so the decoded body is recorded even if
                // handleInvestment throws.
                AppLog.logError("investment response descrypt body:" + new String(arg2));
                new ForwardingCallbackHandler().handleInvestment(host.activity, arg2, listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2,
            final Throwable arg3) {
        AppLog.logError("Net Error Code:" + arg0);

        if (listener != null) {
            // Only a non-null message containing "refused" keeps the real status code; every other
            // failure is reported with AppConfig.defaultIndex.
            if (arg3 != null && arg3.getMessage() != null
                    && arg3.getMessage().contains("refused")) {
                listener.onFailure(arg0, host.errorMessage);
            } else {
                if (host.activity != null) {
                    listener.onFailure(AppConfig.defaultIndex,
                    		host.activity.getString(R.string.errorData));
                }
            }
        }
    }
}
