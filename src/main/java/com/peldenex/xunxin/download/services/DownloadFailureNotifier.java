package com.peldenex.xunxin.download.services;

/**
 * Reports a failed download to its listener on the thread it is posted to.
 */
class DownloadFailureNotifier implements Runnable {
	private final DownloadStatus task;
	private final ProgressCallback listener;
	private final Throwable error;

	DownloadFailureNotifier(DownloadStatus task, ProgressCallback listener, Throwable error) {
		this.task = task;
		this.listener = listener;
		this.error = error;
	}

	@Override
	public void run() {
		// Runs on the thread it is posted to; DownloadStatus posts it to the main looper.
		listener.onFailure(task, error);
	}
}
