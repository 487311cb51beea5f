/*
 * Decodes a user-profile JSON reply into a new ContactDetails on the shared ApiClient and reports
 * through a ResultCallback on the UI thread. Unreadable input posts a parse or read error notifier
 * and stops. Otherwise the stored code picks the success notifier, which publishes the contact
 * into AppConfig, or the failure notifier, which marks the app offline.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ContactDetails;

import java.io.IOException;

class UserInfoParser3 implements Runnable {

	final ApiClient response;
	private final byte[] body;
	private final Activity activity;
	private final ResultCallback callback;

	UserInfoParser3(ApiClient response, byte[] body,
			Activity activity,
			ResultCallback callback) {
		this.response = response;
		this.body = body;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
		// The global current user is reset to an empty record before parsing, so it stays empty
		// unless the success notifier runs.
		AppConfig.currentUser = new ContactDetails();

		String[] fields = { "error_code", "error_message", "data" };

		JsonNode root = null;
		ObjectMapper mapper = new ObjectMapper();
		// JsonProcessingException is caught ahead of IOException, its superclass; it covers
		// malformed JSON.
		try {
			root = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if (activity != null) {
				activity.runOnUiThread(new UserParseErrorNotifier(this,
						callback, activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new UserIoErrorNotifier2(this,
						callback, activity));
			}
			return;
		}

		for (int i = 0; i < fields.length; i++) {
			JsonNode node = root.path(fields[i]);
			if (fields[i].equals("error_code")) {
				response.resultCode = node.asInt();
				if (node.asInt() == -100 && activity != null && callback != null) {
				}
			} else if (fields[i].equals("error_message")) {
				response.resultMessage = node.asText();
			} else if (fields[i].equals("data")) {
				try {

					// Fields missing from data, or a data node that is not an object, leave the
					// new record's defaults.
					response.currentContact = new ContactDetails();
	
					if (node.get("user_id") != null) {
						response.currentContact.userId = node
								.get("user_id").asText() + "";
					}
	
					if (node.get("user_token") != null) {
						response.currentContact.userToken = node
								.get("user_token").asText();
					}
	
					// data_state is kept in contactJob, which the success notifier also copies
					// into AppConfig.balance; tel1 goes to contactCompany.
					if (node.get("data_state") != null) {
						response.currentContact.contactJob = node
								.get("data_state").asText() + "";
					}
	
					if (node.get("credit_level") != null) {
						response.currentContact.creditLevel = node
								.get("credit_level").asText() + "";
					}
	
					if (node.get("tel1") != null) {
						response.currentContact.contactCompany = node
								.get("tel1").asText() + "";
					}
	
					if (node.get("real_name") != null) {
						response.currentContact.realName = node
								.get("real_name").asText() + "";
					}
	
					if (node.get("identity_card_num") != null) {
						response.currentContact.idCard = node
								.get("identity_card_num").asText() + "";
					}
					if (node.get("username") != null) {
						response.currentContact.userName = node
								.get("username").asText() + "";
					}

				} catch (Exception e) {
					// The loop and the final dispatch still run after this, so the callback can
					// receive this error and then a success or failure.
					if (activity != null) {
						activity.runOnUiThread(new UserFieldErrorNotifier(this,
								callback, activity));
					}
				}
			}
		}
		// Success needs both a callback and a code equal to AppConfig.initialIndex; anything else
		// goes to the failure notifier.
		if (callback == null || response.resultCode != AppConfig.initialIndex) {
			if (activity != null) {
				activity.runOnUiThread(new UserFailureNotifier(this,
						callback));
			}
		} else {
			if (activity != null) {
				activity.runOnUiThread(new UserSuccessNotifier(this,
						callback));
			}
		}
	}
}
