package com.peldenex.xunxin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.peldenex.xunxin.util.AppLog;

/**
 * Started on boot by BootUpReceiver and at each app start; it keeps the app's process alive and
 * asks to be restarted if the system stops it.
 */
public class BootUpService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Null means nothing can bind to this service; it is only ever started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.logError("BootUpService start");
        // START_STICKY: recreated after being killed, possibly with a null intent, which this
        // method never reads.
        return START_STICKY;
    }
}
