/*
 * Reports a non-success loan response: the server's message reaches the callback's failure path,
 * but the code sent is the default index rather than the parsed result code.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class LoanErrorMessageNotifier implements Runnable {
    private final ResultCallback callback;

    final LoanListParser parser;

    LoanErrorMessageNotifier(final LoanListParser parser,
                             final ResultCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure(AppConfig.defaultIndex,
                parser.response.resultMessage);
    }
}
