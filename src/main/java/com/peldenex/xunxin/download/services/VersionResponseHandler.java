/*
 * Handles the asynchronous HTTP reply to a version request: on success the body is decrypted with
 * DesCipher, then handed with the callback to the service for parsing; on failure it is logged and
 * reported to the callback.
 */
package com.peldenex.xunxin.download.services;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.i.DesCipher;
import com.peldenex.xunxin.util.AppLog;

import org.apache.http.Header;

class VersionResponseHandler extends AsyncHttpResponseHandler {
        private final ResultCallback callback;

        final DownloadService service;

    	VersionResponseHandler(DownloadService service, ResultCallback callback) {
    		this.service = service;
    		this.callback = callback;
    	}

    	@Override
    	public void onSuccess(int statusCode, Header[] headers,
    			byte[] responseBody) {
    		// With a null body on success nothing is parsed, so this handler gives the callback no
    		// result.
    		if (responseBody != null) {

    			byte[] decrypted = DesCipher.decryptBytes(responseBody);

    			AppLog.logError("Succeed response body:"
    					+ new String(decrypted));

    			service.paraseVersionInfoJson(decrypted, this.callback);

    		}
    	}

    	@Override
    	public void onFailure(int statusCode, Header[] headers,
    			byte[] responseBody, Throwable error) {

    		// The error body is logged as received, without decryption.
    		if (responseBody != null) {
    		  	AppLog.logError("Error  response body:"+ new String(responseBody));
    		}
    		// The callback is optional and is checked for null.
    		if (this.callback != null)
    			this.callback.onFailure(statusCode, error.getMessage());
    	}
}
