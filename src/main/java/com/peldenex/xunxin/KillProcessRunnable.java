package com.peldenex.xunxin;

/**
 * Ends the whole process, after the delay that appExit sets.
 */
class KillProcessRunnable implements Runnable {

    final XunXinMainActivity activity;

    KillProcessRunnable(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void run() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
