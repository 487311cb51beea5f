/*
 * Reports a malformed user-info body from UserInfoParser2 to the response's detailCallback with
 * the default index and the localized exception text; a missing detailCallback means nothing is
 * reported.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;

class UserJsonErrorNotifier implements Runnable {
    private final Activity activity;
    final UserInfoParser2 parser;

    UserJsonErrorNotifier(final UserInfoParser2 parser, Activity activity) {
        this.parser = parser;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (parser.response.detailCallback != null) {
            parser.response.detailCallback.onError(AppConfig.defaultIndex,
                    activity.getString(R.string.errorException));
        }
    }
}
