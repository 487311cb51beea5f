/*
 * Logs an asynchronous HTTP outcome and notifies no callback. The success body is logged as raw
 * bytes turned into a String, without BodyDecoder.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class FinancingLogOnlyHandler2 extends AsyncHttpResponseHandler {
    final XunXinApi request;

    FinancingLogOnlyHandler2(XunXinApi r) {
        request = r;
    }

    @Override
    public void onSuccess(int s, Header[] headers, byte[] body) {
        AppLog.logError("SucceedFinancing response body:" + new String(body));
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        // Failures without an error body produce no log output.
        if (errordata != null)
            AppLog.logError("Error Financing response body:" + new String(errordata));
    }
}
