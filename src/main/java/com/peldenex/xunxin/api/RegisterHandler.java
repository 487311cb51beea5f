/*
 * Handles the response to a registration request. The body is read as text in the platform default
 * charset, decrypted by RegisterEncryptor, and turned back into bytes. If any step fails, the
 * caller gets a default error and parsing is skipped. Otherwise
 * ForwardingCallbackHandler.parseInfo parses the bytes into a RegisterCallback that forwards the
 * record or error. Start and transport failures are reported like the other handlers.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

/**
 * 用户注册成功
 */
class RegisterHandler extends AsyncHttpResponseHandler {

    /**
     * Provides the activity for parsing and error strings, and errorMessage for refused
     * connections.
     */
    final UserServerApi request;
    /**
     * Wrapped in RegisterCallback for parse results and called directly for start and failure; it
     * may be null.
     */
    private final Callbacks.ResultCallback callback;

    RegisterHandler(UserServerApi request, Callbacks.ResultCallback callback) {
        super();
        this.request = request;
        this.callback = callback;
    }



    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        if (responseBody != null) {
            // Left unassigned in the catch branch, which returns early, so it is always set by the
            // time parsing runs.
            byte[] bytes;
            try {
                // Despite the variable names, the text is passed to decrypt, not to an encrypt
                // step.
                String needToEncrypted = new String(responseBody);
                String afterEncrypted = new com.peldenex.xunxin.codec.RegisterEncryptor().decrypt(needToEncrypted);
                bytes = afterEncrypted.getBytes();
            } catch (Exception e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
                }
                // Returning here keeps bytes that could not be decrypted from reaching the parser.
                return;
            }

            AppLog.logError("register succeed code response body:" + new String((bytes)));
            ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
            // The parser gets a RegisterCallback instead of the caller's callback, so null records
            // are filtered out before onData is called.
            handler.parseInfo(request.activity, bytes, new RegisterCallback(this, callback));
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppLog.logError("Net Error Code:" + statusCode);
        if (callback != null) {
            // An error message containing "refused" sends statusCode and request.errorMessage.
            // Other failures send AppConfig.defaultIndex and errorData, and only if an activity is
            // available.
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

    @Override
    public void onStart() {
        // Library start handling runs first, then the caller is notified through the no-argument
        // onSuccess.
        super.onStart();
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
