/*
 * Decodes a phone-number JSON reply onto the shared ApiClient and posts one notifier to the UI
 * thread. Unreadable input gets an error notifier; otherwise the checks below pick failure, null
 * or success. Nothing is posted when activity is null.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.SimpleRecord;

import java.io.IOException;

class PhoneInfoParser implements Runnable {

	final ApiClient response;
	private final byte[] body;
	private final Activity activity;

	PhoneInfoParser(ApiClient response, byte[] body, Activity activity) {
		this.response = response;
		this.body = body;
		this.activity = activity;
	}

	@Override
	public void run() {
		String[] fields = { "error_code", "error_message", "data" };

		JsonNode root = null;
		ObjectMapper mapper = new ObjectMapper();
		// JsonProcessingException is caught before IOException, its superclass; it covers
		// malformed JSON.
		try {
			root = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if (activity != null) {
				activity.runOnUiThread(new PhoneParseErrorNotifier(this,
						activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new PhoneIoErrorNotifier(this, activity));
			}
			return;
		}

		for (int i = 0; i < fields.length; i++) {
			// A missing key reads as 0 or as empty text.
			JsonNode node = root.path(fields[i]);
			if (fields[i].equals("error_code")) {
				if (node.asInt() == -100 && activity != null) {
				}

				response.resultCode = node.asInt();
			} else if (fields[i].equals("error_message")) {
				response.resultMessage = node.asText();
			} else if (fields[i].equals("data")) {
				// The record is built on every parse, even when data is absent; value keeps its
				// default unless phone_number is present.
				response.currentRecord2 = new SimpleRecord();

				if (node.get("phone_number") != null) {
					response.currentRecord2.value = node.get("phone_number")
							.asText();
				}
			}
		}

		// Failure is chosen only when a callback exists; a non-matching code without a callback
		// falls through to the null check.
		if (response.resultCode != AppConfig.initialIndex
				&& response.profileCallback != null) {
			if (activity != null) {
				activity.runOnUiThread(new PhoneFailureNotifier(this));
			}
			return;
		}
		// This is reached either with a matching code or with no callback at all.
		if (response.profileCallback == null || response.currentRecord2 == null) {
			if (activity != null) {
				activity.runOnUiThread(new PhoneNullNotifier(this));
			}
			return;
		}

		if (activity != null) {
			activity.runOnUiThread(new PhoneSuccessNotifier(this));
		}
	}
}
