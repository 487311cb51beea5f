/*
 * Parses a status-only JSON reply: error_code and error_message are kept as resultCode and
 * resultMessage on the shared ApiClient, and the data entry is visited but not read. Malformed
 * JSON posts StatusErrorNotifier, other read errors StatusErrorNotifierAlt; otherwise
 * StatusResultNotifier is posted to report the outcome.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

import java.io.IOException;

class StatusParser implements Runnable {
	final ApiClient result;
	private final byte body[];
	private final Activity activity;
	private final ResultCallback callback;

	StatusParser(ApiClient client, byte data[], Activity activity,
			ResultCallback callback) {
		result = client;
		body = data;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
		String tagList[] = new String[3];
		tagList[0] = "error_code";
		tagList[1] = "error_message";
		tagList[2] = "data";
		ObjectMapper mapper = new ObjectMapper();
		JsonNode root;
		try {
			root = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if (activity != null) {
				activity.runOnUiThread(new StatusErrorNotifier(this, callback, activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new StatusErrorNotifierAlt(this, callback, activity));
			}
			return;
		}

		for (int k = 0; k < tagList.length; k++) {
			JsonNode childNote = root.path(tagList[k]);
			if (tagList[k].equals("error_code")) {
				if (childNote.asInt() == -100 && activity != null) {
				}
				// asInt() turns a missing or non-numeric error_code into 0.
				result.resultCode = childNote.asInt();
			} else if (tagList[k].equals("error_message")) {
				result.resultMessage = childNote.asText();
			} else if (tagList[k].equals("data")) {
			}
		}

		// Posted even with a null callback, which StatusResultNotifier checks; without an Activity
		// the code is stored but never reported.
		if (activity != null) {
			activity.runOnUiThread(new StatusResultNotifier(this, callback));
		}
	}
}
