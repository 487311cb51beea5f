/*
 * Handles a financing call whose outcome is only written to the log. No callback is involved. A
 * successful body is decoded by DesCipher.decryptBytes before logging, while a failure body is
 * logged as received.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.i.DesCipher;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class FinancingLogHandler extends AsyncHttpResponseHandler {

    final UserServerApi request;

    /**
     * Takes the request but no callback, so the outcome never reaches any UI.
     */
    FinancingLogHandler(UserServerApi request) {
        super();
        this.request = request;
    }



    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Null bodies produce no log entry.
        if (responseBody != null) {
            byte[] responseByte = DesCipher.decryptBytes(responseBody);
            AppLog.logError("SucceedFinancing response body:" + new String((responseByte)));

        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Logged without decoding, unlike the success path.
        if (responseBody != null) {
            AppLog.logError("Error Financing response body:" + new String(responseBody));
        }
    }


}
