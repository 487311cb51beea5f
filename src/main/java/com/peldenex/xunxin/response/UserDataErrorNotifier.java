/*
 * Reports a failure while copying user data: it first marks the app offline in AppConfig, then
 * sends the default index and the localized exception text to the response's detailCallback.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;

class UserDataErrorNotifier implements Runnable {
    private final Activity activity;
    final UserInfoParser2 parser;

    UserDataErrorNotifier(final UserInfoParser2 parser, Activity activity) {
        this.parser = parser;
        this.activity = activity;
    }

    @Override
    public void run() {
        AppConfig.isOnline = false;
        parser.response.detailCallback.onError(AppConfig.defaultIndex,
                activity.getString(R.string.errorException));
    }
}
