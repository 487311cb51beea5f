/*
 * Connects an asynchronous HTTP request to a ResultCallback using
 * ForwardingCallbackHandler.handleFinancingStatus. The callback's no-argument onSuccess marks the
 * start. A non-null body is decoded, forwarded with the request's activity, and logged. Failures
 * are mapped to callback.onFailure.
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

class FinancingStatusHandler extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    FinancingStatusHandler(XunXinApi r, ResultCallback cb) {
        request = r;
        callback = cb;
    }

    @Override
    public void onStart() {
        // Calling super first keeps the library's own start handling before the callback is told
        // that the request has begun.
        super.onStart();
        if (callback != null)
            callback.onSuccess();
    }

    @Override
    public void onSuccess(int s, Header[] headers, byte[] body) {
        if (body != null) {
            byte[] data = BodyDecoder.decode(body);
            new ForwardingCallbackHandler().handleFinancingStatus(request.activity, data, callback);
            if (body!=null)
                AppLog.logError(" response body:" + new String(data));
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // Only a message containing "refused" keeps the real status code, paired with
            // request.errorMessage. Any other failure becomes AppConfig.defaultIndex with the
            // errorData text, and is dropped if the activity is null.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("refused"))
                callback.onFailure(error, request.errorMessage);
            else {
                if (request.activity != null)
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
            }
        }
    }


}
