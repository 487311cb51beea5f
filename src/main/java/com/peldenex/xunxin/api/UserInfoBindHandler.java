/*
 * Forwards a response body, without decoding it, to handleUserInfoBind with the request's activity
 * and ResultCallback, then logs it. Starting the request calls the callback's no-argument
 * onSuccess, and failures become callback.onFailure calls.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class UserInfoBindHandler extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    UserInfoBindHandler(XunXinApi r, ResultCallback cb) {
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
            // BodyDecoder is not applied here, so the forwarder receives the bytes exactly as they
            // arrived.
            new ForwardingCallbackHandler().handleUserInfoBind(request.activity, body, callback);
            AppLog.logError(" response body:" + new String(body));
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // Only a message containing "refused" keeps the status code, paired with
            // request.errorMessage. Otherwise the callback receives AppConfig.defaultIndex and the
            // errorData resource, provided the activity is non-null.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("refused"))
                callback.onFailure(error, request.errorMessage);
            else {
                if (request.activity != null)
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
            }
        }
    }


}
