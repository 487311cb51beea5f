/*
 * Reads only the status of a JSON reply and reports it on the UI thread. After parsing, it stores
 * error_code and error_message in the owner's resultCode and resultMessage and posts
 * PlainResultCallback, which decides between success and failure from those owner fields.
 * Unreadable input posts ParseErrorNotifier2 or IoErrorNotifier2 and returns, leaving the owner's
 * fields as the previous reply left them. No list on the owner is touched.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks;

import java.io.IOException;

class PlainResponseTask implements Runnable {
    final ApiClient owner;
    private final byte[] body;
    private final Activity activity;
    private final Callbacks.ResultCallback callback;

    PlainResponseTask(ApiClient owner, byte[] body, Activity activity, Callbacks.ResultCallback callback) {
        this.owner = owner;
        this.body = body;
        this.activity = activity;
        this.callback = callback;
    }


    @Override
    public void run() {
        String[] keys = {"error_code", "error_message", "data"};
        ObjectMapper mapper = new ObjectMapper();
        JsonNode root = null;
        try {
            root = mapper.readTree(body);
        } catch (JsonProcessingException e) {
            if (activity != null) {
                activity.runOnUiThread(new ParseErrorNotifier2(this, callback, activity));
            }
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            if (activity != null) {
                activity.runOnUiThread(new IoErrorNotifier2(this, callback, activity));
            }
            return;
        }
        for(int i = 0; i < keys.length; i++) {
            JsonNode children = root.path(keys[i]);
            if (keys[i].equals("error_code")) {
                if (children.asInt() == -100 && activity != null) {
                }

                // A missing or non-numeric error_code is stored as 0, and a missing error_message
                // is stored as an empty string.
                owner.resultCode = children.asInt();
            }
            else if (keys[i].equals("error_message")) {
                owner.resultMessage = children.asText();
            }
            else if (keys[i].equals("data")) {
            }
        }

        // When activity is null the outcome is never reported to the callback.
        if (activity != null) {
            activity.runOnUiThread(new PlainResultCallback(this, callback));
        }
    }


}
