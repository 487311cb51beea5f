/*
 * Handles an asynchronous HTTP response whose decoded body
 * ForwardingCallbackHandler.handleSucceedFinancingUser parses for a user. A
 * FinancingCallbackAdapter bridges that parser's UserCallback to the ResultCallback and stores the
 * ContactDetails on this handler's request. Request start triggers the callback's no-argument
 * onSuccess.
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

class SucceedFinancingHandler2 extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    SucceedFinancingHandler2(XunXinApi r, ResultCallback cb) {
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
            // Logs the raw body before decoding, unlike the handlers that log decoded bytes.
            AppLog.logError("SucceedFinancing response body:" + new String(body));
            byte[] data = BodyDecoder.decode(body);
            // A new adapter is created for each response and bound to this handler, so it can
            // write to request.
            FinancingCallbackAdapter adapter = new FinancingCallbackAdapter(SucceedFinancingHandler2.this, callback);
            new ForwardingCallbackHandler().handleSucceedFinancingUser(request.activity, data, adapter);
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // A "refused" message keeps the status code with request.errorMessage. Other failures
            // use AppConfig.defaultIndex with the errorData string, or report nothing if the
            // activity is null.
            if (throwable != null && throwable.getMessage() != null && throwable.getMessage().contains("refused"))
                callback.onFailure(error, request.errorMessage);
            else {
                if (request.activity != null)
                    callback.onFailure(AppConfig.defaultIndex, request.activity.getString(R.string.errorData));
            }
        }
    }


}
