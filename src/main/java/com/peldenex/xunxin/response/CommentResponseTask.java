/*
 * Parses a JSON response body whose data is a single object. It stores the result code and message
 * on the shared ApiClient and replaces its currentProfile with a new AddressInfo built from that
 * object. On success it schedules CommentSuccessCallback on the activity's UI thread. A body
 * Jackson rejects schedules CommentParseErrorCallback, and other read failures schedule
 * CommentIoErrorCallback; both leave the owner untouched. Nothing is scheduled when the activity
 * is null.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.model.AddressInfo;

import java.io.IOException;

class CommentResponseTask implements Runnable {
	final ApiClient owner;
	private final byte[] body;
	private final Activity activity;
	private final ResultCallback callback;

	CommentResponseTask(ApiClient owner, byte[] body, Activity activity,
			ResultCallback callback) {
		this.owner = owner;
		this.body = body;
		this.activity = activity;
		this.callback = callback;
	}

	public void run() {
		String[] keys = { "error_code", "error_message", "data" };
		ObjectMapper mapper = new ObjectMapper();
		JsonNode root;
		try {
			root = mapper.readTree(this.body);
		} catch (JsonProcessingException ex) {
			if (this.activity != null) {
				this.activity.runOnUiThread(new CommentParseErrorCallback(this,
						this.callback, this.activity));
			}
			ex.printStackTrace();
			return;
		} catch (IOException ex) {
			ex.printStackTrace();
			if (this.activity != null) {
				this.activity.runOnUiThread(new CommentIoErrorCallback(this,
						this.callback, this.activity));
			}
			return;
		}

		for (int i = 0; i < keys.length; i++) {
            // A missing key yields a missing node rather than null, so error_code becomes 0 and
            // error_message an empty string.
            JsonNode node = root.path(keys[i]);
			if (keys[i].equals("error_code")) {
				if (node.asInt() == -100) {
					if (this.activity != null) {
					}
				}
				this.owner.resultCode = node.asInt();
			} else if (keys[i].equals("error_message")) {
				this.owner.resultMessage = node.asText();
			} else if (keys[i].equals("data")) {
				// A fresh object is assigned even when data is absent, so fields from an earlier
				// response never carry over. For a missing node, every get() returns null and all
				// fields stay at their defaults.
				owner.currentProfile = new AddressInfo();

				if (node.get("created_time") != null) {
					owner.currentProfile.street = node.get("created_time").asText();
				}
				if (node.get("id") != null) {
					owner.currentProfile.province = node.get("id").asText();
				}
				if (node.get("state") != null) {
					owner.currentProfile.district = node.get("state").asText();
				}
				if (node.get("user_i") != null) {
					owner.currentProfile.city = node.get("user_i").asText();
				}
				if (node.get("comment") != null) {
					owner.currentProfile.detail = node.get("comment").asText();
				}
			}
		}

		// Scheduled after the loop, so the callback reads a fully built currentProfile.
		if (this.activity != null)
			this.activity.runOnUiThread(new CommentSuccessCallback(this,
					this.callback));
	}
}
