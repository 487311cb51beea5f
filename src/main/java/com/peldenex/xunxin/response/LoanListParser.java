/*
 * Parses a loan-listing JSON body into the shared response object and reports the outcome to a
 * result callback on the activity's UI thread. run() reads the top-level error_code, error_message
 * and data in that fixed order, so the code and message are stored before the data step turns each
 * data element into a flat key-to-string map and then into fields of one CompositeInfo. After
 * parsing, the stored code picks the success notifier or the server-message notifier; malformed
 * JSON and other I/O failures each post their own notifier. The success and server-message
 * notifiers read response back when they run, so its fields must stay in place until then.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.model.CompositeInfo;
import com.peldenex.xunxin.model.UserProfile;

import java.io.IOException;

class LoanListParser implements Runnable {

    /**
     * Shared result holder: this parser writes resultCode, resultMessage, paramMap and
     * currentDetail into it, and the notifiers posted below read the same object back.
     */
    final ApiClient response;
    private final Activity activity;
    private final ResultCallback callback;
    /**
     * Raw response bytes, parsed once on each run() call.
     */
    private final byte[] body;

    LoanListParser(ApiClient response, final byte[] body, final Activity activity,
                   final ResultCallback callback) {
        this.response = response;
        this.body = body;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The order matters: error_code is handled first so resultCode is set before the outcome
        // test after the loop, and data comes last so the mapping sees a fully built element.
        String[] jsonKeys = {
                "error_code", "error_message", "data"};

        ObjectMapper mapper = new ObjectMapper();

        JsonNode rootNode;

        try {
            // Throws JsonProcessingException for malformed JSON and IOException for other read
            // failures; either one skips the whole loop and the outcome dispatch and lands in the
            // matching catch below.
            rootNode = mapper.readTree(body);


            for (int i = 0; i < jsonKeys.length; i++) {
                // path() never returns null: an absent key yields a missing node, so the branches
                // below still run and read defaults instead of failing.
                JsonNode dataNode = rootNode.path(jsonKeys[i]);

                //result code
                if (jsonKeys[i]
                        .equals("error_code")) {
                    // asInt() coerces rather than rejects: a textual code such as "5" becomes 5,
                    // while an absent or non-numeric code becomes 0.
                    response.resultCode = dataNode
                            .asInt();
                    if (AppConfig.maxPhoneLength == -100) {
                        // -100 gets no special handling here
                        if (dataNode.asInt() == -100
                                && activity != null) {

                        }
                    }
                    // Server message
                } else if (jsonKeys[i]
                        .equals("error_message")) {
                    // A JSON null message becomes the text "null" through asText(), so callers
                    // cannot tell it apart from a server message that literally says "null".
                    response.resultMessage = dataNode
                            .asText();
                } else if (jsonKeys[i].equals("data")) {
                    //init data
                    response.currentDetail = new CompositeInfo();


                    // Iterating a node walks array elements, or field values when data is an
                    // object; a missing data key yields no iterations and leaves the CompositeInfo
                    // just created empty. That CompositeInfo is created once before this loop, so
                    // with several elements the bid records of all of them accumulate in one items
                    // list and each element's fields overwrite the previous one's, so the last
                    // element's values win.
                    for (JsonNode messageNode : dataNode) {
                        // Each key is looked up in the current element and stored in paramMap
                        // under the same name, and the mapping further down reads paramMap by
                        // these names; a key dropped from this list no longer refreshes its entry,
                        // so the mapping would read whatever that entry last held.
                        // b_business_circle_guarantee is listed twice, so it is looked up and
                        // stored twice with the same value.
                        String[] childKeys = {
                                "b_id", "b_name", "b_money", "b_start_repay_date", "b_end_repay_date", "b_identity_card",
                                "b_asset_certificate", "b_credit_report", "b_business_license",
                                "b_business_place", "b_has_guarantor", "b_loan_contract", "b_business_circle_guarantee",
                                "b_mortgage_contract", "b_business_circle_guarantee",
                                "b_annual_rate", "b_allotted_time", "b_income_approach", "b_state",
                                "b_info", "u_id", "u_username", "u_credit_level", "u_shenzhen", "u_age", "u_gender", "u_marriage",
                                "u_current_location", "u_education", "u_monthly_income", "u_house_property", "u_house_pledge",
                                "u_house_pledge_sum", "u_car", "u_car_assessment", "u_car_pledge", "u_car_pledge_sum", "u_career_position",
                                "u_mortgage_loan_from_bank", "u_mortgage_loan_from_bank_info", "u_identity_card_testify", "u_credit_report", "u_pay_off_num",
                                "u_company_license_testify", "u_company_address_testify", "u_income_testify",
                                "u_other_work_testify", "u_addition_testify", "u_home_address_testify", "u_credit_card_total_amount",
                                "u_credit_card_overdue_num", "u_serious_credit_card_overdue_num", "u_request_loan_num", "u_loan_num",
                                "u_overdue_num", "u_serious_overdue_num", "u_loan_amount", "u_owe_capital_interest",
                                "u_total_online_account_money", "u_gain_interest", "u_due_in_interest", "u_total_asset_amount",
                                "u_success_investment_num", "u_bidding_money", "u_settlement_money",
                                "bid_records", "photo_name1", "photo_src1", "photo_thumb1", "photo_name2", "photo_src2", "photo_thumb2", "photo_name3",
                                "photo_src3", "photo_thumb3", "photo_name4", "photo_src4", "photo_thumb4", "photo_name5", "photo_src5", "photo_thumb5", "photo_name6",
                                "photo_src6", "photo_thumb6", "photo_name7", "photo_src7", "photo_thumb7", "photo_name8", "photo_src8", "photo_thumb8", "b_re_money", "b_bidding_money"};
                        //composite bean
                        String[] values = new String[childKeys.length];

                        // values mirrors childKeys index for index and only stages each string;
                        // the lasting result is the paramMap entry written beside it.
                        for (int len = 0; len < values.length; len++) {
                            // bid_records is a nested array, so it becomes UserProfile objects in
                            // currentDetail.items instead of a paramMap string; its values slot
                            // stays null and no map entry is made for it.
                            if (childKeys[len].equals("bid_records")) {
                                // path() yields a missing node when the element has no
                                // bid_records, and iterating that adds nothing.
                                for (JsonNode banksNode : messageNode.path("bid_records")) {
                                    UserProfile mUserBank = new UserProfile();
                                    // Record keys map onto differently named UserProfile fields
                                    // (username to name, money to nickname, invested_time to
                                    // city), and each is copied only when present, so an absent
                                    // one leaves its field at the UserProfile default.
                                    if (banksNode.get("username") != null) {
                                        mUserBank.name = banksNode.get("username").asText() + "";
                                    }

                                    if (banksNode.get("money") != null) {
                                        mUserBank.nickname = banksNode.get("money").asText() + "";
                                    }

                                    if (banksNode.get("invested_time") != null) {
                                        mUserBank.city = banksNode.get("invested_time").asText() + "";
                                    }

                                    // Records are appended and never cleared, so items grows
                                    // across all data elements in one run.
                                    response.currentDetail.items.add(mUserBank);
                                }

                                // Skips the generic copy below, so bid_records never gets a
                                // paramMap entry.
                                continue;
                            }

                            // Unlike path(), get() returns null for an absent key; a present key,
                            // including a JSON null, is stored through asText(), which renders
                            // JSON null as "null".
                            if (messageNode.get(childKeys[len]) != null) {
                                values[len] = messageNode.get(childKeys[len]).asText() + "";
                                response.paramMap.put(childKeys[len], values[len]);
                            } else {
                                // Here get() returned null, and null + "" gives the string "null",
                                // so an absent key is stored as "null" rather than left out; an
                                // absent key and a JSON null end up with the same stored value.
                                values[len] = messageNode.get(childKeys[len]) + "";
                                response.paramMap.put(childKeys[len], values[len]);
                            }

                        }

                        // Copies paramMap entries into the detail, base and extra sections, with
                        // server keys landing on unrelated field names (photo_name1 to
                        // detail.summary, photo_src1 to detail.title), so any rename on either
                        // side must update this table. The assignments run top to bottom; if one
                        // throws, for example on a null nested object or a non-String map value,
                        // the empty catch below ends this element's mapping, fields already
                        // assigned keep their new values, later ones keep their old ones, and
                        // parsing moves on to the next element.
                        try {
                            response.currentDetail.detail.summary = (String) response.paramMap.get("photo_name1");
                            response.currentDetail.detail.title = (String) response.paramMap.get("photo_src1");
                            response.currentDetail.detail.subtitle = (String) response.paramMap.get("photo_thumb1");
                            response.currentDetail.detail.source = (String) response.paramMap.get("photo_name2");
                            response.currentDetail.detail.content = (String) response.paramMap.get("photo_src2");
                            response.currentDetail.detail.author = (String) response.paramMap.get("photo_thumb2");
                            response.currentDetail.detail.category = (String) response.paramMap.get("photo_name3");
                            response.currentDetail.detail.publishTime = (String) response.paramMap.get("photo_src3");
                            response.currentDetail.detail.updateTime = (String) response.paramMap.get("photo_thumb3");
                            response.currentDetail.detail.link = (String) response.paramMap.get("photo_name4");
                            response.currentDetail.detail.tags = (String) response.paramMap.get("photo_src4");
                            response.currentDetail.detail.cover = (String) response.paramMap.get("photo_thumb4");
                            response.currentDetail.detail.comments = (String) response.paramMap.get("photo_name5");
                            response.currentDetail.detail.views = (String) response.paramMap.get("photo_src5");
                            response.currentDetail.detail.likes = (String) response.paramMap.get("photo_thumb5");
                            response.currentDetail.detail.priority = (String) response.paramMap.get("photo_name6");
                            response.currentDetail.detail.shares = (String) response.paramMap.get("photo_src6");
                            response.currentDetail.detail.status = (String) response.paramMap.get("photo_thumb6");
                            response.currentDetail.detail.location = (String) response.paramMap.get("photo_name7");
                            response.currentDetail.detail.startTime = (String) response.paramMap.get("photo_src7");
                            response.currentDetail.detail.endTime = (String) response.paramMap.get("photo_thumb7");
                            response.currentDetail.detail.notes = (String) response.paramMap.get("photo_name8");
                            response.currentDetail.detail.organizer = (String) response.paramMap.get("photo_src8");
                            response.currentDetail.detail.budget = (String) response.paramMap.get("photo_thumb8");

                            response.currentDetail.base.reMoney = (String) response.paramMap.get("b_re_money");
                            response.currentDetail.base.description = (String) response.paramMap.get("b_bidding_money");

                            // Note the crossed names: base.name takes b_money, b_id goes to
                            // base.version and b_name to base.code.
                            response.currentDetail.base.name = (String) response.paramMap.get("b_money");
                            response.currentDetail.base.version = (String) response.paramMap.get("b_id");
                            response.currentDetail.base.code = (String) response.paramMap.get("b_name");
                            response.currentDetail.base.owner = (String) response.paramMap.get("b_annual_rate");
                            response.currentDetail.base.createdAt = (String) response.paramMap.get("b_allotted_time");
                            response.currentDetail.base.modifiedAt = (String) response.paramMap.get("b_income_approach");
                            response.currentDetail.base.houseNumber = (String) response.paramMap.get("b_state");
                            response.currentDetail.base.region = (String) response.paramMap.get("b_info");
                            response.currentDetail.base.country = (String) response.paramMap.get("b_start_repay_date");
                            response.currentDetail.base.postalCode = (String) response.paramMap.get("b_end_repay_date");

                            response.currentDetail.extra.userId = (String) response.paramMap.get("u_id");
                            response.currentDetail.extra.age = (String) response.paramMap.get("u_age");
                            response.currentDetail.extra.username = (String) response.paramMap.get("u_username");
                            response.currentDetail.extra.creditLevel = (String) response.paramMap.get("u_credit_level");
                            response.currentDetail.extra.inShenzhen = (String) response.paramMap.get("u_shenzhen");
                            // property gathers the house, car and bank-mortgage keys; u_car itself
                            // is assigned further down to property.size.
                            response.currentDetail.extra.property.title = (String) response.paramMap.get("u_house_property");
                            response.currentDetail.extra.property.intro = (String) response.paramMap.get("u_house_pledge");
                            response.currentDetail.extra.property.cover = (String) response.paramMap.get("u_house_pledge_sum");
                            response.currentDetail.extra.property.width = (String) response.paramMap.get("u_car_assessment");
                            response.currentDetail.extra.property.height = (String) response.paramMap.get("u_car_pledge");
                            response.currentDetail.extra.property.duration = (String) response.paramMap.get("u_car_pledge_sum");
                            response.currentDetail.extra.property.image = (String) response.paramMap.get("u_mortgage_loan_from_bank");
                            response.currentDetail.extra.property.detail = (String) response.paramMap.get("u_mortgage_loan_from_bank_info");

                            // b_identity_card comes from the b_ key group but is stored in the
                            // extra section, next to u_identity_card_testify.
                            response.currentDetail.extra.extraInfo.identityCardTestify = (String) response.paramMap.get("u_identity_card_testify");
                            response.currentDetail.extra.extraInfo.identityCard = (String) response.paramMap.get("b_identity_card");
                            response.currentDetail.extra.extraInfo.total = (String) response.paramMap.get("u_pay_off_num");
                            response.currentDetail.extra.extraInfo.creditReport = (String) response.paramMap.get("u_credit_report");
                            response.currentDetail.extra.extraInfo.companyLicenseTestify = (String) response.paramMap.get("u_company_license_testify");
                            response.currentDetail.extra.extraInfo.companyAddressTestify = (String) response.paramMap.get("u_company_address_testify");
                            response.currentDetail.extra.extraInfo.incomeTestify = (String) response.paramMap.get("u_income_testify");
                            response.currentDetail.extra.extraInfo.otherWorkTestify = (String) response.paramMap.get("u_other_work_testify");
                            response.currentDetail.extra.extraInfo.additionTestify = (String) response.paramMap.get("u_addition_testify");
                            response.currentDetail.extra.extraInfo.homeAddressTestify = (String) response.paramMap.get("u_home_address_testify");
                            response.currentDetail.extra.extraInfo.batch = (String) response.paramMap.get("u_credit_card_overdue_num");
                            response.currentDetail.extra.extraInfo.grade = (String) response.paramMap.get("u_credit_card_total_amount");
                            response.currentDetail.extra.extraInfo.serial = (String) response.paramMap.get("u_serious_credit_card_overdue_num");
                            response.currentDetail.extra.extraInfo.quantity = (String) response.paramMap.get("u_request_loan_num");
                            response.currentDetail.extra.extraInfo.unitPrice = (String) response.paramMap.get("u_loan_num");
                            response.currentDetail.extra.extraInfo.discount = (String) response.paramMap.get("u_overdue_num");
                            response.currentDetail.extra.extraInfo.tax = (String) response.paramMap.get("u_serious_overdue_num");
                            response.currentDetail.extra.extraInfo.shipping = (String) response.paramMap.get("u_loan_amount");
                            response.currentDetail.extra.extraInfo.payment = (String) response.paramMap.get("u_owe_capital_interest");
                            response.currentDetail.extra.extraInfo.receipt = (String) response.paramMap.get("u_total_online_account_money");
                            response.currentDetail.extra.extraInfo.method = (String) response.paramMap.get("u_gain_interest");
                            response.currentDetail.extra.extraInfo.bank = (String) response.paramMap.get("u_due_in_interest");
                            response.currentDetail.extra.extraInfo.branch = (String) response.paramMap.get("u_total_asset_amount");
                            response.currentDetail.extra.extraInfo.guarantee = (String) response.paramMap.get("u_success_investment_num");
                            response.currentDetail.extra.extraInfo.swift = (String) response.paramMap.get("u_bidding_money");
                            response.currentDetail.extra.extraInfo.iban = (String) response.paramMap.get("u_settlement_money");
                            response.currentDetail.extra.gender = (String) response.paramMap.get("u_gender");
                            response.currentDetail.extra.marriage = (String) response.paramMap.get("u_marriage");
                            response.currentDetail.extra.monthlyIncome = (String) response.paramMap.get("u_monthly_income");
                            response.currentDetail.extra.education = (String) response.paramMap.get("u_education");
                            response.currentDetail.extra.currentLocation = (String) response.paramMap.get("u_current_location");
                            response.currentDetail.extra.property.size = (String) response.paramMap.get("u_car");
                            response.currentDetail.extra.careerPosition = (String) response.paramMap.get("u_career_position");
                            response.currentDetail.extra.extraInfo.total = (String) response.paramMap.get("u_pay_off_num");


                        } catch (Exception e) {
                        }


                    }
                }
            }

            // The outcome depends on resultCode alone: a success code with a null callback or
            // activity posts nothing at all, because the else branch is not reached.
            if (response.resultCode == AppConfig.initialIndex) {
                // currentDetail was assigned in the data step of this run, so in practice the
                // callback and activity decide whether success is reported.
                if (callback != null && response.currentDetail != null && activity != null) {
                    // make a callback
                    activity.runOnUiThread(new LoanSuccessNotifier(this, callback));
                }
            } else if (activity != null && callback != null) {
                // Any code other than initialIndex goes to the server-message notifier, which
                // passes on the message but reports the default index instead of this code.
                activity.runOnUiThread(new LoanErrorMessageNotifier(this,
                        callback));
            }
        } catch (
                JsonProcessingException e
                )

        {
            // JsonProcessingException extends IOException, so this catch must stay ahead of the
            // IOException one; the notifier is posted even with a null callback because it checks
            // that itself.
            if (activity != null) {
                // run callback
                activity.runOnUiThread(new LoanJsonErrorNotifier(this, callback, activity));
            }

            e.printStackTrace();
        } catch (
                IOException e
                )

        {
            // Same reporting as the JSON case, except that the trace prints before posting; with a
            // null activity neither catch reports anything to the callback.
            e.printStackTrace();
            if (activity != null) {
                activity.runOnUiThread(new LoanIoErrorNotifier(this, callback, activity));
            }
        }


    }

}
