/*
 * Relays an asynchronous HTTP exchange to a ResultCallback through
 * ForwardingCallbackHandler.handleBankCard. The callback's no-argument onSuccess fires at request
 * start. A non-null body is decoded with BodyDecoder, logged, and forwarded with the request's
 * activity. Failures are turned into callback.onFailure calls.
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

class GetBankCardHandler extends AsyncHttpResponseHandler {
    final XunXinApi request;
    private final ResultCallback callback;

    GetBankCardHandler(XunXinApi r, ResultCallback cb) {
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
            // The body is logged before it is forwarded, so it appears in the log even if
            // forwarding throws.
            AppLog.logError("getBanksCardResponseHandler  succeed code response body:" + new String(data));
            new ForwardingCallbackHandler().handleBankCard(request.activity, data, callback);
        }
    }

    @Override
    public void onFailure(int error, Header[] header, byte[] errordata, Throwable throwable) {
        AppLog.logError("Net Error Code:" + error);
        if (callback != null) {
            // A "refused" message passes the status code with request.errorMessage. Any other
            // failure passes AppConfig.defaultIndex with the errorData string, or nothing if the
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
