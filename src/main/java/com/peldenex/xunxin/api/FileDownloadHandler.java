package com.peldenex.xunxin.api;

import java.io.File;

import org.apache.http.Header;

import com.a.a.a.aj;
import com.peldenex.xunxin.util.AppLog;

class FileDownloadHandler extends aj {

	final LoanApi host;

	FileDownloadHandler(LoanApi host, File file) {
		super(file);
		this.host = host;
	}

	@Override
	public void a(int statusCode, Header[] headers, Throwable throwable,
			File file) {
		AppLog.logError("down load error!");

	}

	@Override
	public void a(int statusCode, Header[] headers, File file) {
		AppLog.logError("down load succeed!");

	}

}
