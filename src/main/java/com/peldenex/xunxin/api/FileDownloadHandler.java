/*
 * Writes a response body into the File passed to the constructor through
 * FileAsyncHttpResponseHandler, and only logs whether the download succeeded or failed. No
 * callback is notified.
 */
package com.peldenex.xunxin.api;

import java.io.File;

import org.apache.http.Header;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.peldenex.xunxin.util.AppLog;

class FileDownloadHandler extends FileAsyncHttpResponseHandler {

	final LoanApi host;

	FileDownloadHandler(LoanApi host, File file) {
		// The superclass receives the target file, so the file is fixed before the request starts.
		super(file);
		this.host = host;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			File file) {
		AppLog.logError("down load error!");

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		AppLog.logError("down load succeed!");

	}

}
