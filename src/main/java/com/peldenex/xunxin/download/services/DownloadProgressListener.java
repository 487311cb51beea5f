/*
 * Relays a download task's events to the manager's Android context. Progress becomes a throttled
 * broadcast carrying speed, sizes and percentage. Completion goes to the manager's finishTask,
 * cancellation stores the task's URL under its list position, and failures with a cause show a
 * long toast. The throttle reads and writes the manager's lastBroadcastTime, so all listeners on
 * one manager share one window.
 */
package com.peldenex.xunxin.download.services;

import android.content.Intent;
import android.widget.Toast;

import com.peldenex.xunxin.download.util.DownloadNotifier;

class DownloadProgressListener implements ProgressCallback {
    final DownloadManager manager;

       DownloadProgressListener(DownloadManager manager)
       {
         this.manager = manager;
       }

       @Override
       public void onProgress(DownloadStatus status)
       {

         long progress = status.getProgress();
         long now = System.currentTimeMillis();

         // Broadcast at most once per second, unless the download has reached 100
         if ((now - this.manager.lastBroadcastTime < 1000L) && (progress < 100L))
           return;

         Intent intent = new Intent("com.yyxu.download.activities.DownloadListActivity");

         intent.putExtra("type", 0);
         intent.putExtra("process_speed",
           String.valueOf(status.getSpeed()) + "kbps | " + status.getDownloadedSize() + " / " + status.getTotalSize());

         intent.putExtra("process_progress", String.valueOf(progress));
         intent.putExtra("url", status.getUrl());
         this.manager.context.sendBroadcast(intent);

         // Set only when a broadcast is actually sent, so skipped calls do not move the window:
         // calls at 0, 600 and 1100 ms below 100 send at 0 and 1100.
         this.manager.lastBroadcastTime = now;
       }

       @Override
       public void onComplete(DownloadStatus status)
       {
         DownloadProgressListener.this.manager.finishTask(status);
       }

       @Override
       public void onCancel(DownloadStatus status)
       {

         // indexOf gives -1 when this status is not in the manager's tasks list.
         DownloadNotifier.saveTaskUrl(this.manager.context, this.manager.tasks.indexOf(status), status.getUrl());
       }

       @Override
       public void onFailure(DownloadStatus status, Throwable error)
       {
         if (error != null)
           Toast.makeText(this.manager.context, "Error: " + error.getMessage(), 1).show();
       }
}
