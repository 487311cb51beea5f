package com.peldenex.xunxin.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.peldenex.xunxin.download.services.DownloadService;
import com.peldenex.xunxin.util.AppLog;

/**
 * Package added, removed or changed. When the package is this app (its update was installed), the
 * download service is told with type 10, which posts the Installed state.
 */
public class MyInstalledReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The name comes from the data URI, as in package:name; with no data it stays null and
        // never matches this app.
        String packageName = intent.getData() != null ? intent.getData().getSchemeSpecificPart() : null;
        AppLog.logError(intent.getAction() + ":" + packageName);
        // Removal is skipped, so only an added or changed event for this app's own package starts
        // the service.
        if (!Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())
                && context.getPackageName().equals(packageName)) {
            Intent serviceIntent = new Intent(context, DownloadService.class)
                    .setAction("com.peldenex.xunxin.download.services.IDownloadService");
            serviceIntent.putExtra("type", 10);
            context.startService(serviceIntent);
        }
    }
}
