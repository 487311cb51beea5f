/*
 * Bridges an HTTP call made by LoanApi to a DownloadListener without parsing anything. Success
 * always ends in onFinish, and failure in onError with the status code and the throwable's
 * message. Any body is only written to the log.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

/**
 * Logs the financing reply and tells the listener of its finish or error.
 */
class FinancingLogResponseHandler extends AsyncHttpResponseHandler {
    final LoanApi state;
    /**
     * Called on every outcome without a null check, so a listener has to be supplied.
     */
    private final Callbacks.DownloadListener listener;

    FinancingLogResponseHandler(LoanApi instance, Callbacks.DownloadListener listener) {
        this.state = instance;
        this.listener = listener;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // The body may be null on success.
        if (bytes != null) {
            AppLog.logError("SucceedFinancing response body:" + new String(bytes));
        }
        listener.onFinish();
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        AppLog.logError("Net Error Code:" + i);
        if (bytes != null) {
            AppLog.logError("Error Financing response body:" + new String(bytes));
        }
        listener.onError(i, throwable.getMessage());
    }
}
