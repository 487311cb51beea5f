/*
 * Parses a bidding-list JSON response body into the ApiClient's loanItems and hands the outcome to
 * the UI thread. run() empties the list, reads the bytes into a Jackson tree, stores error_code
 * and error_message as resultCode and resultMessage, and turns each element under data into an
 * AccountInfo. A read failure posts an error runnable instead and stops. The parsed state lives on
 * the shared ApiClient, so whatever runs later on the UI thread reads it from there.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

import java.io.IOException;
import java.util.Iterator;

class BiddingListParser implements Runnable {
	final ApiClient result;
	private final byte body[];
	private final Activity activity;
	private final ResultCallback callback;

	BiddingListParser(ApiClient client, byte data[],
			Activity activity, ResultCallback callback) {
		result = client;
		body = data;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Cleared before the body is read, so a failed read leaves the list empty rather than
		// holding the previous response's items.
		result.loanItems.clear();
		String tagList[] = new String[3];
		tagList[0] = "error_code";
		tagList[1] = "error_message";
		tagList[2] = "data";
		ObjectMapper mapper = new ObjectMapper();
		JsonNode root;
		try {
			// JsonProcessingException extends IOException, so it has to be caught first: malformed
			// JSON takes the first branch and any other read error the second.
			root = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			// Posting needs an Activity; without one the failure is only printed and the callback
			// never hears of it.
			if (activity != null) {
				activity.runOnUiThread(new ErrorNotifier(this, callback, activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new UserExceptionNotifier(this, callback, activity));
			}
			return;
		}

		// Tags are visited in array order, so the code and message are stored before the items are
		// built; path() returns a missing node rather than null for an absent key.
		for (int k = 0; k < tagList.length; k++) {
			JsonNode childNote = root.path(tagList[k]);
			if (tagList[k].equals("error_code")) {
				// asInt() gives 0 for a missing or non-numeric node, so an absent error_code
				// stores 0.
				result.resultCode = childNote.asInt();
				if (childNote.asInt() == -100 && activity != null) {
				}
			} else if (tagList[k].equals("error_message")) {
				result.resultMessage = childNote.asText();
			} else if (tagList[k].equals("data")) {
				// Iterating a missing node yields nothing, so an absent data key leaves the list
				// empty; an object under data would yield its field values instead.
				Iterator<JsonNode> arrayNode = childNote.iterator();
				while (arrayNode.hasNext()) {
					JsonNode elementNode = arrayNode.next();
					AccountInfo loanItem = new AccountInfo();
					// get() returns null for an absent key, so each field is copied as text only
					// when its key is present and otherwise keeps what AccountInfo's constructor
					// set.
					if (elementNode.get("bidding_id") != null) {
						loanItem.version = elementNode.get("bidding_id").asText();
					}
					if (elementNode.get("money") != null) {
						loanItem.name = elementNode.get("money").asText();
					}
					if (elementNode.get("bidding_money") != null) {
						loanItem.description = elementNode.get("bidding_money").asText();
					}
					if (elementNode.get("annual_rate") != null) {
						loanItem.owner = elementNode.get("annual_rate").asText();
					}
					if (elementNode.get("allotted_time") != null) {
						loanItem.createdAt = elementNode.get("allotted_time").asText();
					}
					if (elementNode.get("income_approach") != null) {
						loanItem.modifiedAt = elementNode.get("income_approach").asText();
					}
					if (elementNode.get("state") != null) {
						loanItem.houseNumber = elementNode.get("state").asText();
					}
					if (elementNode.get("name") != null) {
						loanItem.code = elementNode.get("name").asText();
					}
					if (elementNode.get("info") != null) {
						loanItem.region = elementNode.get("info").asText();
					}
					if (elementNode.get("credit_level") != null) {
						loanItem.memo = elementNode.get("credit_level").asText();
					}
					if (elementNode.get("identity_card") != null) {
						loanItem.identityCard = elementNode.get("identity_card").asText();
					}
					if (elementNode.get("credit_report") != null) {
						loanItem.creditReport = elementNode.get("credit_report").asText();
					}
					if (elementNode.get("asset_certificate") != null) {
						loanItem.assetCertificate = elementNode.get("asset_certificate").asText();
					}
					if (elementNode.get("business_license") != null) {
						loanItem.businessLicense = elementNode.get("business_license").asText();
					}
					if (elementNode.get("business_place") != null) {
						loanItem.businessPlace = elementNode.get("business_place").asText();
					}
					if (elementNode.get("business_circle_guarantee") != null) {
						loanItem.businessCircleGuarantee = elementNode.get("business_circle_guarantee").asText();
					}
					if (elementNode.get("mortgage_contract") != null) {
						loanItem.mortgageContract = elementNode.get("mortgage_contract").asText();
					}
					if (elementNode.get("has_guarantor") != null) {
						loanItem.hasGuarantor = elementNode.get("has_guarantor").asText();
					}
					if (elementNode.get("loan_contract") != null) {
						loanItem.loanContract = elementNode.get("loan_contract").asText();
					}
					if (elementNode.get("contract_id") != null) {
						loanItem.contractId = elementNode.get("contract_id").asText();
					}
					if (elementNode.get("start_repay_date") != null) {
						loanItem.country = elementNode.get("start_repay_date").asText();
					}
					if (elementNode.get("end_repay_date") != null) {
						loanItem.postalCode = elementNode.get("end_repay_date").asText();
					}
					result.loanItems.add(loanItem);
				}
			}
		}

		// Both are needed to post the result; if either is null nothing is posted, although
		// loanItems and the codes are already updated.
		if (callback != null && activity != null) {
			activity.runOnUiThread(new ResultDispatcher2(this, callback));
		}
	}
}
