/*
 * Relays an asynchronous HTTP exchange to a ResultCallback via
 * ForwardingCallbackHandler.handleFinancingDetail. A non-null body is decoded with BodyDecoder and
 * forwarded with the request's activity before being logged. Request start and failure notify the
 * callback directly.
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

class FinancingDetailHandler2 extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    FinancingDetailHandler2(XunXinApi r, ResultCallback cb) {
        request = r;
        callback = cb;
    }

    @Override
    public void onStart() {
        // super.onStart() keeps the library's start handling. The callback's no-argument onSuccess
        // then signals that the request has begun, before any response arrives.
        super.onStart();
        if (callback != null)
            callback.onSuccess();
    }

    @Override
    public void onSuccess(int s, Header[] headers, byte[] body) {
        if (body != null) {
            byte[] data = BodyDecoder.decode(body);
            new ForwardingCallbackHandler().handleFinancingDetail(request.activity, data, callback);
            if (body!=null)
                AppLog.logError(" response body:" + new String(data));
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // A message containing "refused" passes the status code and request.errorMessage.
            // Every other failure passes AppConfig.defaultIndex and the errorData string, but only
            // when the activity is non-null.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("refused"))
                callback.onFailure(error, request.errorMessage);
            else {
                if (request.activity != null)
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
            }
        }
    }


}
