package com.peldenex.xunxin.download.services;

import android.os.Handler;
import android.os.Looper;

import com.peldenex.xunxin.download.util.DownloadConfig;
import com.peldenex.xunxin.download.util.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One download task: fetches its URL into the download directory on its own thread and reports
 * progress, completion, cancellation or failure to the listener.
 */
class DownloadStatus extends Thread {
	private final String url;
	private final ProgressCallback listener;
	private long downloadedSize = 0;
	private long totalSize = 0;
	private long startTime;
	/**
	 * Set by the caller's thread and read by the download loop; volatile so the loop sees the
	 * change.
	 */
	private volatile boolean cancelled = false;

	DownloadStatus(String url, ProgressCallback listener) {
		this.url = url;
		this.listener = listener;
	}

	@Override
	public void run() {
		startTime = System.currentTimeMillis();
		File file = new File(DownloadConfig.downloadDir, NetworkUtils.getFileName(url));
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// -1 when the server sends no length; getProgress then stays 0 until the end.
			totalSize = connection.getContentLength();
			InputStream in = connection.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int read;
			try {
				while ((read = in.read(buffer)) != -1) {
					// Checked after each read, so a cancel takes effect when the next chunk
					// arrives; the return still runs the finally block.
					if (cancelled) {
						listener.onCancel(this);
						return;
					}
					out.write(buffer, 0, read);
					downloadedSize += read;
					listener.onProgress(this);
				}
			} finally {
				out.close();
				in.close();
				connection.disconnect();
			}
			// Set to the bytes received, so progress ends at 100 even when the length was unknown.
			totalSize = downloadedSize;
			listener.onProgress(this);
			listener.onComplete(this);
		} catch (Exception e) {
			// The listener shows a toast, so the failure is handed to the main thread.
			new Handler(Looper.getMainLooper()).post(new DownloadFailureNotifier(this, listener, e));
		}
	}

	void cancel() {
		cancelled = true;
	}

	long getProgress() {
		// Percent, e.g. 512 of 2048 bytes gives 25; 0 while the total is unknown.
		return totalSize > 0 ? downloadedSize * 100 / totalSize : 0;
	}

	/** kbps since the start */
	long getSpeed() {
		long time = System.currentTimeMillis() - startTime;
		// Bytes per millisecond, about kilobytes per second: 50000 bytes in 1000 ms gives 50.
		return time > 0 ? downloadedSize / time : 0;
	}

	long getDownloadedSize() {
		return downloadedSize;
	}

	long getTotalSize() {
		return totalSize;
	}

	String getUrl() {
		return url;
	}
}
