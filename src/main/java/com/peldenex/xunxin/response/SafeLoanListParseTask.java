/*
 * Turns a JSON reply into ExtendedRecord objects and reports on the UI thread, following the same
 * flow as LoanListParseTask. It empties the owner's creditItems, stores error_code and
 * error_message on the owner, and appends one record per element of data. It then posts
 * LoanListDelivery2. Unlike LoanListParseTask, it sets a record field only when its key is
 * present, and it also reads borrower_identity_photo, borrower_info and identity_photo. Both tasks
 * share the owner's creditItems.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.ExtendedRecord;

import java.io.IOException;

class SafeLoanListParseTask implements Runnable {
    final ApiClient owner;
    private final byte[] body;
    private final Activity activity;
    private final Callbacks.ResultCallback callback;

    SafeLoanListParseTask(ApiClient owner, byte[] body, Activity activity, Callbacks.ResultCallback callback) {
        this.owner = owner;
        this.body = body;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Cleared first, so a failed parse leaves the shared list empty and never mixed with an
        // earlier reply.
        owner.creditItems.clear();
        String[] keys = {"error_code", "error_message", "data"};
        ObjectMapper mapper = new ObjectMapper();
        JsonNode root = null;
        try {
            root = mapper.readTree(body);
        } catch (JsonProcessingException e) {
            if (activity != null) {
                activity.runOnUiThread(new ParseErrorNotifier4(this, callback, activity));
            }
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            if (activity != null) {
                activity.runOnUiThread(new IoErrorNotifier4(this, callback, activity));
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
                // An array yields its elements, an object yields its values, and a missing or
                // scalar data adds no records.
                for (JsonNode item : children) {
                    ExtendedRecord danBaoloanitem = new ExtendedRecord();
                    // get returns null for an absent key, so the field keeps whatever value a new
                    // ExtendedRecord starts with, instead of the empty string that path would
                    // give. get also returns null for every key when an element is not an object,
                    // so such an element still becomes a record with all fields at their initial
                    // values. An explicit JSON null is a present node, and it sets the field to
                    // the text "null".
                    if (item.get("agreed_time") != null) {
                        danBaoloanitem.key = item.get("agreed_time").asText();
                    }
                    if (item.get("borrowed_time") != null) {
                        danBaoloanitem.type = item.get("borrowed_time").asText();
                    }
                    if (item.get("borrower_born_place") != null) {
                        danBaoloanitem.prefix = item.get("borrower_born_place").asText();
                    }
                    if (item.get("borrower_identity_number") != null) {
                        danBaoloanitem.child = item.get("borrower_identity_number").asText();
                    }
                    if (item.get("borrower_living_place") != null) {
                        danBaoloanitem.suffix = item.get("borrower_living_place").asText();
                    }
                    if (item.get("borrower_photo") != null) {
                        danBaoloanitem.format = item.get("borrower_photo").asText();
                    }
                    if (item.get("borrower_real_name") != null) {
                        danBaoloanitem.order = item.get("borrower_real_name").asText();
                    }
                    if (item.get("borrower_telephone") != null) {
                        danBaoloanitem.parent = item.get("borrower_telephone").asText();
                    }
                    if (item.get("identity_number") != null) {
                        danBaoloanitem.identityCardNum = item.get("identity_number").asText();
                    }
                    // The fields borrower_identity_photo, borrower_info and identity_photo are
                    // read only here. LoanListParseTask leaves hint, group and defaultValue
                    // untouched.
                    if (item.get("borrower_identity_photo") != null) {
                        danBaoloanitem.hint = item.get("borrower_identity_photo").asText();
                    }
                    if (item.get("borrower_info") != null) {
                        danBaoloanitem.group = item.get("borrower_info").asText();
                    }
                    // asText writes a numeric money value as text, so 1500 is stored as "1500".
                    if (item.get("money") != null) {
                        danBaoloanitem.name = item.get("money").asText();
                    }
                    if (item.get("money_photo") != null) {
                        danBaoloanitem.unit = item.get("money_photo").asText();
                    }
                    if (item.get("identity_photo") != null) {
                        danBaoloanitem.defaultValue = item.get("identity_photo").asText();
                    }
                    if (item.get("overdue_time") != null) {
                        danBaoloanitem.value = item.get("overdue_time").asText();
                    }
                    if (item.get("real_name") != null) {
                        danBaoloanitem.realName = item.get("real_name").asText();
                    }
                    if (item.get("telephone") != null) {
                        danBaoloanitem.tel1 = item.get("telephone").asText();
                    }
                    if (item.get("user_id") != null) {
                        danBaoloanitem.userId = item.get("user_id").asText();
                    }

                    // Each element is appended even if every key was absent.
                    owner.creditItems.add(danBaoloanitem);
                }
            }
        }


        if (activity != null) {
            // With a null activity nothing is posted, and the callback never hears the result.
            activity.runOnUiThread(new LoanListDelivery2(this, callback));
        }

    }


}
