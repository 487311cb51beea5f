/*
 * Tracks an upload for LoanApi using two callbacks: a ProgressCallback for start, byte progress
 * and finish, and a ResultCallback for the parsed reply or failure. Lifecycle events from the
 * library are logged and relayed to the ProgressCallback. Every successful reply goes to
 * ForwardingCallbackHandler.parseUpload, and failures go to the ResultCallback's onFailure. Either
 * callback may be null.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

class UploadResponseHandler extends AsyncHttpResponseHandler {
    final LoanApi state;
    /**
     * Receives lifecycle events only; results never go here.
     */
    private final Callbacks.ProgressCallback progressCallback;
    /**
     * Receives the parsed result or failure, but gets no start signal from this handler.
     */
    private final Callbacks.ResultCallback callback;

    UploadResponseHandler(LoanApi instance, Callbacks.ProgressCallback progressCallback, Callbacks.ResultCallback callback) {
        this.state = instance;
        this.progressCallback = progressCallback;
        this.callback = callback;
    }

    /**
     * The arguments are bytes written so far and total size; for example, 4096 of 16384 means a
     * quarter has been sent. Both go to the callback unchanged.
     */
    @Override
    public void onProgress(int i, int count) {
        super.onProgress(i, count);
        AppLog.logError("bytesWritten:" + i);
        AppLog.logError("totalSize:" + count);
        if (this.progressCallback != null) {
            this.progressCallback.onProgress(i, count);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.progressCallback != null) {
            this.progressCallback.onStart();
        }
    }

    /**
     * The library calls this after success or failure, so the ProgressCallback gets its finish
     * signal either way.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        if (this.progressCallback != null) {
            this.progressCallback.onFinish();
        }
    }

    /**
     * Both processing hooks only log after the library's default step.
     */
    @Override
    public void onPreProcessResponse(ResponseHandlerInterface responseHandler, HttpResponse httpResponse) {
        super.onPreProcessResponse(responseHandler, httpResponse);
        AppLog.logError("onPreProcessResponse:");
    }

    @Override
    public void onPostProcessResponse(ResponseHandlerInterface responseHandler, HttpResponse httpResponse) {
        super.onPostProcessResponse(responseHandler, httpResponse);
        AppLog.logError("onPostProcessResponse:");
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        if (bytes != null) {
            AppLog.logError("succeed code response body:" + new String(bytes));
        }
        // Parsing runs even for a null body, leaving that case to parseUpload.
        ForwardingCallbackHandler instance = new ForwardingCallbackHandler();
        instance.parseUpload(this.state.activity, bytes, this.callback);
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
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
