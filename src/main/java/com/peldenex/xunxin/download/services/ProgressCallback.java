package com.peldenex.xunxin.download.services;

/**
 * What a download task reports to its manager.
 */
interface ProgressCallback {
	/**
	 * Called on the download thread; only onFailure arrives on the main thread.
	 */
	void onProgress(DownloadStatus status);

	void onComplete(DownloadStatus status);

	void onCancel(DownloadStatus status);

	void onFailure(DownloadStatus status, Throwable error);
}
