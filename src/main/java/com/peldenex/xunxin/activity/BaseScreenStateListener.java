/*
 * Receives screen-on and screen-off events from ConnectionMonitor for NewBaseTitleActivity and
 * only logs each one through AppLog.logError, with no other effect.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.common.ConnectionMonitor;
import com.peldenex.xunxin.util.AppLog;

class BaseScreenStateListener implements ConnectionMonitor.ScreenStateListener {
    final NewBaseTitleActivity activity;

    BaseScreenStateListener(NewBaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScreenOn() {
        AppLog.logError("----->>>onScreenOn");
    }

    @Override
    public void onScreenOff() {
        AppLog.logError("----->>>onScreenOff");
    }
}
