package com.peldenex.xunxin;

import com.peldenex.xunxin.online_im.ImLoginManager;
import com.peldenex.xunxin.util.AppLog;

/**
 * Result of the customer-service chat login. It is called on the chat SDK's thread, so it only
 * logs and touches no views.
 */
class ImConnectionCallback implements ImLoginManager.LoginCallback {

    final XunXinMainActivity activity;

    ImConnectionCallback(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void onLoginSuccess() {
        AppLog.logError("im login succeed");
    }

    @Override
    public void onLoginError(String error) {
        // A null error is logged as "null", since string concatenation does not throw on it.
        AppLog.logError("im login error:" + error);
    }
}
