/*
 * Handles a generic success-or-failure reply. The body is decoded with DesCipher.decryptBytes,
 * logged, and passed to ForwardingCallbackHandler.parseSucceed with the caller's callback. There
 * is no onStart override, so the caller gets no start notice. Failures are mapped to either the
 * server status or a default code.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.i.DesCipher;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class SucceedHandler extends AsyncHttpResponseHandler {

    /**
     * Source of the activity for parsing and string lookup, and of the refused-connection message.
     */
    final UserServerApi request;
    /**
     * May be null; the failure path checks for it before use.
     */
    private final Callbacks.ResultCallback callback;

    SucceedHandler(UserServerApi request, Callbacks.ResultCallback callback) {
        super();
        this.request = request;
        this.callback = callback;
    }



    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Nothing is parsed or reported for a null body.
        if (responseBody != null) {
            byte[] responseByte = DesCipher.decryptBytes(responseBody);
            // Logged before parsing, so the decoded text is kept in the log even if parseSucceed
            // fails.
            AppLog.logError("Succeed response body:" + new String((responseByte)));
            ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
            handler.parseSucceed(request.activity, responseByte, callback);
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppLog.logError("Net Error Code:" + statusCode);
        if (callback != null) {
            // A "refused" error gives statusCode with request.errorMessage. Other errors give
            // AppConfig.defaultIndex with R.string.errorData, and only when an activity exists.
            if (error != null && error.getMessage() != null
                    && error.getMessage().contains("refused")) {
                callback.onFailure(statusCode, request.errorMessage);
            } else {
                if (request.activity != null) {
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
                }
            }
        }
    }

}
