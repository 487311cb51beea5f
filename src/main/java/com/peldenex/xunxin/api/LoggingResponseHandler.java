/*
 * Logs the traffic of a request made through the loopj async client without reporting to any
 * callback. Progress counts are logged as they arrive. The raw, undecoded response body is logged
 * on both success and failure when present.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

class LoggingResponseHandler extends AsyncHttpResponseHandler {
	LoggingResponseHandler(XunXinApi requestContext) {
		this.requestContext = requestContext;
	}

	final XunXinApi requestContext;

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
		AppLog.logError("bytesWritten:" + bytesWritten);
		AppLog.logError("totalSize:" + totalSize);
	}

	/**
	 * These processing hooks add nothing to the base class behaviour.
	 */
	@Override
	public void onPreProcessResponse(final ResponseHandlerInterface instance, final HttpResponse response) {
		super.onPreProcessResponse(instance, response);
	}

	@Override
	public void onPostProcessResponse(final ResponseHandlerInterface instance, final HttpResponse response) {
		super.onPostProcessResponse(instance, response);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (responseBody != null) {
			AppLog.logError("success response:" + new String(responseBody));
		}
	}

	/**
	 * A failure without a body leaves no log entry, since neither the status code nor the error is
	 * written.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		if (responseBody != null) {
			AppLog.logError("failure response:" + new String(responseBody));
		}
	}

}
