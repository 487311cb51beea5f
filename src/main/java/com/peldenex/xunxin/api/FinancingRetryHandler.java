/*
 * Forwards a decoded response to ForwardingCallbackHandler.handleSucceedFinancing and reports
 * failures to a ResultCallback, doing nothing when the request starts. Both the activity and the
 * fallback error message come from the shared request object.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.codec.BodyDecoder;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

/**
 * Handles the same response as FinancingSucceedHandler2 but has no onStart() override, so onSuccess is
 * never called from here.
 */
class FinancingRetryHandler extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    FinancingRetryHandler(XunXinApi r, ResultCallback cb) {
        request = r;
        callback = cb;
    }

    @Override
    public void onSuccess(int s, Header[] headers, byte[] body) {
        if (body != null) {
            byte[] data = BodyDecoder.decode(body);
            // The decoded bytes are forwarded first, and the log line then shows the same bytes
            // the forwarder received.
            new ForwardingCallbackHandler().handleSucceedFinancing(request.activity, data, callback);
            AppLog.logError("SucceedFinancing response body:" + new String(data));
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // A "refused" message, e.g. "Connection refused", reports the status code with
            // request.errorMessage. Other failures report AppConfig.defaultIndex with the
            // errorData resource, or nothing if the activity is null.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("refused"))
                callback.onFailure(error, request.errorMessage);
            else {
                if (request.activity != null)
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
            }
        }
    }


}
