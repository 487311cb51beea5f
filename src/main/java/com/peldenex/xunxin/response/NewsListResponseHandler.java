/*
 * Parses a JSON response holding a list of news entries and delivers it to a result callback on
 * the activity's UI thread. run writes error_code and error_message to the shared ApiClient. It
 * turns each element under data into a NewsItem and appends it to the ApiClient's extraItems2
 * list. It then posts NewsResultNotifier, which hands that same list to onData. Malformed JSON
 * posts NewsParseErrorNotifier and other read failures post NewsIoErrorNotifier, and neither path
 * changes the list.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.NewsItem;

import java.io.IOException;

class NewsListResponseHandler implements Runnable {
    final ApiClient owner;
    private final byte[] body;
    private final Activity activity;
    private final Callbacks.ResultCallback callback;

    NewsListResponseHandler(ApiClient apiClient, byte[] body, Activity activity,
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
                activity.runOnUiThread(new NewsParseErrorNotifier(this, callback, activity));
            }
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            if (activity != null) {
                activity.runOnUiThread(new NewsIoErrorNotifier(this, callback, activity));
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
                // Iterating a JsonNode walks array elements or object values. A missing or scalar
                // data node yields nothing and leaves the list unchanged. An element that is not
                // an object gives null for every get, and still adds an item with default fields.
                for (JsonNode item2 : item) {
                    NewsItem news = new NewsItem();
                    if (item2.get("news_id") != null) {
                        // Adding an empty string leaves the text unchanged. A JSON null value is
                        // stored as the text "null".
                        news.newsId = item2.get("news_id").asText() + "";
                    }
                    if (item2.get("intro") != null) {
                        news.intro = item2.get("intro").asText() + "";
                    }
                    if (item2.get("created_time") != null) {
                        news.createdTime = item2.get("created_time").asText() + "";
                    }
                    if (item2.get("title") != null) {
                        news.title = item2.get("title").asText() + "";
                    }
                    if (item2.get("title_pic_url") != null) {
                        news.titlePicUrl = item2.get("title_pic_url").asText() + "";
                    }
                    // Items are appended, and the list is not cleared here, so two parses of a
                    // body with two entries leave four items.
                    owner.extraItems2.add(news);
                }
            }
        }

        // Without an activity nothing is posted and the callback is not called.
        if (activity != null) {
            activity.runOnUiThread(new NewsResultNotifier(this, callback));
        }

    }
}
