package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.AccountInfo;

import java.io.IOException;
import java.util.Iterator;

/**
 * Parses a "data" array of bidding entries into AccountInfo objects on the ApiClient's shared
 * loanItems list.
 */
class BiddingListResponseTask implements Runnable {
	final ApiClient owner;
	private final byte[] body;
	private final Activity activity;
	private final ResultCallback callback;

	BiddingListResponseTask(ApiClient owner, byte[] paramArrayOfByte,
			Activity paramActivity, ResultCallback paramResultCallback) {
		this.owner = owner;
		this.body = paramArrayOfByte;
		this.activity = paramActivity;
		this.callback = paramResultCallback;
	}

	public void run() {
		String[] arrayOfString = { "error_code", "error_message", "data" };
		ObjectMapper localObjectMapper = new ObjectMapper();
		JsonNode localObject;
		try {
			// On a JsonProcessingException the catch order routes it to BiddingErrorNotifier, and
			// to BiddingErrorNotifierAlt on any other IOException.
			localObject = localObjectMapper.readTree(this.body);
		} catch (JsonProcessingException localJsonProcessingException) {
			if (this.activity != null) {
				this.activity.runOnUiThread(new BiddingErrorNotifier(this,
						this.callback, this.activity));
			}
			localJsonProcessingException.printStackTrace();
			return;
		} catch (IOException localIOException) {
			localIOException.printStackTrace();
			if (this.activity != null) {
				this.activity.runOnUiThread(new BiddingErrorNotifierAlt(this,
						this.callback, this.activity));
			}
			return;
		}

		// error_code and error_message are stored before "data", as in the other response tasks.
		for (int i = 0; i < arrayOfString.length; i++) {
			JsonNode localJsonNode2 = ((JsonNode) localObject)
					.path(arrayOfString[i]);
			if (arrayOfString[i].equals("error_code")) {
				if (localJsonNode2.asInt() == -100) {
					if (this.activity != null) {
					}
				}
				this.owner.resultCode = localJsonNode2.asInt();
				int maxPhoneLength = AppConfig.maxPhoneLength;
			} else if (arrayOfString[i].equals("error_message")) {
				this.owner.resultMessage = localJsonNode2.asText();
			} else if (arrayOfString[i].equals("data")) {
				// The list is cleared before it is refilled, so it holds only this response's
				// entries.
				this.owner.loanItems.clear();

				JsonNode localJsonNode3;
				Iterator localIterator;
				// An absent "data" yields a missing node, which has no elements, so nothing is
				// added.
				for (localIterator = localJsonNode2.iterator(); localIterator
						.hasNext();) {
					localJsonNode3 = (JsonNode) localIterator.next();
					AccountInfo localAccountInfo = new AccountInfo();
					// JSON keys are mapped to AccountInfo fields by key, not by field name;
					// bidding_name goes into code, money into name.
					if (localJsonNode3.get("bidding_name") != null) {
						localAccountInfo.code = localJsonNode3.get(
								"bidding_name").asText();
					}
					if (localJsonNode3.get("money") != null) {
						localAccountInfo.name = localJsonNode3.get("money")
								.asText();
					}
					if (localJsonNode3.get("annual_rate") != null) {
						localAccountInfo.owner = localJsonNode3.get(
								"annual_rate").asText();
					}
					if (localJsonNode3.get("allotted_time") != null) {
						localAccountInfo.createdAt = localJsonNode3.get(
								"allotted_time").asText();
					}
					if (localJsonNode3.get("income_approach") != null) {
						localAccountInfo.modifiedAt = localJsonNode3.get(
								"income_approach").asText();
					}
					if (localJsonNode3.get("state") != null) {
						localAccountInfo.houseNumber = localJsonNode3.get(
								"state").asText();
					}
					// bidding_id goes into version, and financing_id further down goes into
					// language.
					if (localJsonNode3.get("bidding_id") != null) {
						localAccountInfo.version = localJsonNode3.get(
								"bidding_id").asText();
					}
					if (localJsonNode3.get("assist_financing") != null) {
						localAccountInfo.unit = localJsonNode3.get(
								"assist_financing").asText();
					}
					if (localJsonNode3.get("info") != null) {
						localAccountInfo.region = localJsonNode3.get("info")
								.asText();
					}
					if (localJsonNode3.get("publish_time") != null) {
						localAccountInfo.timezone = localJsonNode3.get(
								"publish_time").asText();
					}
					if (localJsonNode3.get("money_fullfill_date") != null) {
						localAccountInfo.currency = localJsonNode3.get(
								"money_fullfill_date").asText();
					}
					if (localJsonNode3.get("start_repay_date") != null) {
						localAccountInfo.country = localJsonNode3.get(
								"start_repay_date").asText();
					}
					if (localJsonNode3.get("end_repay_date") != null) {
						localAccountInfo.postalCode = localJsonNode3.get(
								"end_repay_date").asText();
					}
					if (localJsonNode3.get("financing_id") != null) {
						localAccountInfo.language = localJsonNode3.get(
								"financing_id").asText();
					}
					if (localJsonNode3.get("comment") != null) {
						localAccountInfo.street = localJsonNode3.get("comment")
								.asText();
					}
					// An entry with none of the known keys is still added, with all of its fields
					// at their defaults.
					this.owner.loanItems.add(localAccountInfo);
				}

			}
		}

		// BiddingResultNotifier is posted only when an activity exists, as with the other tasks.
		if (this.activity != null)
			this.activity.runOnUiThread(new BiddingResultNotifier(this,
					this.callback));
	}
}
