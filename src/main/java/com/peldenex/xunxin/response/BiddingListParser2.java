/*
 * Decodes a bidding-list JSON reply into AccountInfo entries on the shared ApiClient. When any
 * entries were read, it posts a notifier that passes the list to fetchCallback on the UI thread.
 * Parse and read errors post their own notifiers with code -1. The stored error code does not
 * affect which notifier runs, and the error message is not kept.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.model.AccountInfo;

import java.io.IOException;

class BiddingListParser2 implements Runnable {

	final ApiClient response;
	private final byte[] body;
	private final Activity activity;

	BiddingListParser2(ApiClient response, byte[] body, Activity activity) {
		this.response = response;
		this.body = body;
		this.activity = activity;
	}

	@Override
	public void run() {
		// Clearing first means each run replaces the list, and a failed parse leaves it empty.
		response.loanItems.clear();

		String[] fields = { "error_code", "error_message", "data" };

		JsonNode root = null;
		ObjectMapper mapper = new ObjectMapper();
		try {
			root = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if (activity != null) {
				activity.runOnUiThread(new BiddingParseErrorNotifier(this,
						activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new BiddingIoErrorNotifier(this,
						activity));
			}
			return;
		}

		for (int i = 0; i < fields.length; i++) {
			JsonNode node = root.path(fields[i]);
			if (fields[i].equals("error_code")) {
				response.resultCode = node.asInt();
				if (node.asInt() == -100 && activity != null) {
				}
			} else if (fields[i].equals("error_message")) {
				// the message is not stored for this request
			} else if (fields[i].equals("data")) {

				// Iterating a missing data node yields nothing; an array yields its elements, an
				// object its values.
				for (JsonNode s : node) {
					AccountInfo temp = new AccountInfo();
					// An absent key reads as empty text.
					temp.version = s.path("bidding_id").asText();
					temp.name = s.path("money").asText();
					temp.owner = s.path("annual_rate").asText();
					temp.createdAt = s.path("allotted_time").asText();
					temp.modifiedAt = s.path("income_approach").asText();
					temp.houseNumber = s.path("state").asText();
					temp.code = s.path("name").asText();
					temp.region = s.path("info").asText();
					response.loanItems.add(temp);
				}
			}
		}

		// An empty list posts nothing at all, neither success nor error.
		if (response.fetchCallback != null && response.loanItems.size() > 0) {
			if (activity != null) {
				activity.runOnUiThread(new BiddingSuccessNotifier(this));
			}
		}
	}
}
