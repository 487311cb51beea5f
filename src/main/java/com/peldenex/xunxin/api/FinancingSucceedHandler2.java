/*
 * Relays an asynchronous HTTP exchange to a ResultCallback via
 * ForwardingCallbackHandler.handleSucceedFinancing. The callback's no-argument onSuccess fires
 * when the request starts. A non-null body is decoded, forwarded with the request's activity, then
 * logged, and failures reach callback.onFailure.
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

class FinancingSucceedHandler2 extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    FinancingSucceedHandler2(XunXinApi r, ResultCallback cb) {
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
            // Forwarding comes before logging, so the callback is reached before the log line is
            // built.
            new ForwardingCallbackHandler().handleSucceedFinancing(request.activity, data, callback);
            AppLog.logError("SucceedFinancing response body:" + new String(data));
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // A throwable whose message contains "refused" yields the status code and
            // request.errorMessage. Otherwise the callback gets AppConfig.defaultIndex and the
            // errorData string, provided the activity is non-null.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("refused"))
                callback.onFailure(error, request.errorMessage);
            else {
                if (request.activity != null)
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
            }
        }
    }


}
