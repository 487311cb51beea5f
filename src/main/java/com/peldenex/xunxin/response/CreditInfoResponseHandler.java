/*
 * Parses a JSON credit-detail response and reports the result to a result callback on the
 * activity's UI thread. run stores the top-level error_code and error_message in the shared
 * ApiClient as resultCode and resultMessage. It copies selected keys of the data object, as text,
 * into a new DetailedProfile held in currentExtra. It then posts CreditResultNotifier, which reads
 * those same ApiClient fields back, so they must be written before it is posted. If the body
 * cannot be read, run posts CreditParseErrorNotifier or CreditIoErrorNotifier instead and leaves
 * the ApiClient fields as they were.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.DetailedProfile;

import java.io.IOException;

class CreditInfoResponseHandler implements Runnable {
    /**
     * Shared with the notifiers: run writes resultCode, resultMessage and currentExtra on it, and
     * CreditResultNotifier reads them back through this field.
     */
    final ApiClient owner;
    private final byte[] body;
    private final Activity activity;
    private final Callbacks.ResultCallback callback;

    CreditInfoResponseHandler(ApiClient apiClient, byte[] body, Activity activity,
            Callbacks.ResultCallback callback) {
        this.owner = apiClient;
        this.body = body;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The top-level keys, visited in this order; each one is looked up even when the body does
        // not contain it.
        String[] mValues = {"error_code", "error_message", "data"};

        ObjectMapper mapper = new ObjectMapper();
        JsonNode node;
        try {
            node = mapper.readTree(body);
        } catch (JsonProcessingException e) {
            if (activity != null) {
                activity.runOnUiThread(new CreditParseErrorNotifier(this, callback, activity));
            }
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            if (activity != null) {
                activity.runOnUiThread(new CreditIoErrorNotifier(this, callback, activity));
            }
            return;
        }
        for (int i = 0; i < mValues.length; i++) {
            // path never returns null. For an absent key it gives a missing node, on which asInt
            // returns 0 and asText returns an empty string, so a body of {} stores code 0 and
            // message "".
            JsonNode item = node.path(mValues[i]);
            if (mValues[i].equals("error_code")) {
                // error code -100 gets no special handling
                if (item.asInt() == -100 && activity != null) {
                }
                owner.resultCode = item.asInt();
            } else if (mValues[i].equals("error_message")) {
                owner.resultMessage = item.asText();
            } else if (mValues[i].equals("data")) {
                // A new profile replaces the previous one on every parse, even when data is absent
                // or is not an object. In that case get returns null for every key and all fields
                // keep their defaults.
                owner.currentExtra = new DetailedProfile();
                // get returns null only when the key is absent. A key that is present with a JSON
                // null value is copied as the text "null".
                if (item.get("credit_card_total_amount") != null) {
                    owner.currentExtra.grade = item.get("credit_card_total_amount").asText();
                }
                if (item.get("credit_card_overdue_num") != null) {
                    owner.currentExtra.batch = item.get("credit_card_overdue_num").asText();
                }
                if (item.get("serious_credit_card_overdue_num") != null) {
                    owner.currentExtra.serial = item.get("serious_credit_card_overdue_num").asText();
                }
                if (item.get("request_loan_num") != null) {
                    owner.currentExtra.quantity = item.get("request_loan_num").asText();
                }
                if (item.get("loan_num") != null) {
                    owner.currentExtra.unitPrice = item.get("loan_num").asText();
                }
                if (item.get("pay_off_num") != null) {
                    owner.currentExtra.total = item.get("pay_off_num").asText();
                }
                if (item.get("overdue_num") != null) {
                    owner.currentExtra.discount = item.get("overdue_num").asText();
                }
                if (item.get("serious_overdue_num") != null) {
                    owner.currentExtra.tax = item.get("serious_overdue_num").asText();
                }
                if (item.get("loan_amount") != null) {
                    owner.currentExtra.shipping = item.get("loan_amount").asText();
                }
                if (item.get("owe_capital") != null) {
                    owner.currentExtra.deliveryNote = item.get("owe_capital").asText();
                }
                if (item.get("owe_interest") != null) {
                    owner.currentExtra.signature = item.get("owe_interest").asText();
                }
                if (item.get("owe_capital_interest") != null) {
                    owner.currentExtra.payment = item.get("owe_capital_interest").asText();
                }
                if (item.get("success_investment_num") != null) {
                    owner.currentExtra.guarantee = item.get("success_investment_num").asText();
                }
                if (item.get("bidding_money") != null) {
                    owner.currentExtra.swift = item.get("bidding_money").asText();
                }
                if (item.get("recycleing_amount") != null) {
                    owner.currentExtra.invoice = item.get("recycleing_amount").asText();
                }
                if (item.get("settlement_money") != null) {
                    owner.currentExtra.iban = item.get("settlement_money").asText();
                }
                if (item.get("online_account_money") != null) {
                    owner.currentExtra.receipt = item.get("online_account_money").asText();
                }
                if (item.get("gain_interest") != null) {
                    owner.currentExtra.method = item.get("gain_interest").asText();
                }
                if (item.get("due_in_interest") != null) {
                    owner.currentExtra.bank = item.get("due_in_interest").asText();
                }
                if (item.get("asset_amount") != null) {
                    owner.currentExtra.branch = item.get("asset_amount").asText();
                }
            }
        }

        // With no activity nothing is posted, so the callback is never called and the parsed
        // values stay only in the ApiClient fields.
        if (activity != null) {
            activity.runOnUiThread(new CreditResultNotifier(this, callback));
        }

    }
}
