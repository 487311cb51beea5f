/*
 * Saves a response body into a file through the loopj FileAsyncHttpResponseHandler. Both outcomes
 * are only logged, and no caller is notified.
 */
package com.peldenex.xunxin.api;

import java.io.File;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class FileDownloadHandler2 extends FileAsyncHttpResponseHandler {

	final UserServerApi context;

	FileDownloadHandler2(UserServerApi context, File dest) {
		// The base class writes the response body into dest; the same File is handed back in
		// onSuccess and onFailure.
		super(dest);
		
		this.context = context;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
		AppLog.logError("down load error!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		AppLog.logError("down load succeed!");
	}
}
