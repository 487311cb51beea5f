/*
 * Processes the response to a recharge request for a XunXinApi. The listener's onSuccess runs at
 * start. A non-null body is decoded with BodyDecoder, forwarded to
 * ForwardingCallbackHandler.handleRecharge with host.activity, and logged. Failures map "refused"
 * connections to host.errorMessage, and all others to the errorData string.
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

class RechargeHandler extends AsyncHttpResponseHandler {
    private final Callbacks.ResultCallback listener;
    final XunXinApi host;

    RechargeHandler(final XunXinApi host, final Callbacks.ResultCallback listener) {
        this.host = host;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Fires the listener's onSuccess when the request begins, not when recharge data is known.
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void onSuccess(final int arg0, Header[] arg1, byte[] arg2) {
        if (arg2 != null) {
            // The decoded bytes replace arg2, so forwarding and logging share the same decoded
            // content.
            arg2 = BodyDecoder.decode(arg2);
            new ForwardingCallbackHandler().handleRecharge(host.activity, arg2, listener);
            if (arg2 != null) {
                AppLog.logError("recharge response body:" + new String(arg2));
            }
        }
    }

    @Override
    public void onFailure(final int arg0, final Header[] arg1, final byte[] arg2,
            final Throwable arg3) {
        AppLog.logError("Net Error Code:" + arg0);

        if (listener != null) {
            // A throwable without "refused" in its message, or with a null message, is treated
            // like a missing throwable and gets AppConfig.defaultIndex with errorData.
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
