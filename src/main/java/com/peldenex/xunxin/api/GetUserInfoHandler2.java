/*
 * Passes an asynchronous HTTP result to a ResultCallback through
 * ForwardingCallbackHandler.handleGetUserInfo. Request start calls the callback's no-argument
 * onSuccess. A non-null body is decoded, forwarded with the request's activity, and logged.
 * Failures are reported through callback.onFailure.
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

class GetUserInfoHandler2 extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    GetUserInfoHandler2(XunXinApi r, ResultCallback cb) {
        request = r;
        callback = cb;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null callback is skipped here and on failure, but on success it is still handed to the
        // forwarder.
        if (callback != null)
            callback.onSuccess();
    }

    @Override
    public void onSuccess(int s, Header[] headers, byte[] body) {
        if (body != null) {
            byte[] data = BodyDecoder.decode(body);
            new ForwardingCallbackHandler().handleGetUserInfo(request.activity, data, callback);
            AppLog.logError("get user info response body:" + new String(data));
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // When the message contains "refused", the status code travels with
            // request.errorMessage. Otherwise AppConfig.defaultIndex travels with the errorData
            // resource, which requires a non-null activity.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("refused"))
                callback.onFailure(error, request.errorMessage);
            else {
                if (request.activity != null)
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
            }
        }
    }


}
