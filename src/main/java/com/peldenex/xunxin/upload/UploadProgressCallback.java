package com.peldenex.xunxin.upload;

import com.peldenex.xunxin.util.AppLog;

class UploadProgressCallback 
	implements ProgressMultipartEntity.ProgressListener {
	
	final UploadImageTask task;

	UploadProgressCallback(UploadImageTask task) {
		this.task = task;
	}

	@Override
	public void onProgress(final long transferred) {
		
		int progress = (int) ((transferred / (float) this.task.totalBytes) * 100);
		
		this.task.publishUploadProgress(new Integer[] { progress });
		
		AppLog.logError("upload image progerss:" + progress);
	}
}
