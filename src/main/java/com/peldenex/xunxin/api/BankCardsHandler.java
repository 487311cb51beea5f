/*
 * Processes the reply to a bank-card lookup. The start of the request is reported through the
 * caller's no-argument onSuccess. A non-null body is decoded by DesCipher.decryptBytes, logged,
 * and then parsed by ForwardingCallbackHandler.parseBankCards, which receives the caller's
 * callback. Transport failures are mapped to either the server status with request.errorMessage or
 * a default code with a localized message.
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
 * 获取用户银行卡信息
 */
class BankCardsHandler extends AsyncHttpResponseHandler {

    /**
     * Read for its activity when parsing and for errorMessage when the connection is refused.
     */
    final UserServerApi request;
    /**
     * May be null; the start and failure paths check for that before calling it.
     */
    private final Callbacks.ResultCallback callback;

    BankCardsHandler(UserServerApi request, Callbacks.ResultCallback callback) {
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
        // With a null body nothing is parsed or reported.
        if (responseBody != null) {
            byte[] responseByte = DesCipher.decryptBytes(responseBody);
            // Logged before parsing, so the decoded text appears in the log even if parseBankCards
            // then fails.
            AppLog.logError("getBanksCardResponseHandler  succeed code response body:" + new String((responseByte)));

            //获取卡信息
            ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
            handler.parseBankCards(request.activity, responseByte, callback);
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        AppLog.logError("Net Error Code:" + statusCode);
        if (callback != null) {
            // The error text decides the code. When it contains "refused", the real status code
            // and request.errorMessage are passed on. Otherwise the code is AppConfig.defaultIndex
            // with R.string.errorData, and nothing is sent when the activity is null.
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
