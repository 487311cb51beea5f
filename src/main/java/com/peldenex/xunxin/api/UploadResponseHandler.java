package com.peldenex.xunxin.api;

import com.a.a.a.an;
import com.a.a.a.h;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * Handles an upload: reports progress and start and finish through the progress callback, and the
 * result through the result callback.
 */
class UploadResponseHandler extends h {
    final LoanApi state;
    private final Callbacks.ProgressCallback progressCallback;
    private final Callbacks.ResultCallback callback;

    UploadResponseHandler(LoanApi instance, Callbacks.ProgressCallback progressCallback, Callbacks.ResultCallback callback) {
        this.state = instance;
        this.progressCallback = progressCallback;
        this.callback = callback;
    }

    @Override
    public void a(int i, int count) {
        super.a(i, count);
        AppLog.logError("bytesWritten:" + i);
        AppLog.logError("totalSize:" + count);
        if (this.progressCallback != null) {
            // Progress goes out only when a progress callback was supplied. Upload continues
            // either way.
            this.progressCallback.onProgress(i, count);
        }

    }

    @Override
    public void e() {
        // Start and finish go to the progress callback, not the result callback, unlike the other
        // handlers.
        super.e();
        if (this.progressCallback != null) {
            this.progressCallback.onStart();
        }
    }

    @Override
    public void f() {
        // The superclass finish hook runs before the caller's onFinish.
        super.f();
        if (this.progressCallback != null) {
            this.progressCallback.onFinish();
        }
    }

    @Override
    public void a(an responseHandler, HttpResponse httpResponse) {
        // The superclass hooks are kept for response processing. These overrides only add logging.
        super.a(responseHandler, httpResponse);
        AppLog.logError("onPreProcessResponse:");
    }

    @Override
    public void b(an responseHandler, HttpResponse httpResponse) {
        super.b(responseHandler, httpResponse);
        AppLog.logError("onPostProcessResponse:");
    }

    @Override
    public void a(int i, Header[] headers, byte[] bytes) {
        // Only the logging is guarded against null. The parser below still runs with a null body.
        if (bytes != null) {
            AppLog.logError("succeed code response body:" + new String(bytes));
        }
        ForwardingCallbackHandler instance = new ForwardingCallbackHandler();
        // Unlike the other handlers, parsing is not skipped for a null body.
        instance.parseUpload(this.state.activity, bytes, this.callback);
    }

    @Override
    public void a(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        AppLog.logError("Net Error Code:" + i);
        if (this.callback != null) {
            if (throwable != null) {
                this.callback.onFailure(i, throwable.getMessage());
            } else if (this.state.activity != null) {
                this.callback.onFailure(AppConfig.defaultIndex, this.state.activity.getString(R.string.errorData));
            }
        }
    }
}
