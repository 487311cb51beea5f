/*
 * Writes the financing response to the log and nothing else. Both success and failure bodies are
 * logged as received, without any decoding, and no callback is notified.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class FinancingLogOnlyHandler extends AsyncHttpResponseHandler {

    final UserServerApi request;

    /**
     * No callback parameter; the handler's only effect is logging.
     */
    FinancingLogOnlyHandler(UserServerApi request) {
        super();
        this.request = request;
    }



    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // The body is turned into text with the platform default charset, with no decoding step
        // first.
        AppLog.logError("SucceedFinancing response body:" + new String((responseBody)));
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // A failure without a body leaves no log entry.
        if (responseBody != null) {
            AppLog.logError("Error Financing response body:" + new String(responseBody));
        }
    }


}
