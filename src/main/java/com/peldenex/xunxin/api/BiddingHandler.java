/*
 * Handles the response to a bidding request. The start is signalled through the caller's
 * no-argument onSuccess. A successful body is decoded with DesCipher.decryptBytes and parsed by
 * ForwardingCallbackHandler.parseBidding, which reports to the same callback. On failure, any body
 * the server sent is decoded the same way and logged. The caller then receives either the status
 * code with request.errorMessage or a default code with a localized message.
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

/**
 * 用户投标
 * ResultCallback接口回调：{@link Callbacks.ResultCallback}
 */
class BiddingHandler extends AsyncHttpResponseHandler {

    /**
     * Provides the activity for parsing and resource lookup, and errorMessage for refused
     * connections.
     */
    final UserServerApi request;
    /**
     * May be null; only the start and failure paths guard against that.
     */
    private final Callbacks.ResultCallback callback;

    BiddingHandler(UserServerApi request, Callbacks.ResultCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (callback != null) {
            callback.onSuccess();
        }
    }


    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // A missing body means the parser is never called and the caller gets no result.
        if (responseBody != null) {
            byte[] responseByte = DesCipher.decryptBytes(responseBody);
            ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
            handler.parseBidding(request.activity, responseByte, callback);
            if (responseBody != null) {
                AppLog.logError("bidding response body:" + new String(responseByte));
            }
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppLog.logError("Net Error Code:" + statusCode);
        // The failure body is only logged here; it does not reach the callback, whose message
        // comes from the branch below.
        if (responseBody != null) {
            byte[] responseByte = DesCipher.decryptBytes(responseBody);
            AppLog.logError("onFailure bidding response body:" + new String(responseByte));
        }

        if (callback != null) {
            // "refused" anywhere in the error message selects statusCode with
            // request.errorMessage. Any other failure selects AppConfig.defaultIndex and the
            // errorData string, and only if request.activity is present.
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
