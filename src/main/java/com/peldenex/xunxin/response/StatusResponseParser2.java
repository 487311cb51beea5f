/*
 * Parses a status-only JSON reply into the shared response and reports success or failure to a
 * result callback on the activity's UI thread. run() stores error_code and error_message and reads
 * nothing from data; the stored code then picks the success or server-error notifier, while
 * malformed JSON and other I/O failures post their own notifiers. The error notifiers read
 * resultCode back from response when they run, so it must stay in place until then.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

import java.io.IOException;

class StatusResponseParser2 implements Runnable {

	final ApiClient response;
	private final Activity activity;
	private final ResultCallback callback;
	private final byte[] body;

	StatusResponseParser2(ApiClient response, final byte[] body, final Activity activity,
						final ResultCallback callback) {
		this.response = response;
		this.body = body;
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void run() {
		String[] jsonKeys = {
				"error_code", "error_message", "data"};

		ObjectMapper mapper = new ObjectMapper();

		JsonNode rootNode;

		try {
			rootNode = mapper.readTree(body);

			// path() yields a missing node rather than null, so an absent error_code still reaches
			// the code branch and becomes 0 through asInt().
			for (int i = 0; i < jsonKeys.length; i++) {
				JsonNode dataNode = rootNode.path(jsonKeys[i]);

				//result code
				if (jsonKeys[i]
						.equals("error_code")) {
					response.resultCode = dataNode
							.asInt();
					if (dataNode.asInt() == -100
							&& activity != null
							&& callback != null) {
					}
					// Server message
				} else if (jsonKeys[i]
						.equals("error_message")) {
					response.resultMessage = dataNode
							.asText();
				} else if (jsonKeys[i].equals("data")) {
					// data carries nothing this parser stores, so the step is empty.
					;
				}
			}

			// A success code with a null activity or callback posts nothing, because the else
			// branch is not reached.
			if (response.resultCode == AppConfig.initialIndex) {
				if (activity != null && callback != null) {
					activity.runOnUiThread(new SuccessCodeNotifier(this, callback));
				}
			} else if (activity != null && callback != null) {
				activity.runOnUiThread(new ErrorResultNotifier(this,
						callback));
			}
		} catch (
				JsonProcessingException e
				)

		{
			// JsonProcessingException is a subclass of IOException, so this catch must come first;
			// no code from this body was stored before readTree failed.
			if (activity != null) {
				// run callback
				activity.runOnUiThread(new StatusJsonErrorNotifier2(this, callback, activity));
			}

			e.printStackTrace();
		} catch (
				IOException e
				)

		{
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new StatusIoErrorNotifier3(this, callback, activity));
			}
		}


	}

}
