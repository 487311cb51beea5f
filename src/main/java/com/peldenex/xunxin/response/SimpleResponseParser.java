/*
 * Parses a server byte response on a background thread into the shared client's resultCode and
 * resultMessage, then hands off to the UI thread. Malformed JSON posts SimpleJsonErrorNotifier and
 * other read failures post SimpleIoErrorNotifier; either one ends the run. Otherwise
 * SimpleResultDelivery is posted after both fields are written, so it reads this response's
 * values. Nothing is posted when activity is null.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

import java.io.IOException;

/**
 * 
 * General Response Processor
 *
 */
class SimpleResponseParser implements Runnable {
	
	final ApiClient owner;
	/** Server byte response */
	private final byte[] body;
	/** call the thread activity */
	private final Activity activity;
	/** callback */
	private final ResultCallback callback;
	
	/**
	 * 
	 * @param body server byte response
	 * @param activity call thread activity
	 * @param callback callback
	 */
	SimpleResponseParser(final ApiClient owner, final byte[] body, final Activity activity, final ResultCallback callback) {
		this.owner = owner;
		this.body = body;
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		String[] datas = { "error_code", "error_message", "data" };
		
		ObjectMapper mapper = new ObjectMapper();
		JsonNode subject = null;
		// JsonProcessingException is a subclass of IOException, so its catch has to precede the
		// IOException catch to be reachable.
		try {
			subject = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if (activity != null) {
				activity.runOnUiThread(new SimpleJsonErrorNotifier(this, this.callback, this.activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new SimpleIoErrorNotifier(this, this.callback, this.activity));
			}
			return;
		}
		
		for (int i = 0, n = datas.length; i < n; i++) {
			// path yields a missing node instead of null for an absent key, so asInt gives 0 and
			// nothing throws.
			JsonNode data = subject.path(datas[i]);
			if (datas[i].equals("error_code")) {
				if (data.asInt() == -100 && activity != null) {
				}
				owner.resultCode = data.asInt();
				if (owner.resultCode == AppConfig.maxPhoneLength) {
					
				}
			} else if (datas[i].equals("error_message")) {
				owner.resultMessage = data.asText();
			} else if (datas[i].equals("data")) {			
			}
		}
		if (activity != null) {
			activity.runOnUiThread(new SimpleResultDelivery(this, this.callback));
		}
	}
}
