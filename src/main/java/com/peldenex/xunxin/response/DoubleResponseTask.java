/*
 * Parses a JSON response whose data is a single number and stores the result code, message and
 * that number as amount on the shared ApiClient. It then schedules AmountSuccessCallback on the
 * activity's UI thread. A body Jackson rejects schedules ParseErrorCallback, and other read
 * failures schedule IoErrorCallback; neither failure changes the owner. Nothing is scheduled with
 * a null activity.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;

import java.io.IOException;

class DoubleResponseTask implements Runnable
{
    final ApiClient owner;
    private final byte[] body;
    private final Activity activity;
    private final ResultCallback callback;
    
    DoubleResponseTask(final ApiClient owner, final byte[] body, final Activity activity, final ResultCallback callback) {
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
                this.activity.runOnUiThread((Runnable)new ParseErrorCallback(this, this.callback, this.activity));
            }
            ex2.printStackTrace();
            return;
        }
        catch (IOException ex) {
            ex.printStackTrace();
            if (this.activity != null) {
                this.activity.runOnUiThread((Runnable)new IoErrorCallback(this, this.callback, this.activity));
            }
            return;
        }
        for (int i = 0; i < array.length; ++i) {
            // path() returns a missing node for an absent key, so its asInt() gives 0 and its
            // asText() gives an empty string.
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
                // Numeric text converts as well: "80" gives 80.0, and a missing or non-numeric
                // value gives 0.0.
                this.owner.amount = path.asDouble();
            }
        }
        // Scheduled whatever the stored code is, because AmountSuccessCallback picks onData or
        // onFailure from resultCode.
        if (this.activity != null) {
            this.activity.runOnUiThread((Runnable)new AmountSuccessCallback(this, this.callback));
        }
    }
}
