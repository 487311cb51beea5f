/*
 * Parses a money-record JSON response into the ApiClient's repaymentItems, one ShortInfo per
 * element under data, and stores error_code and error_message as resultCode and resultMessage. A
 * read failure posts MoneyRecordErrorNotifier or MoneyRecordErrorNotifierAlt and returns with the
 * list untouched; otherwise MoneyRecordResultNotifier is posted to the UI thread to report the
 * outcome.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.model.ShortInfo;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

import java.io.IOException;
import java.util.Iterator;

class MoneyRecordParser implements Runnable {
	final ApiClient result;
	private final byte body[];
	private final Activity activity;
	private final ResultCallback callback;

	MoneyRecordParser(ApiClient client, byte data[],
			Activity activity, ResultCallback callback) {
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
			// JsonProcessingException subclasses IOException and so is caught first, sending
			// malformed JSON and other read errors to different notifiers.
			root = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if (activity != null) {
				activity.runOnUiThread(new MoneyRecordErrorNotifier(this, callback, activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new MoneyRecordErrorNotifierAlt(this, callback, activity));
			}
			return;
		}

		for (int k = 0; k < tagList.length; k++) {
			JsonNode childNote = root.path(tagList[k]);
			if (tagList[k].equals("error_code")) {
				if (childNote.asInt() == -100 && activity != null) {
				}
				// A missing or non-numeric error_code is stored as 0 by asInt().
				result.resultCode = childNote.asInt();
			} else if (tagList[k].equals("error_message")) {
				result.resultMessage = childNote.asText();
			} else if (tagList[k].equals("data")) {
				// Every successful read reaches this, because all three tags are visited, so the
				// list is reset even when data is absent.
				result.repaymentItems.clear();
				Iterator<JsonNode> arrayNode = childNote.iterator();
				while (arrayNode.hasNext()) {
					JsonNode elementNode = arrayNode.next();
					ShortInfo recordItem = new ShortInfo();
					// Each present key is copied as text into the ShortInfo field the code pairs
					// it with, for example created_time into address; absent keys leave fields as
					// constructed.
					if (elementNode.get("id") != null) {
						recordItem.zip = elementNode.get("id").asText();
					}
					if (elementNode.get("money") != null) {
						recordItem.name = elementNode.get("money").asText();
					}
					if (elementNode.get("created_time") != null) {
						recordItem.address = elementNode.get("created_time").asText();
					}
					if (elementNode.get("type") != null) {
						recordItem.email = elementNode.get("type").asText();
					}
					if (elementNode.get("user_online_money") != null) {
						recordItem.phone = elementNode.get("user_online_money").asText();
					}
					result.repaymentItems.add(recordItem);
				}
			}
		}

		// Posted regardless of callback, which MoneyRecordResultNotifier checks; without an
		// Activity the parsed records are stored but not reported.
		if (activity != null) {
			activity.runOnUiThread(new MoneyRecordResultNotifier(this, callback));
		}
	}
}
