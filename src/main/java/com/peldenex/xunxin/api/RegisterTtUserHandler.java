/*
 * Connects an asynchronous HTTP request to a ResultCallback through
 * ForwardingCallbackHandler.handleRegisterTtUser. The callback's no-argument onSuccess marks the
 * start. A non-null body is decoded with BodyDecoder, forwarded with the request's activity, then
 * logged if the decoded data is non-null.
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

class RegisterTtUserHandler extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    RegisterTtUserHandler(XunXinApi r, ResultCallback cb) {
        request = r;
        callback = cb;
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart() runs first. A null callback is then skipped here and in onFailure.
        if (callback != null)
            callback.onSuccess();
    }

    @Override
    public void onSuccess(int s, Header[] headers, byte[] body) {
        if (body != null) {
            byte[] data = BodyDecoder.decode(body);
            new ForwardingCallbackHandler().handleRegisterTtUser(request.activity, data, callback);
            if (data!=null)
                AppLog.logError("RegisterTTUser response body:" + new String(data));
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // Only a throwable message containing "refused" keeps the HTTP status code, paired
            // with request.errorMessage. All other failures, including a null throwable, send
            // AppConfig.defaultIndex with the errorData text, provided the activity is non-null.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("refused"))
                callback.onFailure(error, request.errorMessage);
            else {
                if (request.activity != null)
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
            }
        }
    }


}
