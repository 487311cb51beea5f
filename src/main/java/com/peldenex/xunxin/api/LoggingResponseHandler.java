package com.peldenex.xunxin.api;

import com.a.a.a.an;
import com.a.a.a.h;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * Logging-only handler; it notifies no caller of success or failure.
 */
class LoggingResponseHandler extends h {
	LoggingResponseHandler(XunXinApi requestContext) {
		this.requestContext = requestContext;
	}

	final XunXinApi requestContext;

	@Override
	public void a(int bytesWritten, int totalSize) {
		super.a(bytesWritten, totalSize);
		AppLog.logError("bytesWritten:" + bytesWritten);
		AppLog.logError("totalSize:" + totalSize);
	}

	@Override
	public void a(final an instance, final HttpResponse response) {
		super.a(instance, response);
	}

	@Override
	public void b(final an instance, final HttpResponse response) {
		super.b(instance, response);
	}

	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBody) {
		// Bodies are logged raw, without BodyDecoder, and null bodies produce no log.
		if (responseBody != null) {
			AppLog.logError("success response:" + new String(responseBody));
		}
	}

	@Override
	public void a(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (responseBody != null) {
			AppLog.logError("failure response:" + new String(responseBody));
		}
	}

}
