/*
 * Parses a JSON response body holding a list of biddings and stores the result code, message and
 * entries on the shared ApiClient. It then schedules BiddingResultNotifier on the activity's UI
 * thread. A body Jackson rejects schedules BiddingErrorNotifier, and any other read failure
 * schedules BiddingErrorNotifierAlt; either way the owner is left unchanged. Each notifier is
 * built with this task and the callback. With a null activity the owner's fields are still
 * updated, but no notifier is scheduled.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.model.AccountInfo;

import java.io.IOException;
import java.util.Iterator;

class BiddingListResponseTask implements Runnable {
	/**
	 * Shared client whose resultCode, resultMessage and loanItems this task overwrites, and which
	 * the notifiers can reach through this task.
	 */
	final ApiClient owner;
	private final byte[] body;
	private final Activity activity;
	private final ResultCallback callback;

	BiddingListResponseTask(ApiClient owner, byte[] body,
			Activity activity, ResultCallback callback) {
		this.owner = owner;
		this.body = body;
		this.activity = activity;
		this.callback = callback;
	}

	public void run() {
		// Keys are handled in this fixed order, so the code and message are stored before
		// loanItems is rebuilt.
		String[] keys = { "error_code", "error_message", "data" };
		ObjectMapper mapper = new ObjectMapper();
		JsonNode root;
		try {
			root = mapper.readTree(this.body);
		} catch (JsonProcessingException e) {
			if (this.activity != null) {
				this.activity.runOnUiThread(new BiddingErrorNotifier(this,
						this.callback, this.activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (this.activity != null) {
				this.activity.runOnUiThread(new BiddingErrorNotifierAlt(this,
						this.callback, this.activity));
			}
			return;
		}

		for (int i = 0; i < keys.length; i++) {
			// path() never returns null. A missing key gives a missing node, for which asInt()
			// returns 0 and asText() returns an empty string.
			JsonNode value = root.path(keys[i]);
			if (keys[i].equals("error_code")) {
				if (value.asInt() == -100) {
					if (this.activity != null) {
					}
				}
				this.owner.resultCode = value.asInt();
			} else if (keys[i].equals("error_message")) {
				this.owner.resultMessage = value.asText();
			} else if (keys[i].equals("data")) {
				// Cleared before refilling, so entries from an earlier response never remain. A
				// missing or non-array data node yields no elements here, which leaves the list
				// empty.
				this.owner.loanItems.clear();

				JsonNode item;
				Iterator iterator;
				for (iterator = value.iterator(); iterator
						.hasNext();) {
					// Each element gets its own AccountInfo. get() returns null for an absent key,
					// so each guard leaves that field at its default instead of throwing.
					item = (JsonNode) iterator.next();
					AccountInfo account = new AccountInfo();
					if (item.get("bidding_name") != null) {
						// Values are copied with asText(). A numeric 5000 becomes the string
						// "5000", and a JSON null becomes the text "null".
						account.code = item.get(
								"bidding_name").asText();
					}
					if (item.get("money") != null) {
						account.name = item.get("money")
								.asText();
					}
					if (item.get("annual_rate") != null) {
						account.owner = item.get(
								"annual_rate").asText();
					}
					if (item.get("allotted_time") != null) {
						account.createdAt = item.get(
								"allotted_time").asText();
					}
					if (item.get("income_approach") != null) {
						account.modifiedAt = item.get(
								"income_approach").asText();
					}
					if (item.get("state") != null) {
						account.houseNumber = item.get(
								"state").asText();
					}
					if (item.get("bidding_id") != null) {
						account.version = item.get(
								"bidding_id").asText();
					}
					if (item.get("assist_financing") != null) {
						account.unit = item.get(
								"assist_financing").asText();
					}
					if (item.get("info") != null) {
						account.region = item.get("info")
								.asText();
					}
					if (item.get("publish_time") != null) {
						account.timezone = item.get(
								"publish_time").asText();
					}
					if (item.get("money_fullfill_date") != null) {
						account.currency = item.get(
								"money_fullfill_date").asText();
					}
					if (item.get("start_repay_date") != null) {
						account.country = item.get(
								"start_repay_date").asText();
					}
					if (item.get("end_repay_date") != null) {
						account.postalCode = item.get(
								"end_repay_date").asText();
					}
					if (item.get("financing_id") != null) {
						account.language = item.get(
								"financing_id").asText();
					}
					if (item.get("comment") != null) {
						account.street = item.get("comment")
								.asText();
					}
					// Entries keep the array's order, and two identical elements produce two
					// separate entries.
					this.owner.loanItems.add(account);
				}

			}
		}

		// Scheduled only after every key is handled, so the notifier sees the finished code,
		// message and list.
		if (this.activity != null)
			this.activity.runOnUiThread(new BiddingResultNotifier(this,
					this.callback));
	}
}
