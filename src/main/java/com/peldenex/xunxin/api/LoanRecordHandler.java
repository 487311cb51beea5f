/*
 * Relays an asynchronous HTTP exchange to a ResultCallback via
 * ForwardingCallbackHandler.handleLoanRecord. The callback's no-argument onSuccess fires when the
 * request starts. A non-null body is decoded and forwarded with the request's activity. Failures
 * become callback.onFailure calls.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.codec.BodyDecoder;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class LoanRecordHandler extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    LoanRecordHandler(XunXinApi r, ResultCallback cb) {
        request = r;
        callback = cb;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (callback != null)
            callback.onSuccess();
    }

    @Override
    public void onSuccess(int s, Header[] headers, byte[] body) {
        if (body != null) {
            byte[] data = BodyDecoder.decode(body);
            new ForwardingCallbackHandler().handleLoanRecord(request.activity, data, callback);
            // Null decoded data is still forwarded; it is only left out of the log.
            if (data!=null)
                AppLog.logError(" response body:" + new String(data));
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // A "refused" message, e.g. "Connection refused", reports the status code and
            // request.errorMessage. Other failures report AppConfig.defaultIndex and the errorData
            // string, or nothing if the activity is null.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("refused"))
                callback.onFailure(error, request.errorMessage);
            else {
                if (request.activity != null)
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
            }
        }
    }


}
