/*
 * Parses a user-profile reply on a background thread and hands the outcome back on the Activity's
 * UI thread. The body is read into a Jackson tree; error_code and error_message go into the owner
 * ApiClient's resultCode and resultMessage, and the data object is copied field by field into a
 * new UserInfo stored as owner.currentUser. Read failures post IoErrorNotifier or
 * ParseErrorNotifier and stop; a failure while copying posts ParseExceptionNotifier. After the
 * keys are processed DataDeliveryTask is posted. With a null Activity nothing is posted, so the
 * callback never runs.
 */
package com.peldenex.xunxin.response;

import android.app.Activity;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.UserInfo;

import java.io.IOException;

class UserInfoParser implements Runnable{
	final ApiClient owner;
	private final byte[] body;
	private final Activity activity;
	private final Callbacks.ResultCallback callback;
	
	UserInfoParser(ApiClient owner, byte[] body, Activity activity, Callbacks.ResultCallback callback){
		this.owner = owner;
		this.body = body;
		this.activity=activity;
		this.callback = callback;
	}
	 public void run() {  
		 
		 // Fixed key order matters: error_code is stored before data is copied, so
		 // ParseExceptionNotifier can report the reply's own code.
		 String[] tempStrings = {"error_code","error_message","data"};
		 ObjectMapper mapper = new ObjectMapper(); 
		 JsonNode rootNode = null;
		 JsonNode mItem = null;
		 try {
			// JsonProcessingException extends IOException, so it has to be caught first; malformed
			// JSON goes to ParseErrorNotifier and other read errors to the IOException branch.
			rootNode = mapper.readTree(body);
		} catch (JsonProcessingException e) {
			if(activity != null){
				activity.runOnUiThread(new ParseErrorNotifier(this, callback, activity));
			}
			e.printStackTrace();
			// Returning here skips DataDeliveryTask, so an unreadable body produces only the
			// failure notice.
			return;
		} catch (IOException e) {
			e.printStackTrace();
			if(activity != null){
				activity.runOnUiThread(new IoErrorNotifier(this, callback, activity));
			}
			return;
		} 
		 
		 
		 for (int j= 0;j < tempStrings.length; j++){
			 // path never yields null: a missing key gives a missing node whose asInt is 0 and
			 // asText is empty, so a reply without error_code sets resultCode to 0.
			 mItem = rootNode.path(tempStrings[j]);
			if (tempStrings[j].equals("error_code")) {
				if(mItem.asInt() == -100 && activity !=null){
				 }
				owner.resultCode = mItem.asInt();
			} else if (tempStrings[j].equals("error_message")) {
				owner.resultMessage = mItem.asText();
			} else if(tempStrings[j].equals("data")){		
				try {
						// A fresh UserInfo each time, so no value from an earlier reply survives;
						// keys absent from data overwrite its defaults with the empty text path
						// returns.
						owner.currentUser = new  UserInfo();
						// get, unlike path, returns null for an absent key, so userId keeps its
						// default when user_id is missing; a missing data object also gives null
						// here.
						if(mItem.get("user_id")!=null) {
						owner.currentUser.userId = mItem.get("user_id").asText()+"";
						}
						if(mItem.path("real_name").asText()!=null) {
						owner.currentUser.realName = mItem.path("real_name").asText()+"";
						}
						if(mItem.path("username").asText()!=null) {
						owner.currentUser.username = mItem.path("username").asText()+"";
						}
						if(mItem.path("identity_card_num").asText()!=null) {
						owner.currentUser.identityCardNum = mItem.path("identity_card_num").asText()+"";
						}
						if(mItem.path("tel1").asText()!=null) {
						owner.currentUser.tel1 = mItem.path("tel1").asText()+"";
						}
						if(mItem.path("tel2").asText()!=null) {
						owner.currentUser.tel2 = mItem.path("tel2").asText()+"";
						}
						if(mItem.path("social_security_time").asText()!=null) {
						// Read as an integer, then turned into text by the + "": "24" stays "24",
						// while a missing or non-numeric value like "abc" becomes "0".
						owner.currentUser.socialSecurityTime = mItem.path("social_security_time").asInt()+"";
						}
						if(mItem.path("credit_level").asText()!=null) {
						owner.currentUser.creditLevel = mItem.path("credit_level").asText()+"";
						}
						if(mItem.path("shenzhen").asText()!=null) {
						owner.currentUser.inShenzhen = mItem.path("shenzhen").asText()+"";
						}
						
						// The house, company, car, credit card and other-asset keys all land in
						// the nested property object under unrelated slot names, e.g.
						// house_assessment into subtitle and car_pledge_sum into duration; code
						// reading property must use this mapping.
						if(mItem.path("house_property").asText()!=null) {
						owner.currentUser.property.title = mItem.path("house_property").asText()+"";
						}
						if(mItem.path("house_assessment").asText()!=null) {
						owner.currentUser.property.subtitle = mItem.path("house_assessment").asText()+"";
						}
						if(mItem.path("house_pledge").asText()!=null) {
						owner.currentUser.property.intro = mItem.path("house_pledge").asText()+"";
						}
						if(mItem.path("house_pledge_sum").asText()!=null) {
						owner.currentUser.property.cover = mItem.path("house_pledge_sum").asText()+"";
						}
						if(mItem.path("company").asText()!=null) {
						owner.currentUser.property.url = mItem.path("company").asText()+"";
						}
						if(mItem.path("company_name").asText()!=null) {
						owner.currentUser.property.path = mItem.path("company_name").asText()+"";
						}
						if(mItem.path("manage_time").asText()!=null) {
						owner.currentUser.property.mime = mItem.path("manage_time").asText()+"";
						}
						if(mItem.path("within_2_years_credit_record").asText()!=null) {
						owner.currentUser.within2YearsCreditRecord = mItem.path("within_2_years_credit_record").asText()+"";
						}
						if(mItem.path("car").asText()!=null) {
						owner.currentUser.property.size = mItem.path("car").asText()+"";
						}
						if(mItem.path("car_assessment").asText()!=null) {
						owner.currentUser.property.width = mItem.path("car_assessment").asText()+"";
						}
						if(mItem.path("car_pledge").asText()!=null) {
						owner.currentUser.property.height = mItem.path("car_pledge").asText()+"";
						}
						if(mItem.path("car_pledge_sum").asText()!=null) {
						owner.currentUser.property.duration = mItem.path("car_pledge_sum").asText()+"";
						}
						if(mItem.path("creditcard_max_money_limit").asText()!=null) {
						owner.currentUser.property.extra = mItem.path("creditcard_max_money_limit").asText()+"";
						}
						if(mItem.path("other_property").asText()!=null) {
						owner.currentUser.property.format = mItem.path("other_property").asText()+"";
						}
						if(mItem.path("mortgage_loan_from_bank").asText()!=null) {
						owner.currentUser.property.image = mItem.path("mortgage_loan_from_bank").asText()+"";
						}
						if(mItem.path("mortgage_loan_from_bank_info").asText()!=null) {
						owner.currentUser.property.detail = mItem.path("mortgage_loan_from_bank_info").asText()+"";
						}						
						
						if(mItem.path("in_business_circles").asText()!=null) {
						owner.currentUser.inBusinessCircles = mItem.path("in_business_circles").asText()+"";
						}
						if(mItem.path("business_circles").asText()!=null) {
						owner.currentUser.businessCircles = mItem.path("business_circles").asText()+"";
						}
						if(mItem.path("has_introducer").asText()!=null) {
						owner.currentUser.hasIntroducer = mItem.path("has_introducer").asText()+"";
						}
						if(mItem.path("introducer").asText()!=null) {
						owner.currentUser.introducer = mItem.path("introducer").asText()+"";
						}							
						if(mItem.path("gender").asText()!=null) {
						owner.currentUser.gender = mItem.path("gender").asText()+"";
						}
						if(mItem.path("age").asText()!=null) {
						owner.currentUser.age = mItem.path("age").asText()+"";
						}
						if(mItem.path("data_state").asText()!=null) {
						owner.currentUser.dataState = mItem.path("data_state").asText()+"";
						}
						if(mItem.path("marriage").asText()!=null) {
						owner.currentUser.marriage = mItem.path("marriage").asText()+"";
						}
						if(mItem.path("career_position").asText()!=null) {
						owner.currentUser.careerPosition = mItem.path("career_position").asText()+"";
						}
						if(mItem.path("current_location").asText()!=null) {
						owner.currentUser.currentLocation = mItem.path("current_location").asText()+"";
						}
						if(mItem.path("education").asText()!=null) {
						owner.currentUser.education = mItem.path("education").asText()+"";
						}
						if(mItem.path("monthly_income").asText()!=null) {
						owner.currentUser.monthlyIncome = mItem.path("monthly_income").asText()+"";
						}
						// data_state is copied a second time into the shared static
						// AppConfig.balance, which changes it app-wide from this background
						// thread.
						if(mItem.path("data_state")!=null) {
						AppConfig.balance = mItem.path("data_state").asText()+"";
						}
				} catch (Exception e) {
					if(activity!=null)
					  {
						 activity.runOnUiThread(new ParseExceptionNotifier(this, callback, activity));
					    }					
				}
			}
		 }
		 // Reached on every path that gets past reading the body, including after
		 // ParseExceptionNotifier was posted, so both can be queued for the same reply.
		 if(activity != null){
			 activity.runOnUiThread(new DataDeliveryTask(this, callback));
		 }
		}


}
