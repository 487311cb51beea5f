/*
 * Hands the CompositeInfo built by LoanListParser to the callback's data path, reading it from the
 * shared response at the moment the UI thread runs this.
 */
package com.peldenex.xunxin.response;

import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class LoanSuccessNotifier implements Runnable {
    private final ResultCallback callback;

    final LoanListParser parser;

    LoanSuccessNotifier(final LoanListParser parser,
                        final ResultCallback callback) {
        this.parser = parser;
        this.callback = callback;
    }

    @Override
    public void run() {

        callback.onData(parser.response.currentDetail);
    }
}
