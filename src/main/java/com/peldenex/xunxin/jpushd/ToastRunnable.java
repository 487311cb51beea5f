/*
 * Runnable that shows a short toast on a thread that has no Looper: it prepares one, shows the
 * toast, then enters the loop, which blocks that thread so the toast's messages get handled.
 */
package com.peldenex.xunxin.jpushd;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

class ToastRunnable implements Runnable {
    private final Context context;
    private final String message;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        // Throws a RuntimeException if the thread already has a Looper, so this must run on a
        // thread that has none.
        Looper.prepare();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        Looper.loop();
    }
}
