/*
 * Decodes a bank-details JSON reply with Jackson, copies its code, message and a new ContactInfo
 * onto the shared ApiClient, and then posts one notifier to the UI thread: success when the code
 * equals AppConfig.initialIndex, failure otherwise. Parse and read errors post their own notifier
 * and stop early.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ContactInfo;

import java.io.IOException;

class BankInfoParser implements Runnable {

	final ApiClient response;
	private final byte[] body;
	private final Activity activity;
	private final ResultCallback callback;

	BankInfoParser(ApiClient response, byte[] body,
			Activity activity,
			ResultCallback callback) {
		this.response = response;
		this.body = body;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
		String[] fields = { "error_code", "error_message", "data" };

		JsonNode root = null;
		ObjectMapper mapper = new ObjectMapper();
		// JsonProcessingException is a subclass of IOException, so it has to be caught first; it
		// covers malformed JSON.
		try {
			root = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if (activity != null) {
				activity.runOnUiThread(new BankParseErrorNotifier(this,
						callback, activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new BankIoErrorNotifier(this,
						callback, activity));
			}
			return;
		}

		for (int i = 0; i < fields.length; i++) {
			// A missing key gives a missing node, which reads as 0 or as empty text.
			JsonNode node = root.path(fields[i]);
			if (fields[i].equals("error_code")) {
				response.resultCode = node.asInt();
			} else if (fields[i].equals("error_message")) {
				response.resultMessage = node.asText();
			} else if (fields[i].equals("data")) {
				// A fresh record replaces the previous one on every parse; fields absent from data
				// keep the record's defaults.
				response.currentRecord = new ContactInfo();

				// Bank fields reuse the record's generic slots: account name in name, account
				// number in phone, bank name in email, sub-branch in remark, province in address,
				// city in zip.
				if (node.get("bank_account_name") != null) {
					response.currentRecord.name = node
							.get("bank_account_name").asText() + "";
				}

				if (node.get("bank_account_number") != null) {
					response.currentRecord.phone = node.get(
							"bank_account_number").asText()
							+ "";
				}

				if (node.get("bank_name") != null) {
					response.currentRecord.email = node.get("bank_name")
							.asText() + "";
				}

				if (node.get("bank_subbranch_name") != null) {
					response.currentRecord.remark = node.get(
							"bank_subbranch_name").asText()
							+ "";
				}

				if (node.get("bank_province") != null) {
					response.currentRecord.address = node.get("bank_province")
							.asText() + "";
				}

				if (node.get("bank_city") != null) {
					response.currentRecord.zip = node.get("bank_city").asText()
							+ "";
				}
			}
		}

		// With no activity or no callback, nothing is posted and the results stay only on the
		// response.
		if (response.resultCode == AppConfig.initialIndex) {
			if (activity != null && callback != null) {
				activity.runOnUiThread(new BankSuccessNotifier(this,
						callback));
			}
		} else {
			if (activity != null && callback != null) {
				activity.runOnUiThread(new BankFailureNotifier(this,
						callback));
			}
		}
	}
}
