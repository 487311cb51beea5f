package com.peldenex.xunxin.api;

import com.a.a.a.an;
import com.a.a.a.h;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

class LoggingResponseHandler2 extends h {
	final LoanApi host;

	LoggingResponseHandler2(LoanApi host) {
		this.host = host;
	}

	@Override
	public void a(int bytesWritten, int totalSize) {
		super.a(bytesWritten, totalSize);

		AppLog.logError("bytesWritten:" + bytesWritten);
		AppLog.logError("totalSize:" + totalSize);
	}

	@Override
	public void a(an retryNo, HttpResponse response) {
		super.a(retryNo, response);
	}

	@Override
	public void b(an retryNo, HttpResponse response) {
		super.b(retryNo, response);
	}

	@Override
	public void a(int statusCode, Header[] headers, byte[] response) {
		if (response != null) {
			AppLog.logError("success response:" + new String(response));
		}
	}

	@Override
	public void a(int statusCode, Header[] headers, byte[] body,
			Throwable cause) {
		AppLog.logError("Net Error Code:" + statusCode);
		if (body != null) {
			AppLog.logError("failure response:" + new String(body));
		}
	}
}
