/*
 * Handles the response to a code request sent through the loopj async client. Transfer state goes
 * to a ProgressCallback and the result to a ResultCallback. The progress callback gets start, byte
 * counts and finish as the client fires them. The result callback only hears from forwardCode on
 * success or from onFailure. Unlike the decoding handlers, this one logs and forwards the raw
 * response bytes untouched.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ProgressCallback;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

class CodeResponseHandler extends AsyncHttpResponseHandler {
	CodeResponseHandler(XunXinApi requestContext, ProgressCallback progressCallback,
			ResultCallback callback) {
		this.requestContext = requestContext;
		this.progressCallback = progressCallback;
		this.callback = callback;
	}

	final XunXinApi requestContext;
	private final ProgressCallback progressCallback;
	private final ResultCallback callback;

	/**
	 * Both counts are logged before being passed on unchanged, so progressCallback sees exactly
	 * what the client reported.
	 */
	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		super.onProgress(bytesWritten, totalSize);
		AppLog.logError("bytesWritten:" + bytesWritten);
		AppLog.logError("totalSize:" + totalSize);
		if (progressCallback != null) {
			progressCallback.onProgress(bytesWritten, totalSize);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (progressCallback != null) {
			progressCallback.onStart();
		}
	}

	/**
	 * The loopj client fires onFinish after both success and failure, so the progress callback
	 * gets its finish signal whatever the outcome.
	 */
	@Override
	public void onFinish() {
		super.onFinish();
		if (progressCallback != null) {
			progressCallback.onFinish();
		}
	}

	/**
	 * Both processing hooks only defer to the base class and write a marker line to the log.
	 */
	@Override
	public void onPreProcessResponse(final ResponseHandlerInterface instance, final HttpResponse response) {
		super.onPreProcessResponse(instance, response);
		AppLog.logError("onPreProcessResponse:");
	}

	@Override
	public void onPostProcessResponse(final ResponseHandlerInterface instance, final HttpResponse response) {
		super.onPostProcessResponse(instance, response);
		AppLog.logError("onPostProcessResponse:");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

		// Unlike the other handlers in this package, nothing here passes through BodyDecoder;
		// forwardCode receives the bytes exactly as received.
		if (responseBody != null) {
			AppLog.logError("succeed code response body:" + new String(responseBody));
			new ForwardingCallbackHandler().forwardCode(requestContext.activity, responseBody, callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);
		if (callback == null) {
			return;
		}
		// Only a "refused" message keeps the HTTP status code, paired with
		// requestContext.errorMessage. Other errors map to AppConfig.defaultIndex plus the
		// errorData text. Nothing is reported when the activity is null.
		if (error != null && error.getMessage() != null && error.getMessage().contains("refused")) {
			callback.onFailure(statusCode, requestContext.errorMessage);
		} else if (requestContext.activity != null) {
			callback.onFailure(AppConfig.defaultIndex, requestContext.activity.getString(R.string.errorData));
		}
	}

}
