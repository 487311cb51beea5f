/*
 * Handles the server reply after the user's information has been submitted. The start is signalled
 * through the caller's no-argument onSuccess. A non-null body is decoded by
 * DesCipher.decryptBytes, parsed by ForwardingCallbackHandler.parseSubmitUserInfo with the
 * caller's callback, and then logged. Transport failures become an error code and message chosen
 * by the error text.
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
 * 采集用户信息
 *
 */
class SubmitUserInfoHandler2 extends AsyncHttpResponseHandler {

    /**
     * Supplies the activity for parsing and error-string lookup, and errorMessage for refused
     * connections.
     */
    final UserServerApi request;
    /**
     * May be null; the start and failure notices check for it.
     */
    private final Callbacks.ResultCallback callback;

    SubmitUserInfoHandler2(UserServerApi request, Callbacks.ResultCallback callback) {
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
        // A null body leaves the submission result unreported.
        if (responseBody != null) {
            byte[] responseByte = DesCipher.decryptBytes(responseBody);
            ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
            handler.parseSubmitUserInfo(request.activity, responseByte, callback);
            // Written after parsing, so this entry appears only once parseSubmitUserInfo has
            // returned.
            AppLog.logError("submit user info response body:" + new String(responseByte));
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppLog.logError("Net Error Code:" + statusCode);
        if (callback != null) {
            // If the error message contains "refused", the HTTP status and request.errorMessage
            // are forwarded. Otherwise AppConfig.defaultIndex and the localized errorData are
            // forwarded, and nothing is sent when request.activity is null.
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
