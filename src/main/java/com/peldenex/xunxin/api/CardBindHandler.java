/*
 * Receives the result of a card-binding request. Unlike its siblings, it hands the body to
 * ForwardingCallbackHandler.parseCardBind exactly as received, with no decoding step. Start and
 * failure are reported to the caller's callback in the same way as the other handlers.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class CardBindHandler extends AsyncHttpResponseHandler {

    /**
     * Holds the activity used by the parser and by the error-string lookup, plus the
     * refused-connection message.
     */
    final UserServerApi request;
    /**
     * Optional; a null value suppresses the start and failure notices.
     */
    private final Callbacks.ResultCallback callback;

    CardBindHandler(UserServerApi request, Callbacks.ResultCallback callback) {
        super();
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
        // Null bodies are ignored, so no success or failure reaches the caller.
        if (responseBody != null) {
            ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
            // The raw bytes are passed as is; any change in how the server encodes this reply must
            // be handled inside parseCardBind.
            handler.parseCardBind(request.activity, responseBody, callback);
            AppLog.logError(" response body:" + new String(responseBody));
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppLog.logError("Net Error Code:" + statusCode);
        if (callback != null) {
            // When the error text contains "refused", the status code and request.errorMessage are
            // sent. For any other error, the code is AppConfig.defaultIndex with
            // R.string.errorData, provided an activity exists.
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
