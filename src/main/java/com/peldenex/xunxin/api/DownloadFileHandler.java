/*
 * Saves a downloaded response into the File given at construction, using the library's file
 * handler; success and failure each only write a log line and notify no caller.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.peldenex.xunxin.util.AppLog;

import java.io.File;

import org.apache.http.Header;

class DownloadFileHandler extends FileAsyncHttpResponseHandler{

	final XunXinApi host;
	DownloadFileHandler(final XunXinApi host, File file) {
		super(file);
		this.host = host;
	}
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
		AppLog.logError("down load error!");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		AppLog.logError("down load succeed!");
	}

}
