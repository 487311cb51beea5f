/*
 * Handles an HTTP reply by decoding a non-null body with BodyDecoder.decode, logging it and
 * passing it with the owner's activity to ForwardingCallbackHandler.parseValidCodeResponse, which
 * reports to the caller's ResultCallback directly. A failed request becomes an onFailure call.
 * onFinish calls the callback's no-argument onSuccess once either outcome has been handled.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.codec.BodyDecoder;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class SubmitValidCodeHandler2 extends AsyncHttpResponseHandler {
    private final Callbacks.ResultCallback callback;
    final XunXinApi owner;

    SubmitValidCodeHandler2(XunXinApi xunXinApi, Callbacks.ResultCallback resultCallback) {
        this.owner = xunXinApi;
        this.callback = resultCallback;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (this.callback != null) {
            this.callback.onSuccess();
        }
    }

    @Override
    public void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        // With a null body nothing is parsed or reported here.
        if (bArr != null) {
            bArr = BodyDecoder.decode(bArr);
            AppLog.logError("SubmitValidCodeResponse succeed response body:" + new String(bArr));
            new ForwardingCallbackHandler().parseValidCodeResponse(this.owner.activity, bArr, this.callback);
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        AppLog.logError("Net Error Code:" + i);
        if (this.callback != null) {
            // A throwable message containing "refused" reports the HTTP status and
            // owner.errorMessage. A null throwable or any other message reports
            // AppConfig.defaultIndex with the errorData resource string, and this is skipped when
            // owner.activity is null.
            if (th == null || th.getMessage() == null || !th.getMessage().contains("refused")) {
                if (this.owner.activity != null) {
                    this.callback.onFailure(AppConfig.defaultIndex, this.owner.activity.getString(R.string.errorData));
                    return;
                }
                return;
            }
            this.callback.onFailure(i, this.owner.errorMessage);
        }
    }
}
