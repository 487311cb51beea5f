/*
 * Decodes a non-null response body, logs it, and forwards it with the request's activity to
 * ForwardingCallbackHandler.handleSucceedResult. Failures are reported to the ResultCallback.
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
 * Handles the "succeed" response. It has no onStart() override, so this handler never calls onSuccess.
 */
class SucceedResultHandler extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    SucceedResultHandler(XunXinApi r, ResultCallback cb) {
        request = r;
        callback = cb;
    }

    @Override
    public void onSuccess(int s, Header[] headers, byte[] body) {
        if (body != null) {
            byte[] data = BodyDecoder.decode(body);
            // The body is logged before forwarding, so it is recorded even if the forwarder
            // throws.
            AppLog.logError("Succeed response body:" + new String(data));

            new ForwardingCallbackHandler().handleSucceedResult(request.activity, data, callback);
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // A throwable message containing "refused", e.g. "Connection refused", reports the
            // status code and request.errorMessage. Any other failure, including a null throwable,
            // reports AppConfig.defaultIndex with the errorData string, and nothing if the
            // activity is null.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("refused"))
                callback.onFailure(error, request.errorMessage);
            else {
                if (request.activity != null)
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
            }
        }
    }
}
