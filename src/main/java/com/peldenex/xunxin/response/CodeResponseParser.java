/*
 * Parses a server byte response on a background thread and posts at most one UI-thread task.
 * Unlike the basic parser, it chooses the outcome here rather than in the delivery:
 * CodeSuccessDelivery when error_code equals AppConfig.initialIndex, CodeFailureDelivery
 * otherwise. JSON and other read failures post the matching Code error notifier and return. No
 * task is posted when activity is null, and the two delivery tasks are also skipped when callback
 * is null.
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
class CodeResponseParser implements Runnable {
	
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
	CodeResponseParser(final ApiClient owner, final byte[] body, final Activity activity, final ResultCallback callback) {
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
		// JsonProcessingException extends IOException, so it is caught first; swapping the two
		// catches would not compile.
		try {
			subject = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if (activity != null) {
				activity.runOnUiThread(new CodeJsonErrorNotifier(this, callback, activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new CodeIoErrorNotifier(this, callback, activity));
			}
			return;
		}
		
		for (int i = 0, n = datas.length; i < n; i++) {
			JsonNode data = subject.path(datas[i]);
			if (datas[i].equals("error_code")) {
				// A missing error_code reads as 0 through asInt, since path never returns null.
				owner.resultCode = data.asInt();
			} else if (datas[i].equals("error_message")) {
				owner.resultMessage = data.asText();
			} else if (datas[i].equals("data")) {			
			}
		}

		if (owner.resultCode == AppConfig.initialIndex) {
			// Both checks guard the delivery tasks, which call the callback without a null check
			// of their own.
			if (activity != null && callback != null) {
				activity.runOnUiThread(new CodeSuccessDelivery(this, callback));
			}
		} else {
			if (activity != null && callback != null) {
				activity.runOnUiThread(new CodeFailureDelivery(this, callback));
			}
		}
	}
}
