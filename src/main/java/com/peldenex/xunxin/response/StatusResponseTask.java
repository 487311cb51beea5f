/*
 * Parses a JSON response that only signals success or failure. It stores the error code and
 * message on the shared ApiClient and then schedules StatusSuccessCallback on the activity's UI
 * thread; any data value is left unread. A body Jackson rejects schedules
 * StatusParseErrorCallback, and other read failures schedule StatusIoErrorCallback, without
 * touching the owner. Nothing is scheduled when the activity is null.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

import java.io.IOException;

class StatusResponseTask implements Runnable {
	final ApiClient owner;
	private final byte[] body;
	private final Activity activity;
	private final ResultCallback callback;

	StatusResponseTask(ApiClient owner, byte[] body, Activity activity,
			ResultCallback callback) {
		this.owner = owner;
		this.body = body;
		this.activity = activity;
		this.callback = callback;
	}

	public void run() {
		String[] keys = { "error_code", "error_message", "data" };
		ObjectMapper mapper = new ObjectMapper();
		JsonNode node;
		try {
			node = mapper.readTree(this.body);
		} catch (JsonProcessingException ex) {
			if (this.activity != null) {
				this.activity.runOnUiThread(new StatusParseErrorCallback(this,
						this.callback, this.activity));
			}
			ex.printStackTrace();
			return;
		} catch (IOException ex) {
			ex.printStackTrace();
			if (this.activity != null) {
				this.activity.runOnUiThread(new StatusIoErrorCallback(this,
						this.callback, this.activity));
			}
			return;
		}

		for (int i = 0; i < keys.length; i++) {
			// A missing error_code is stored as 0, and a text value such as "3" is parsed by
			// asInt() to 3.
			JsonNode value = node.path(keys[i]);
			if (keys[i].equals("error_code")) {
				if (value.asInt() == -100) {
					if (this.activity != null) {
					}
				}
				this.owner.resultCode = value.asInt();
			} else if (keys[i].equals("error_message")) {
				this.owner.resultMessage = value.asText();
			} else if (!keys[i].equals("data"))
				;

		}

		// Scheduled after both fields are written, so the callback reads this response's values.
		if (this.activity != null)
			this.activity.runOnUiThread(new StatusSuccessCallback(this,
					this.callback));
	}
}
