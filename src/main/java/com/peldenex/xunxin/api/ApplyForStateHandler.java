/*
 * Relays one asynchronous HTTP exchange to a ResultCallback. The callback's no-argument onSuccess
 * fires when the request starts. A non-null body is decoded by BodyDecoder and passed, with the
 * request's activity, to handleApplyForState. Failures become callback.onFailure calls.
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

class ApplyForStateHandler extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    ApplyForStateHandler(XunXinApi r, ResultCallback cb) {
        request = r;
        callback = cb;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (callback != null)
            callback.onSuccess();
    }

    @Override
    public void onSuccess(int s, Header[] headers, byte[] body) {
        if (body != null) {
            byte[] data = BodyDecoder.decode(body);
            new ForwardingCallbackHandler().handleApplyForState(request.activity, data, callback);
            // The decoded bytes are forwarded even when they are null; only this log line is
            // skipped.
            if (data!=null)
                AppLog.logError("ApplyForState response body:" + new String(data));
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // A throwable message containing "refused", e.g. "Connection refused", reports the
            // HTTP status code with request.errorMessage. Anything else, including a null
            // throwable, reports AppConfig.defaultIndex with the errorData string. If the activity
            // is null, nothing is reported.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("refused"))
                callback.onFailure(error, request.errorMessage);
            else {
                if (request.activity != null)
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
            }
        }
    }


}
