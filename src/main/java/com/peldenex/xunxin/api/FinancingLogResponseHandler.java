package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

/**
 * Only logs the financing reply and hands no result to any caller.
 */
class FinancingLogResponseHandler extends AsyncHttpResponseHandler {
    final LoanApi state;

    FinancingLogResponseHandler(LoanApi instance) {
        this.state = instance;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        // No null check here, so a null body on success would throw from the String constructor.
        AppLog.logError("SucceedFinancing response body:" + new String(bytes));
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
        AppLog.logError("Net Error Code:" + i);
        if (bytes != null) {
            AppLog.logError("Error Financing response body:" + new String(bytes));
        }
    }
}
