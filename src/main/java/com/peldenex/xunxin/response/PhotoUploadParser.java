/*
 * Parses the JSON reply to a photo upload, storing error_code and error_message on the shared
 * ApiClient, and posts a success or failure runnable to the UI thread. Unlike the list parsers it
 * decides the outcome itself: resultCode equal to AppConfig.initialIndex posts
 * PhotoSuccessNotifier, any other value PhotoFailureNotifier. Read errors post one of the two
 * photo error notifiers and return early.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

import java.io.IOException;

class PhotoUploadParser implements Runnable {
	final ApiClient result;
	private final byte body[];
	private final Activity activity;
	private final ResultCallback callback;

	PhotoUploadParser(ApiClient client, byte data[],
			Activity activity, ResultCallback callback) {
		result = client;
		body = data;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
		String tagList[] = new String[4];
		tagList[0] = "error_code";
		tagList[1] = "error_message";
		tagList[2] = "money_photo";
		tagList[3] = "borrower_photo";
		ObjectMapper mapper = new ObjectMapper();
		JsonNode root;
		try {
			// JsonProcessingException is an IOException subclass and is caught first, so malformed
			// JSON goes to PhotoErrorNotifier and other read errors to PhotoErrorNotifierAlt.
			root = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if (activity != null) {
				activity.runOnUiThread(new PhotoErrorNotifier(this, callback, activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new PhotoErrorNotifierAlt(this, callback, activity));
			}
			return;
		}

		for (int k = 0; k < tagList.length; k++) {
			JsonNode childNote = root.path(tagList[k]);
			if (tagList[k].equals("error_code")) {
				// A missing error_code reads as 0 through asInt().
				result.resultCode = childNote.asInt();
				if (childNote.asInt() == -100 && activity != null && callback != null) {
				}
			} else if (tagList[k].equals("error_message")) {
				result.resultMessage = childNote.asText();
			} else if (tagList[k].equals("money_photo")) {
			} else if (tagList[k].equals("borrower_photo")) {
			}
		}
		// Both outcome runnables are posted only when an Activity and a callback exist, which is
		// why they skip their own null checks.
		if (result.resultCode == AppConfig.initialIndex) {
			if (activity != null && callback != null){
				activity.runOnUiThread(new PhotoSuccessNotifier(this, callback));
			} 
		} else if (activity != null && callback != null){
			activity.runOnUiThread(new PhotoFailureNotifier(this, callback));
		}
	}
}
