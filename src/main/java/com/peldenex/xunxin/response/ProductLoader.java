/*
 * Parses a JSON response body into the owning ApiClient. It reads error_code into resultCode and
 * error_message into resultMessage, and turns each element of data into a ProductInfo added to
 * extraItems, which is cleared first. A parse failure posts one error notifier and stops.
 * Otherwise each failing data element posts a ServerErrorNotifier, and a ResponseDispatcher is
 * posted at the end, so a bad element can lead to both. With a null activity nothing is posted.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.model.ProductInfo;

import java.io.IOException;
import java.util.Iterator;

class ProductLoader implements Runnable {
    final ApiClient owner;
    private final Activity activity;
    private final byte[] responseBytes;
    private final ResultCallback callback;

    ProductLoader(ApiClient owner, byte[] responseBytes, Activity activity, ResultCallback callback) {
        this.owner = owner;
        this.activity = activity;
        this.responseBytes = responseBytes;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Cleared before parsing, so after a parse failure the list is empty and earlier results
        // are gone.
        owner.extraItems.clear();

        // error_code comes before data, so resultCode is already set when any data element fails
        // and ServerErrorNotifier reads it.
        String[] fields = new String[]{"error_code", "error_message", "data"};

        ObjectMapper mapper = new ObjectMapper();
        JsonNode rootNode;
        JsonNode mainNode;
        try {
            // JsonProcessingException is a subclass of IOException, so it has to be caught first
            // to get its own notifier.
            rootNode = mapper.readTree(responseBytes);
        } catch (JsonProcessingException e) {
            if (activity != null) {
                activity.runOnUiThread(new JsonErrorNotifier(this, callback, activity));
            }

            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();

            if (activity != null) {
                activity.runOnUiThread(new IoErrorNotifier6(this, callback, activity));
            }

            return;
        }

        int j = 0;

        while (j < fields.length) {
            // path returns a missing node rather than null, so an absent error_code makes asInt
            // give 0.
            mainNode = rootNode.path(fields[j]);

            if (fields[j].equals("error_code")) {
                if (mainNode.asInt() == (-100)) {
                    if (activity != null) {

                    }
                }

                owner.resultCode = mainNode.asInt();


            } else if (fields[j].equals("error_message")) {

                owner.resultMessage = mainNode.asText();

            } else if (fields[j].equals("data")) {

                // A missing or non-container data node yields no elements, which leaves extraItems
                // empty.
                Iterator<JsonNode> dataIterator = mainNode.iterator();

                while (dataIterator.hasNext()) {
                    try {
                        JsonNode node = dataIterator.next();
                        ProductInfo product = new ProductInfo();

                        // get returns null for an absent key, so the asText call throws and the
                        // catch skips that element. A present but non-numeric bank_id gives 0 from
                        // asInt.
                        product.stock = node.get("apply_condition").asText();
                        product.name = node.get("name").asText();
                        product.origin = node.get("apply_information").asText();
                        product.type = node.get("bank_id").asInt();
                        product.brand = node.get("description").asText();
                        product.price = node.get("feature").asText();

                        // Each element is added only after all its fields are read, so a failing
                        // element adds nothing.
                        owner.extraItems.add(product);
                    } catch (Exception dataEx) {
                        if (activity != null) {
                            // One notifier is posted for every failing element, and parsing goes
                            // on with the next one.
                            activity.runOnUiThread(new ServerErrorNotifier(this, callback));
                        }
                    }
                }
            }

            j++;
        }

        if (activity != null) {
            // Posted even when some data elements failed, once the JSON itself parsed.
            activity.runOnUiThread(new ResponseDispatcher(this, callback));
        }
    }
}
