/*
 * Parses a JSON response for a single data value and reports it to a result callback on the
 * activity's UI thread. run stores error_code and error_message in the shared ApiClient as
 * resultCode and resultMessage. When the data object has online_account_money, run also stores its
 * text in resultType. It then posts MoneyResultNotifier to read those fields back. A body that
 * cannot be read posts MoneyParseErrorNotifier or MoneyIoErrorNotifier instead.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.AppLog;

import java.io.IOException;

class MoneyResponseHandler implements Runnable {
    final ApiClient owner;
    private final byte[] body;
    private final Activity activity;
    private final Callbacks.ResultCallback callback;

    MoneyResponseHandler(ApiClient apiClient, byte[] body, Activity activity,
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
                activity.runOnUiThread(new MoneyParseErrorNotifier(this, callback, activity));
            }
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            if (activity != null) {
                activity.runOnUiThread(new MoneyIoErrorNotifier(this, callback, activity));
            }
            return;
        }
        for (int i = 0; i < mValues.length; i++) {
            JsonNode item = node.path(mValues[i]);
            if (mValues[i].equals("error_code")) {
                // error code -100 gets no special handling
                if (item.asInt() == -100 && activity != null) {
                }
                // An absent or non-numeric error_code stores 0, and an absent error_message stores
                // an empty string.
                owner.resultCode = item.asInt();
            } else if (mValues[i].equals("error_message")) {
                owner.resultMessage = item.asText();
            } else if (mValues[i].equals("data")) {
                // When data or this key is absent, resultType is not written. It keeps whatever
                // value the ApiClient held before, and MoneyResultNotifier delivers that value on
                // success.
                if (item.get("online_account_money") != null) {
                    owner.resultType = item.get("online_account_money").asText() + "";
                }
                // Logs after the check, so when the key is absent it logs the earlier resultType.
                AppLog.logError("money=" + owner.resultType);
            }
        }

        // Without an activity nothing is posted and the callback is not called.
        if (activity != null) {
            activity.runOnUiThread(new MoneyResultNotifier(this, callback));
        }

    }
}
