/*
 * Parses a comment-list JSON response into the ApiClient's productItems, one EmploymentInfo per
 * element under data, and records error_code and error_message as resultCode and resultMessage. A
 * read failure posts CommentErrorNotifier or CommentErrorNotifierAlt to the UI thread and returns
 * without touching the list; otherwise CommentResultNotifier is posted to deliver the outcome.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.model.EmploymentInfo;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

import java.io.IOException;
import java.util.Iterator;

class CommentListParser implements Runnable {
	final ApiClient result;
	private final byte body[];
	private final Activity activity;
	private final ResultCallback callback;

	CommentListParser(ApiClient client, byte data[],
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
			// The subclass JsonProcessingException must be caught before IOException; malformed
			// JSON and other read errors get different notifiers.
			root = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if (activity != null) {
				activity.runOnUiThread(new CommentErrorNotifier(this, callback, activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new CommentErrorNotifierAlt(this, callback, activity));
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
				// Reached on every successful read, since all three tags are always visited, so
				// the list is reset even when data is absent; a failed read returns earlier and
				// keeps the old items.
				result.productItems.clear();
				Iterator<JsonNode> arrayNode = childNote.iterator();
				while (arrayNode.hasNext()) {
					JsonNode elementNode = arrayNode.next();
					EmploymentInfo loanItem = new EmploymentInfo();
					// Only comment falls back to an empty string; the other fields keep their
					// constructed values when their key is missing.
					if (elementNode.get("comment") != null) {
						loanItem.comment = elementNode.get("comment").asText();
					} else {
						loanItem.comment = "";
					}
					if (elementNode.get("money") != null) {
						loanItem.employerName = elementNode.get("money").asText();
					}
					if (elementNode.get("created_time") != null) {
						loanItem.createdTime = elementNode.get("created_time").asText();
					}
					if (elementNode.get("state") != null) {
						loanItem.state = elementNode.get("state").asText();
					}
					if (elementNode.get("id") != null) {
						loanItem.id = elementNode.get("id").asText();
					}
					result.productItems.add(loanItem);
				}
			}
		}

		// Posted even without a callback, because CommentResultNotifier checks for one itself;
		// with no Activity nothing is delivered.
		if (activity != null) {
			activity.runOnUiThread(new CommentResultNotifier(this, callback));
		}
	}
}
