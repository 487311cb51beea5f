package com.peldenex.xunxin.api;

import com.a.a.a.h;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

/**
 * Only logs, with no decoding and no callback.
 */
class FinancingLogOnlyHandler2 extends h {
    final XunXinApi request;

    FinancingLogOnlyHandler2(XunXinApi r) {
        request = r;
    }

    @Override
    public void a(int s, Header[] headers, byte[] body) {
        AppLog.logError("SucceedFinancing response body:" + new String(body));
    }

    @Override
    public void a(int error, Header[] header, byte[] errordata, Throwable throwable) {
        // Only a non-null error body is logged.
        if (errordata != null)
            AppLog.logError("Error Financing response body:" + new String(errordata));
    }
}
