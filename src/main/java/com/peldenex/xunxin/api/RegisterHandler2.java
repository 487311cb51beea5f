/*
 * Handles the HTTP reply to a register request whose body arrives encrypted. onSuccess logs the
 * raw body, decrypts its text with a fresh RegisterEncryptor and logs the plain text. It then
 * hands that text to ForwardingCallbackHandler.parseRegisterResponse with a ResultForwarder
 * wrapping the caller's callback, so parsed records and parse errors reach that callback. Failures
 * use the same split on "refused" as the other handlers, and onFinish calls the callback's
 * no-argument onSuccess after either outcome.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.codec.RegisterEncryptor;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class RegisterHandler2 extends AsyncHttpResponseHandler {
    private final Callbacks.ResultCallback callback2;
    final XunXinApi owner;

    RegisterHandler2(XunXinApi xunXinApi, Callbacks.ResultCallback resultCallback) {
        this.owner = xunXinApi;
        this.callback2 = resultCallback;
    }

    @Override
    public void onSuccess(int i, Header[] headerArr, byte[] bArr) {
        byte[] bArr2 = null;
        if (bArr != null) {
            RegisterEncryptor registerEncryptor;
            try {
                registerEncryptor = new RegisterEncryptor();
            } catch (Exception e) {
                e.printStackTrace();
                registerEncryptor = null;
            }
            AppLog.logError("new String(responseBody):" + new String(bArr));
            // The response body arrives encrypted
            try {
                // The body is turned into text, and the decrypted text back into bytes, with the
                // platform default charset. A failed decrypt is printed and leaves bArr2 null.
                bArr2 = registerEncryptor.decrypt(new String(bArr)).getBytes();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            AppLog.logError("register succeed code response body:" + new String(bArr2));
            new ForwardingCallbackHandler().parseRegisterResponse(this.owner.activity, bArr2, new ResultForwarder(this, this.callback2));
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (this.callback2 != null) {
            this.callback2.onSuccess();
        }
    }

    @Override
    public void onFailure(int i, Header[] headerArr, byte[] bArr, Throwable th) {
        AppLog.logError("Net Error Code:" + i);
        if (this.callback2 != null) {
            // A "refused" message yields the status code with owner.errorMessage. Otherwise
            // AppConfig.defaultIndex and the errorData string are sent, but only when
            // owner.activity is set.
            if (th == null || th.getMessage() == null || !th.getMessage().contains("refused")) {
                if (this.owner.activity != null) {
                    this.callback2.onFailure(AppConfig.defaultIndex, this.owner.activity.getString(R.string.errorData));
                    return;
                }
                return;
            }
            this.callback2.onFailure(i, this.owner.errorMessage);
        }
    }
}
