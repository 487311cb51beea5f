package com.peldenex.xunxin.gesturepassword;

/**
 * Clears the gesture drawn on the pad.
 */
class GestureClearRunnable implements Runnable {
    final GestureLockView view;

    GestureClearRunnable(GestureLockView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Posted with a delay so the drawn gesture stays visible first.
        view.clear();
    }
}
