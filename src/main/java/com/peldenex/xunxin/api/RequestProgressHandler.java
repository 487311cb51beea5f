/*
 * Drives two callbacks for one HTTP request. ProgressCallback receives the request lifecycle
 * (start, progress and finish), while ResultCallback receives the parsed outcome or a failure. The
 * success body is passed raw to ForwardingCallbackHandler.parseUploadResult, with no DesCipher
 * decoding. Failures use the same rule as the other handlers: context.errorMessage when the
 * exception message contains "refused", otherwise a resource string loaded through
 * context.activity.
 */
package com.peldenex.xunxin.api;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.ResponseHandlerInterface;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks.ProgressCallback;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.response.ForwardingCallbackHandler;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

class RequestProgressHandler extends AsyncHttpResponseHandler {
	/**
	 * Either callback may be null. Each use of progressCallback is guarded, and callback is
	 * guarded in onFailure but passed to the parser unchecked.
	 */
	private final ProgressCallback progressCallback;
	private final ResultCallback callback;
	final UserServerApi context;

	RequestProgressHandler(UserServerApi context, ProgressCallback progressCallback, ResultCallback resultCallback) {
		this.context = context;
		this.progressCallback = progressCallback;
		this.callback = resultCallback;
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {
		// Calling super first keeps the base class behaviour before the progress figures are
		// logged and forwarded.
		super.onProgress(bytesWritten, totalSize);
		
		
		AppLog.logError("bytesWritten:" + bytesWritten);
		AppLog.logError("totalSize:" + totalSize);
		
		if(progressCallback != null){
			// The values go to the caller exactly as the library reports them, so any scaling to a
			// percentage is the caller's job. Example: 512 of 2048 becomes 25%.
			progressCallback.onProgress(bytesWritten, totalSize);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

		if (progressCallback != null) {
			// Unlike the sibling handlers, the start is reported to progressCallback, not through
			// ResultCallback.onSuccess().
			progressCallback.onStart();
		}
	}

	@Override
	public void onFinish() {
		// The library calls onFinish after success or failure has been dispatched, so
		// progressCallback.onFinish() comes after the result callback in both cases.
		super.onFinish();

		if (progressCallback != null) {
			progressCallback.onFinish();
		}
	}

	@Override
	public void onPreProcessResponse(ResponseHandlerInterface request, HttpResponse response) {
		// These two hooks only add log lines around the library's response handling; the response
		// is not changed.
		super.onPreProcessResponse(request, response);

		AppLog.logError("onPreProcessResponse:");
	}

	@Override
	public void onPostProcessResponse(ResponseHandlerInterface request, HttpResponse response) {
		super.onPostProcessResponse(request, response);

		AppLog.logError("onPostProcessResponse:");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers,
			byte[] responseBody) {

		// A null body skips parsing, so callback receives nothing, while progressCallback still
		// gets onFinish.
		if (responseBody != null) {
			AppLog.logError("succeed code response body:"
					+ new String(responseBody));
			ForwardingCallbackHandler handler = new ForwardingCallbackHandler();
			handler.parseUploadResult(context.activity, responseBody,
					callback);
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
			Throwable error) {

		AppLog.logError("Net Error Code:" + statusCode);
		if (callback != null) {
			// Example: an error whose message is "Connection refused" reports the actual
			// statusCode with context.errorMessage. A null error or message goes to the generic
			// branch.
			if (error != null && error.getMessage() != null
					&& error.getMessage().contains("refused")) {
				callback.onFailure(statusCode, context.errorMessage);
			} else {
				// Without an activity no message can be built, and the result callback hears
				// nothing of the failure.
				if (context.activity != null) {
					callback.onFailure(AppConfig.defaultIndex, context.activity
							.getString(R.string.errorData));
				}
			}
		}
	}
}
