/*
 * Turns a JSON response body into a result code, a message and a list of UserProfile entries
 * stored on the shared ApiClient. It then hands control to one of three runnables on the
 * activity's UI thread. A body Jackson rejects goes to InvestParseErrorCallback, and other read
 * failures go to InvestIoErrorCallback; both leave the owner unchanged. On success,
 * InvestSuccessCallback later reads resultCode and contactItems back from the same owner. With a
 * null activity the fields are still updated, but no callback runs.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.model.UserProfile;

import java.io.IOException;
import java.util.Iterator;

/**
 * Parses a "data" array into UserProfile entries on the ApiClient's shared contactItems list,
 * which is then passed to the callback.
 */
class InvestListResponseTask implements Runnable
{
    /**
     * This task writes resultCode, resultMessage and contactItems here, and the success callback
     * reads them back through task.owner.
     */
    final ApiClient owner;
    private final byte[] body;
    private final Activity activity;
    private final ResultCallback callback;
    
    InvestListResponseTask(final ApiClient owner, final byte[] body, final Activity activity, final ResultCallback callback) {
        this.owner = owner;
        this.body = body;
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public void run() {
    	// Handled in this order, so the code and message are stored before the list is rebuilt.
    	final String[] array = { "error_code", "error_message", "data" };
        final ObjectMapper objectMapper = new ObjectMapper();
        JsonNode jsonNode;
        try {
            jsonNode = objectMapper.readTree(body);
        }
        catch (JsonProcessingException ex2) {
            if (activity != null) {
                activity.runOnUiThread(new InvestParseErrorCallback(this, callback, activity));
            }
            ex2.printStackTrace();
            return;
        }
        catch (IOException ex) {
            ex.printStackTrace();
            if (activity != null) {
                activity.runOnUiThread(new InvestIoErrorCallback(this, callback, activity));
            }
            return;
        }
        for (int i = 0; i < array.length; ++i) {
            // path() never returns null: an absent key gives a missing node whose asInt() is 0 and
            // whose asText() is "".
            final JsonNode path = jsonNode.path(array[i]);
            if (array[i].equals("error_code")) {
                if (path.asInt() == -100) {
                    if (activity != null) {}
                }
                owner.resultCode = path.asInt();
            }
            else if (array[i].equals("error_message")) {
                owner.resultMessage = path.asText();
            }
            else if (array[i].equals("data")) {
                // Cleared first, so earlier entries never remain. A missing or non-array data node
                // yields no elements, which leaves the list empty.
                owner.contactItems.clear();
                final Iterator<JsonNode> iterator = path.iterator();
                while (iterator.hasNext()) {
                    // Each array element gets a new UserProfile. get() returns null for an absent
                    // key, so each guard leaves that field at its default.
                    final JsonNode next = iterator.next();
                    final UserProfile e = new UserProfile();
                    // Values are copied with asText(). A numeric money of 1000 is stored as the
                    // string "1000", and a JSON null is present, so it becomes the text "null".
                    if (next.get("money") != null) {
                        e.nickname = next.get("money").asText();
                    }
                    if (next.get("credit_level") != null) {
                        e.hobby = next.get("credit_level").asText();
                    }
                    if (next.get("invested_time") != null) {
                        e.gender = next.get("invested_time").asText();
                    }
                    if (next.get("start_repay_date") != null) {
                        e.avatar = next.get("start_repay_date").asText();
                    }
                    if (next.get("end_repay_date") != null) {
                        e.phone = next.get("end_repay_date").asText();
                    }
                    if (next.get("due_in_interest") != null) {
                        e.email = next.get("due_in_interest").asText();
                    }
                    if (next.get("money_fullfill_date") != null) {
                        e.birthday = next.get("money_fullfill_date").asText();
                    }
                    if (next.get("bidding_id") != null) {
                        e.province = next.get("bidding_id").asText();
                    }
                    // Each response key is written to the UserProfile field paired with it here.
                    // Changing a pairing changes what every reader of contactItems sees under that
                    // field.
                    if (next.get("name") != null) {
                        e.name = next.get("name").asText();
                    }
                    if (next.get("annual_rate") != null) {
                        e.signature = next.get("annual_rate").asText();
                    }
                    if (next.get("allotted_time") != null) {
                        e.level = next.get("allotted_time").asText();
                    }
                    if (next.get("income_approach") != null) {
                        e.score = next.get("income_approach").asText();
                    }
                    if (next.get("state") != null) {
                        e.company = next.get("state").asText();
                    }
                    if (next.get("info") != null) {
                        e.position = next.get("info").asText();
                    }
                    if (next.get("invested_money") != null) {
                        e.school = next.get("invested_money").asText();
                    }
                    // Entries keep the array's order, and duplicates are kept as separate entries.
                    owner.contactItems.add(e);
                }
            }
        }
        // Scheduled only after the loop ends, so the success callback sees the complete list.
        if (activity != null) {
            activity.runOnUiThread(new InvestSuccessCallback(this, callback));
        }
    }
}
