package com.peldenex.xunxin.forms;

import com.peldenex.xunxin.callback.Callbacks.ProgressCallback;

/**
 * Hands the upload's start and progress on to the form's progress callback; the upload ends for
 * it through ComplaintCallback (onFinish on success, onError on failure), since the upload
 * handler reports its finish after a failure too.
 */
class ComplaintUploadProgress implements ProgressCallback {
	final ProgressCallback target;

	ComplaintUploadProgress(ProgressCallback target) {
		this.target = target;
	}

	@Override
	public void onStart() {
		target.onStart();
	}

	@Override
	public void onProgress(int currenSize, int size) {
		target.onProgress(currenSize, size);
	}

	/**
	 * Empty on purpose: the end of the upload reaches the form only through ComplaintCallback, so
	 * it is not told twice.
	 */
	@Override
	public void onError(int code, String result) {
	}

	@Override
	public void onFinish() {
	}
}
