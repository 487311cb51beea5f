/*
 * Receives screen-on and screen-off events from ConnectionMonitor for NewBaseTitleScrollActivity
 * and only logs each one through AppLog.logError, with no other effect.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.common.ConnectionMonitor;
import com.peldenex.xunxin.util.AppLog;

class ScrollScreenStateListener implements ConnectionMonitor.ScreenStateListener {
    final NewBaseTitleScrollActivity activity;

    ScrollScreenStateListener(NewBaseTitleScrollActivity activity) {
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
