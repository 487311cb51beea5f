/*
 * Parses a JSON response for its status alone and reports the outcome on the activity's UI thread.
 * run writes error_code and error_message into the shared ApiClient as resultCode and
 * resultMessage, ignores data, and then posts StatusResultNotifier2 to read those fields back.
 * Malformed JSON posts StatusParseErrorNotifier, and other read failures post
 * StatusIoErrorNotifier2; neither path touches the ApiClient fields.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks;

import java.io.IOException;

class StatusResponseHandler implements Runnable {
    final ApiClient owner;
    private final byte[] body;
    private final Activity activity;
    private final Callbacks.ResultCallback callback;

    StatusResponseHandler(ApiClient apiClient, byte[] body, Activity activity,
            Callbacks.ResultCallback callback) {
        this.owner = apiClient;
        this.body = body;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        String[] mValues = {"error_code", "error_message", "data"};

        ObjectMapper mapper = new ObjectMapper();
        JsonNode node;
        try {
            node = mapper.readTree(body);
        } catch (JsonProcessingException e) {
            if (activity != null) {
                activity.runOnUiThread(new StatusParseErrorNotifier(this, callback, activity));
            }
            e.printStackTrace();
            return;
        } catch (IOException e) {
            // Placed after the JsonProcessingException catch because that type extends
            // IOException, and the reverse order would not compile.
            e.printStackTrace();
            if (activity != null) {
                activity.runOnUiThread(new StatusIoErrorNotifier2(this, callback, activity));
            }
            return;
        }
        for (int i = 0; i < mValues.length; i++) {
            JsonNode item = node.path(mValues[i]);
            if (mValues[i].equals("error_code")) {
                // error code -100 gets no special handling
                if (item.asInt() == -100 && activity != null) {
                }
                // An absent or non-numeric error_code gives 0 here, and an absent error_message
                // gives an empty string.
                owner.resultCode = item.asInt();
            } else if (mValues[i].equals("error_message")) {
                owner.resultMessage = item.asText();
            } else {
                mValues[i].equals("data");
            }
        }

        // Without an activity nothing is posted and the callback is not called.
        if (activity != null) {
            activity.runOnUiThread(new StatusResultNotifier2(this, callback));
        }

    }
}
