/*
 * Parses the annual statistics response on a background thread into the shared client. It writes
 * resultCode and resultMessage, plus four year-level text fields and a list of monthly records in
 * owner.requestBuilder, which must already exist. Each record holds the month totals, a date and a
 * list of detail profiles. JSON or read errors post their notifier and stop. A failure while
 * building the data list posts YearIncomeDataErrorNotifier, but parsing carries on, so
 * YearIncomeDelivery is still posted afterwards. Nothing reaches the UI thread when activity is
 * null.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks.ResultCallback;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.model.MonthlyRecord;
import com.peldenex.xunxin.model.UserProfile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Annual statistics Response Processor
 *
 */
class YearIncomeParser implements Runnable {
	
	final ApiClient owner;
	/** Server byte response */
	private final byte[] body;
	/** call the thread activity */
	private final Activity activity;
	/** callback */
	private final ResultCallback callback;
	
	/**
	 * 
	 * @param body server byte response
	 * @param activity call thread activity
	 * @param callback callback
	 */
	YearIncomeParser(final ApiClient owner, final byte[] body, final Activity activity, final ResultCallback callback) {
		this.owner = owner;
		this.body = body;
		this.activity = activity;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		String[] datas = { "error_code", "error_message", "data", 
				"year_total_income_momey", "year_total_bidding_momey", 
				"proxy_contract_begin", "proxy_contract_end" };
		
		ObjectMapper mapper = new ObjectMapper();
		JsonNode subject = null;
		// JsonProcessingException is a subclass of IOException, so it is caught first; in the
		// other order the code would not compile.
		try {
			subject = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if (activity != null) {
				activity.runOnUiThread(new YearIncomeJsonErrorNotifier(this, this.callback, this.activity));
			}
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if (activity != null) {
				activity.runOnUiThread(new YearIncomeIoErrorNotifier(this, this.callback, this.activity));
			}
			return;
		}
		
		// Keys are visited in array order, so error_code and error_message are set before data is
		// processed and before the year totals are copied.
		for (int i = 0, n = datas.length; i < n; i++) {
			JsonNode data = subject.path(datas[i]);
			if (datas[i].equals("error_code")) {
				if (data.asInt() == -100 && activity != null) {
				}
				owner.resultCode = data.asInt();
				if (owner.resultCode == AppConfig.maxPhoneLength) {
					
				}
			} else if (datas[i].equals("error_message")) {
				owner.resultMessage = data.asText();
			} else if (datas[i].equals("proxy_contract_begin")) {
				// Year-level values go into requestBuilder fields by a fixed pairing:
				// proxy_contract_begin to createTime, proxy_contract_end to updateTime,
				// year_total_income_momey to code and year_total_bidding_momey to status.
				owner.requestBuilder.createTime = data.asText();
			} else if (datas[i].equals("proxy_contract_end")) {
				owner.requestBuilder.updateTime = data.asText();
			} else if (datas[i].equals("year_total_income_momey")) {
				owner.requestBuilder.code = data.asText();
			} else if (datas[i].equals("year_total_bidding_momey")) {
				owner.requestBuilder.status = data.asText();
			} else if (datas[i].equals("data")) {
				try {
					List<MonthlyRecord> rs = new ArrayList<MonthlyRecord>();
					// Iterating a missing or scalar data node yields no elements, so the record
					// list stays empty instead of failing.
					for (JsonNode node : data) {
						MonthlyRecord record = new MonthlyRecord();
						// Unlike path, get returns null for an absent key, which is why each field
						// is checked before it is used.
						if (node.get("detail") != null) {
							List<UserProfile> items = new ArrayList<UserProfile>();
							for (JsonNode d : node.path("detail")) {
								UserProfile profile = new UserProfile();
								// Detail fields map onto UserProfile by a fixed pairing: for
								// example money goes to nickname, annual_rate to signature,
								// bidding_name to name and income to school.
								if (d.get("money") != null) {
									profile.nickname = "" + d.get("money").asText();
								}
								if (d.get("annual_rate") != null) {
									profile.signature = "" + d.get("annual_rate").asText();
								}
								if (d.get("allotted_time") != null) {
									profile.level = "" + d.get("allotted_time").asText();
								}
								if (d.get("created_time") != null) {
									profile.gender = "" + d.get("created_time").asText();
								}
								if (d.get("username") != null) {
									profile.remark = "" + d.get("username").asText();
									AppLog.logError("username===>>>" + profile.remark);
								}
								if (d.get("real_name") != null) {
									profile.website = "" + d.get("real_name").asText();
								}
								if (d.get("bidding_name") != null) {
									profile.name = "" + d.get("bidding_name").asText();
								}
								if (d.get("income") != null) {
									profile.school = "" + d.get("income").asText();
								}
								items.add(profile);
							}
							// Each record's profiles are collected first and then appended in one
							// step.
							record.items.addAll(items);
						}
						if (node.get("month_total_income") != null) {
							record.code = "" + node.get("month_total_income").asText();
						}
						if (node.get("month_total_bidding") != null) {
							record.total = "" + node.get("month_total_bidding").asText();
						}
						if (node.get("date") != null) {
							record.month = "" + node.get("date").asText();
						}
						rs.add(record);
					}
					// addAll appends, so any records already in requestBuilder.items stay ahead of
					// the new ones.
					owner.requestBuilder.items.addAll(rs);
				} catch (Exception e) {
					if (activity != null) {
						activity.runOnUiThread(new YearIncomeDataErrorNotifier(this, this.callback, this.activity));
					}
				}
			}
		}
				
		if (activity != null) {
			// This is posted even after a data error, so the callback may hear from both tasks.
			activity.runOnUiThread(new YearIncomeDelivery(this, this.callback));
		}
	}
}
