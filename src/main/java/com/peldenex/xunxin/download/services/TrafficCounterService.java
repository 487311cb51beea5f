package com.peldenex.xunxin.download.services;

import android.app.Service;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.IBinder;
import android.os.Process;

import com.peldenex.xunxin.util.AppLog;

/**
 * Counts the bytes this app receives and sends while it runs; the main activity starts it and
 * stops it on exit, when the count is logged.
 */
public class TrafficCounterService extends Service {
	private long startRx;
	private long startTx;

	@Override
	public IBinder onBind(Intent intent) {
		// Only started, never bound: binding gets no interface.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The counts run since boot, so only the difference at onDestroy is this run's traffic.
		startRx = TrafficStats.getUidRxBytes(Process.myUid());
		startTx = TrafficStats.getUidTxBytes(Process.myUid());
	}

	@Override
	public void onDestroy() {
		AppLog.logError("traffic rx:" + (TrafficStats.getUidRxBytes(Process.myUid()) - startRx)
				+ " tx:" + (TrafficStats.getUidTxBytes(Process.myUid()) - startTx));
		super.onDestroy();
	}
}
