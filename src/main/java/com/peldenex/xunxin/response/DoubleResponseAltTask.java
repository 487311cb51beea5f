/*
 * Parses a JSON response whose data is a single number and stores the result code, message and
 * that number as amount on the shared ApiClient. It then schedules DoubleSuccessCallback on the
 * activity's UI thread. A body Jackson rejects schedules DoubleParseErrorCallback, and other read
 * failures schedule DoubleIoErrorCallback; neither failure touches the owner. Nothing is scheduled
 * with a null activity.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;

import java.io.IOException;

class DoubleResponseAltTask implements Runnable
{
    final ApiClient owner;
    private final byte[] body;
    private final Activity activity;
    private final ResultCallback callback;
    
    DoubleResponseAltTask(final ApiClient owner, final byte[] body, final Activity activity, final ResultCallback callback) {
        this.owner = owner;
        this.body = body;
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public void run() {
        final String[] array = { "error_code", "error_message", "data" };
        final ObjectMapper objectMapper = new ObjectMapper();
        JsonNode tree;
        try {
            tree = objectMapper.readTree(this.body);
        }
        catch (JsonProcessingException ex2) {
            if (this.activity != null) {
                this.activity.runOnUiThread((Runnable)new DoubleParseErrorCallback(this, this.callback, this.activity));
            }
            ex2.printStackTrace();
            return;
        }
        catch (IOException ex) {
            ex.printStackTrace();
            if (this.activity != null) {
                this.activity.runOnUiThread((Runnable)new DoubleIoErrorCallback(this, this.callback, this.activity));
            }
            return;
        }
        for (int i = 0; i < array.length; ++i) {
            // A missing key gives a missing node, never null, so its asInt() returns 0 and its
            // asText() returns "".
            final JsonNode path = tree.path(array[i]);
            if (array[i].equals("error_code")) {
                if (path.asInt() == -100) {
                    if (this.activity != null) {}
                }
                this.owner.resultCode = path.asInt();
            }
            else if (array[i].equals("error_message")) {
                this.owner.resultMessage = path.asText();
            }
            else if (array[i].equals("data")) {
                // asDouble() also parses numeric text: "12.5" gives 12.5, while a missing or
                // non-numeric value gives 0.0.
                this.owner.amount = path.asDouble();
            }
        }
        // This path runs even when the stored code signals failure, because DoubleSuccessCallback
        // chooses between onData and onFailure from resultCode.
        if (this.activity != null) {
            this.activity.runOnUiThread((Runnable)new DoubleSuccessCallback(this, this.callback));
        }
    }
}
