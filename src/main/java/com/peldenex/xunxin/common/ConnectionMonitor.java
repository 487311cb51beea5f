package com.peldenex.xunxin.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the screen going on and off (the phone being unlocked and locked) and tells one listener.
 */
public class ConnectionMonitor {

    /**
     * Application context is safer here if the monitor outlives an activity, since the receiver is
     * registered on this context.
     */
    private Context context;
    private ScreenStateListener listener = null;
    private BroadcastReceiver receiver = null;

    public ConnectionMonitor(Context context) {
        this.context = context;
    }

    /**
     * Each call registers a fresh receiver for screen on and off; call unregisterListener before
     * the context goes away.
     */
    public void registerListener(ScreenStateListener screenStateListener) {
        listener = screenStateListener;
        receiver = new ScreenReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(receiver, filter);
    }

    public void setScreenStateListener(ScreenStateListener screenStateListener) {
        registerListener(screenStateListener);
    }

    /**
     * Does nothing when no receiver is registered, so a second call or release() after it is
     * harmless.
     */
    public void unregisterListener() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public void release() {
        unregisterListener();
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();
    }

    private class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only these two actions arrive, since the filter holds no others.
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                listener.onScreenOff();
            }
        }
    }
}
