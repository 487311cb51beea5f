/*
 * Only logs an HTTP exchange and notifies no callback. Upload progress, a successful body and a
 * failure's status code and body go to AppLog; the pre- and post-processing hooks just call the
 * superclass.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

class LoggingResponseHandler2 extends AsyncHttpResponseHandler {
	final LoanApi host;

	LoggingResponseHandler2(LoanApi host) {
		this.host = host;
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);

		// Logs are written for each progress event the library reports.
		AppLog.logError("bytesWritten:" + bytesWritten);
		AppLog.logError("totalSize:" + totalSize);
	}

	@Override
	public void onPreProcessResponse(ResponseHandlerInterface retryNo, HttpResponse response) {
		// The first parameter, named retryNo, is typed ResponseHandlerInterface; both arguments
		// are passed to the superclass unchanged.
		super.onPreProcessResponse(retryNo, response);
	}

	@Override
	public void onPostProcessResponse(ResponseHandlerInterface retryNo, HttpResponse response) {
		super.onPostProcessResponse(retryNo, response);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		if (response != null) {
			AppLog.logError("success response:" + new String(response));
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] body,
			Throwable cause) {
		AppLog.logError("Net Error Code:" + statusCode);
		// A failure may come with a null body; only the status code is logged then.
		if (body != null) {
			AppLog.logError("failure response:" + new String(body));
		}
	}
}
