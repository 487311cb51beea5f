/*
 * Turns a JSON reply into a list of Notice objects and reports it on the UI thread. It empties the
 * owner's recordItems, copies error_code and error_message into the owner's resultCode and
 * resultMessage, and appends one Notice per element of data. It then posts ItemListDelivery, which
 * reads those owner fields. If the body cannot be read, it posts ParseErrorNotifier5 or
 * IoErrorNotifier5 instead and returns with the list left empty.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.Notice;

import java.io.IOException;

class ItemListParseTask implements Runnable {
    final ApiClient owner;
    private final byte[] body;
    private final Activity activity;
    private final Callbacks.ResultCallback callback;

    ItemListParseTask(ApiClient owner, byte[] body, Activity activity, Callbacks.ResultCallback callback) {
        this.owner = owner;
        this.body = body;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The list is emptied before parsing, so a reply that fails to parse leaves no Notice from
        // an earlier reply.
        owner.recordItems.clear();
        String[] keys = {"error_code", "error_message", "data"};
        ObjectMapper mapper = new ObjectMapper();
        JsonNode root = null;
        try {
            root = mapper.readTree(body);
        } catch (JsonProcessingException e) {
            if (activity != null) {
                activity.runOnUiThread(new ParseErrorNotifier5(this, callback, activity));
            }
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            if (activity != null) {
                activity.runOnUiThread(new IoErrorNotifier5(this, callback, activity));
            }
            return;
        }
        for (int i = 0; i < keys.length; i++) {
            JsonNode children = root.path(keys[i]);
            if (keys[i].equals("error_code")) {
                if (children.asInt() == -100 && activity != null) {
                }

                // asInt converts numeric text as well as numbers: "7" becomes 7, while "abc" or an
                // absent key becomes 0.
                owner.resultCode = children.asInt();
            } else if (keys[i].equals("error_message")) {
                owner.resultMessage = children.asText();
            } else if (keys[i].equals("data")) {
                // Iterating a JsonNode yields the elements of an array and the values of an
                // object. A missing or scalar data yields nothing, which leaves the list empty.
                // For example, data [{"id":3,"name":"a"}] gives one Notice with level 3, title
                // "a", and empty content and time.
                for (JsonNode item : children) {
                    Notice conItem = new Notice();
                    // path() returns a missing node for an absent key, so an item without id, name,
                    // is_mortgage or message reads that field as 0 or empty text.
                    conItem.level = item.path("id").asInt();
                    conItem.title  = item.path("name").asText();

                    conItem.content = item.path("is_mortgage").asText();
                    conItem.time = item.path("message").asText();
                    owner.recordItems.add(conItem);
                }
            }
        }


        // With a null activity nothing is posted, so the callback is never called.
        if (activity != null) {
            activity.runOnUiThread(new ItemListDelivery(this, callback));
        }

    }


}
