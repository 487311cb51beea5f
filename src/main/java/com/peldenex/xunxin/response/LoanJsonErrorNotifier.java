/*
 * Posted by LoanListParser when the body is not valid JSON; it reports the default index and the
 * activity's localized exception text, since no server code or message could be read.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

class LoanJsonErrorNotifier implements Runnable {
    private final ResultCallback callback;
    private final Activity activity;
    final LoanListParser parser;

    LoanJsonErrorNotifier(final LoanListParser parser,
                          final ResultCallback callback, Activity activity) {
        this.parser = parser;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The parser posts this without testing the callback first, so a null callback is filtered
        // out here.
        if (callback != null) {
            callback.onFailure(AppConfig.defaultIndex,
                    activity.getString(R.string.errorException));
        }
    }
}
