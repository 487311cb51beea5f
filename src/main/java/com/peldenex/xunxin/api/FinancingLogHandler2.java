/*
 * Logs the outcome of an asynchronous HTTP call and notifies no one. A non-null success body is
 * decoded with BodyDecoder and logged, and a failure logs its raw error body when there is one.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.codec.BodyDecoder;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class FinancingLogHandler2 extends AsyncHttpResponseHandler {
    final XunXinApi request;

    FinancingLogHandler2(XunXinApi r) {
        request = r;
    }

    @Override
    public void onSuccess(int s, Header[] headers, byte[] body) {
        if (body != null) {
            byte[] data = BodyDecoder.decode(body);
            AppLog.logError("SucceedFinancing response body:" + new String(data));
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        // A failure with no error body logs nothing, not even its status code.
        if (errordata != null)
            AppLog.logError("Error Financing response body:"
                    + new String(errordata));
    }


}
