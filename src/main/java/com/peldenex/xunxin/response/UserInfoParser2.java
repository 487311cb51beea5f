/*
 * Parses a login or user-info JSON body into a ContactDetails on the shared response and reports
 * the outcome through the response's detailCallback on the activity's UI thread. run() first
 * resets the global current user, then reads error_code, error_message and data in that order,
 * copying only the data keys that are present. A failure inside the data copy posts its own error
 * notifier and ends run() early; otherwise the stored code, together with whether detailCallback
 * is set, picks the success or error notifier. Malformed JSON and other I/O failures post separate
 * notifiers.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ContactDetails;

import java.io.IOException;

class UserInfoParser2 implements Runnable {

	final ApiClient response;
	private final Activity activity;
	private final byte[] body;

	UserInfoParser2(ApiClient response, final byte[] body, final Activity activity) {
		this.response = response;
		this.body = body;
		this.activity = activity;
	}

	@Override
	public void run() {
		// The global current user is replaced at the start of every run, before parsing, so it is
		// an empty ContactDetails even when the body turns out to be malformed.
		AppConfig.currentUser = new ContactDetails();

		String[] jsonKeys = {
				"error_code", "error_message", "data"};

		ObjectMapper mapper = new ObjectMapper();

		JsonNode rootNode;

		try {
			rootNode = mapper.readTree(body);


			for (int i = 0; i < jsonKeys.length; i++) {
				JsonNode dataNode = rootNode.path(jsonKeys[i]);

				//result code
				if (jsonKeys[i]
						.equals("error_code")) {
					// An absent code becomes 0 through asInt().
					response.resultCode = dataNode
							.asInt();
					if (dataNode.asInt() == -100
							&& activity != null
							&& response.detailCallback != null) {
					}
					// Server message
				} else if (jsonKeys[i]
						.equals("error_message")) {
					response.resultMessage = dataNode
							.asText();
				} else if (jsonKeys[i].equals("data")) {
					//user data
					try {
						// Created even when data is absent: get() on a missing or JSON-null node
						// returns null, so every check below fails and the contact stays empty.
						response.currentContact = new ContactDetails();
						if (dataNode.get("user_id") != null) {
							// An absent key leaves that field unset.
							response.currentContact.userId = dataNode.get("user_id").asText() + "";
						}

						if (dataNode.get("user_token") != null) {
							response.currentContact.userToken = dataNode.get("user_token").asText();
						}

						if (dataNode.get("data_state") != null) {
							// Some server keys land on differently named fields, data_state on
							// contactJob and tel1 on contactCompany, so keep these pairs in step
							// if either side changes.
							response.currentContact.contactJob = dataNode.get("data_state").asText() + "";
						}

						if (dataNode.get("credit_level") != null) {
							response.currentContact.creditLevel = dataNode.get("credit_level").asText() + "";
						}

						if (dataNode.get("tel1") != null) {
							response.currentContact.contactCompany = dataNode.get("tel1").asText() + "";
						}

						if (dataNode.get("real_name") != null) {
							response.currentContact.realName = dataNode.get("real_name").asText() + "";
						}

						if (dataNode.get("identity_card_num") != null) {
							response.currentContact.idCard = dataNode.get("identity_card_num").asText() + "";
						}

						if (dataNode.get("username") != null) {
							response.currentContact.userName = dataNode.get("username").asText() + "";
						}

					} catch (Exception e) {
						// Reaching this catch skips the outcome dispatch below, so
						// UserDataErrorNotifier is the only report, and with a null activity
						// nothing is reported.
						if (activity != null) {
							activity.runOnUiThread(new UserDataErrorNotifier(this, activity));

						}

						return;
					}
				}
			}

			// A null detailCallback sends even a success code to LoginErrorNotifier, so that
			// notifier may run with no callback set.
			if (response.detailCallback != null && response.resultCode == AppConfig.initialIndex) {
				if (activity != null) {
					activity.runOnUiThread(new LoginSuccessNotifier(this));
				}
			} else if (activity != null) {
				activity.runOnUiThread(new LoginErrorNotifier(this));
			}
		} catch (
				JsonProcessingException e
				)

		{
			// JsonProcessingException extends IOException and must be caught first; both error
			// notifiers test detailCallback themselves.
			if (activity != null) {
				// run callback
				activity.runOnUiThread(new UserJsonErrorNotifier(this, activity));
			}

			e.printStackTrace();
		} catch (
				IOException e
				)

		{
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new UserIoErrorNotifier(this, activity));
			}
		}


	}

}
