/*
 * Turns a JSON reply into ExtendedRecord objects in the owner's creditItems and reports on the UI
 * thread. The status fields go to the owner's resultCode and resultMessage, and each element of
 * data becomes one record appended in order. LoanListDelivery then reads those owner fields when
 * it runs. A body that cannot be read posts ParseErrorNotifier3 or IoErrorNotifier3 instead.
 * SafeLoanListParseTask fills the same creditItems list, so whichever of the two runs last decides
 * its contents.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.ExtendedRecord;

import java.io.IOException;

class LoanListParseTask implements Runnable {
    final ApiClient owner;
    private final byte[] body;
    private final Activity activity;
    private final Callbacks.ResultCallback callback;

    LoanListParseTask(ApiClient owner, byte[] body, Activity activity, Callbacks.ResultCallback callback) {
        this.owner = owner;
        this.body = body;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Cleared before parsing, so a parse failure delivers no records from an earlier reply.
        owner.creditItems.clear();
        String[] keys = {"error_code", "error_message", "data"};
        ObjectMapper mapper = new ObjectMapper();
        JsonNode root = null;
        try {
            root = mapper.readTree(body);
        } catch (JsonProcessingException e) {
            if (activity != null) {
                activity.runOnUiThread(new ParseErrorNotifier3(this, callback, activity));
            }
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            if (activity != null) {
                activity.runOnUiThread(new IoErrorNotifier3(this, callback, activity));
            }
            return;
        }
        for (int i = 0; i < keys.length; i++) {
            JsonNode children = root.path(keys[i]);
            if (keys[i].equals("error_code")) {
                if (children.asInt() == -100 && activity != null) {
                }

                // An absent or non-numeric error_code is stored as 0.
                owner.resultCode = children.asInt();
            } else if (keys[i].equals("error_message")) {
                owner.resultMessage = children.asText();
            } else if (keys[i].equals("data")) {
                // An array yields its elements in order, an object yields its values, and a
                // missing or scalar data adds nothing, so the list stays empty.
                for (JsonNode item : children) {
                    ExtendedRecord danBaoloanitem = new ExtendedRecord();
                    // An absent field reads as empty text.
                    danBaoloanitem.key = item.path("agreed_time").asText();
                    // asText turns numbers into their text, so money 1500 becomes "1500". An
                    // explicit JSON null becomes the text "null", not an empty string.
                    danBaoloanitem.type = item.path("borrowed_time").asText();
                    danBaoloanitem.prefix = item.path("borrower_born_place").asText();
                    danBaoloanitem.child = item.path("borrower_identity_number").asText();
                    danBaoloanitem.suffix = item.path("borrower_living_place").asText();
                    danBaoloanitem.format = item.path("borrower_photo").asText();
                    danBaoloanitem.order = item.path("borrower_real_name").asText();
                    danBaoloanitem.parent = item.path("borrower_telephone").asText();
                    danBaoloanitem.identityCardNum = item.path("identity_number").asText();
                    danBaoloanitem.name = item.path("money").asText();
                    danBaoloanitem.unit = item.path("money_photo").asText();
                    danBaoloanitem.value = item.path("overdue_time").asText();
                    danBaoloanitem.realName = item.path("real_name").asText();
                    danBaoloanitem.tel1 = item.path("telephone").asText();
                    danBaoloanitem.userId = item.path("user_id").asText();
                    // Each element is appended even when none of its fields are present. In that
                    // case it holds only empty strings.
                    owner.creditItems.add(danBaoloanitem);
                }
            }
        }


        if (activity != null) {
            // When activity is null nothing is posted and the callback is never called.
            activity.runOnUiThread(new LoanListDelivery(this, callback));
        }

    }


}
