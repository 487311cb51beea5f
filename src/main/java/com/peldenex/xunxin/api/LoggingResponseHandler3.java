/*
 * Writes an HTTP request's progress and raw response to the log and reports nothing to any caller.
 * Bodies are logged as received, without passing through DesCipher or any other decoder. The pre-
 * and post-processing hooks only delegate to the base class.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

class LoggingResponseHandler3 extends AsyncHttpResponseHandler {

	final UserServerApi context;

	LoggingResponseHandler3(UserServerApi context) {
		this.context = context;
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
		// Each progress event writes two log lines, one with the bytes written so far and one with
		// the total size.
		AppLog.logError("bytesWritten:" + bytesWritten);
		AppLog.logError("totalSize:" + totalSize);
	}

	@Override
	public void onPreProcessResponse(ResponseHandlerInterface request, HttpResponse response) {
		super.onPreProcessResponse(request, response);

	}

	@Override
	public void onPostProcessResponse(ResponseHandlerInterface request, HttpResponse response) {
		super.onPostProcessResponse(request, response);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {
		// Both success and failure bodies are logged only when non-null, which avoids building a
		// String from a null array.
		if (responseBody != null) {
			AppLog.logError("success response:"
					+ new String(responseBody));
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {

		// On failure, neither the status code nor the exception is logged, only the body when one
		// exists.
		if (responseBody != null) {
			AppLog.logError("failure response:"
					+ new String(responseBody));
		}
	}
}
