package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

/**
 * Logs the reply only. Callers learn nothing from it.
 */
class SucceedLogResponseHandler extends AsyncHttpResponseHandler {
    final LoanApi state;

    SucceedLogResponseHandler(LoanApi instance) {
        this.state = instance;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // The body may be null on success.
        if (bytes != null) {
            AppLog.logError("SucceedFinancing response body:" + new String(bytes));
        }
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        AppLog.logError("Net Error Code:" + i);
        if (bytes != null) {
            AppLog.logError("Error Financing response body:" + new String(bytes));
        }
    }
}
