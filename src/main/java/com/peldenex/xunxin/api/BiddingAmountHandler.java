/*
 * Handles the response to a bidding-amount request on behalf of a XunXinApi. The listener's
 * onSuccess runs at start. A non-null body is decoded with BodyDecoder and forwarded to
 * ForwardingCallbackHandler.handleBiddingAmount with host.activity. Failures are split into
 * refused connections, which get host.errorMessage, and everything else, which gets the errorData
 * string.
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

class BiddingAmountHandler extends AsyncHttpResponseHandler {
    private final Callbacks.ResultCallback listener;
    final XunXinApi host;

    BiddingAmountHandler(final XunXinApi host, final Callbacks.ResultCallback listener) {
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
    public void onSuccess(final int arg0, Header[] arg1, byte[] arg2) {
        if (arg2 != null) {
            // Replacing arg2 with the decoded bytes means both the forwarder and the log line
            // below see the decoded form, not the raw response.
            arg2 = BodyDecoder.decode(arg2);
            new ForwardingCallbackHandler().handleBiddingAmount(host.activity, arg2, listener);
            if (arg2 != null) {
                AppLog.logError("bidding amount response body:" + new String(arg2));
            }
        }
    }

    @Override
    public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2,
            final Throwable arg3) {
        AppLog.logError("Net Error Code:" + arg0);

        // A null listener means the failure is only logged.
        if (listener != null) {
            // a refused connection reports the API's own error message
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
