/*
 * Static helpers that keep app state in Android SharedPreferences, with each group of values in
 * its own private preference file: the IM-view and run flags, a gesture password, bank account
 * details, the user id, name and password with its state flag, and a large user profile. Every
 * save opens its file, writes through an Editor and calls commit; every getter supplies a default
 * for a missing key. A getter finds a value only if it uses the same file name and key as the
 * matching save. String values are saved with + "" appended, so a null field is stored as the text
 * "null".
 */
package com.peldenex.xunxin.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.peldenex.xunxin.model.ContactInfo;
import com.peldenex.xunxin.model.UserInfo;

/**
 * 偏好
 *
 */
public class PrefsStore {
	/**
	 * 银行账户偏好对象名
	 */
	private static final String SETTINGS_NAME = "banks_account";
	/**
	 * 用户Id偏好对象名
	 */
	private static final String USER_SETTINGS_NAME = "user_id";
	/**
	 * 用户名偏好对象名
	 */
	private static final String USER_NAME_SETTINGS_NAME = "user_name";
	/**
	 * 用户密码偏好对象名
	 */
	private static final String USER_PASSWORD_SETTINGS_NAME = "user_pw";
	/**
	 * 用户密码状态偏好对象名
	 */
	private static final String USER_PASSWORD_STATE_SETTINGS_NAME = "user_pw_state";
	
	/**
	 * 用户信息偏好对象名
	 */
	private static final String USER_INFO_SETTINGS_NAME = "user_info";
	
	/**
	 * GesturePW偏好对象名
	 */
	private static final String GESTURE_PW_SETTINGS_NAME = "GesturePW";
	
	/**
	 * ImShowState偏好对象名
	 */
	private static final String Im_Show_State_SETTINGS_NAME = "ImShowState";
	
	/**
	 * AppRunState偏好对象名
	 */
	private static final String App_Run_State_SETTINGS_NAME = "AppRunState";
	
	/**
	 * AppRunState关键词
	 */
	private static final String App_Run_State_NAME = "AppRunState";
	
	
	/**
	 * ImShowState关键词
	 */
	private static final String Im_Show_State_Name = "ImShowState";
	
	/**
	 * GesturePW关键词
	 */
	private static final String Gesture_PW_Name = "GesturePW";
	
	/**
	 * 用户名偏好关键词
	 */
	private static final String USER_NAME_KEY = "userName";
	
	/**
	 * 用户密码偏好关键词
	 */
	private static final String USER_PASSWORD_KEY = "userPassWord";
	/**
	 * 用户密码状态关键词
	 */
	private static final String USER_PASSWORD_STATE_KEY = "userPassWordState";
	
	/**
	 * 用户Id偏好关键词
	 */
	private static final String USER_KEY = "user_id";
	
	/**
	 * 用户信息偏好对象关键词-用户名
	 */
	public static final String USER_NICK_NAME = "username";
	/**
	 * 用户信息偏好对象关键词-年龄
	 */
	public static final String USER_AGE = "age";
	/**
	 * 用户信息偏好对象关键词-性别
	 */
	public static final String USER_GENDER = "gender";
	/**
	 * 用户信息偏好对象关键词-收入
	 */
	public static final String USER_INCOME = "income";
	/**
	 * 用户信息偏好对象关键词-职业
	 */
	public static final String USER_PROF = "profession";
	/**
	 * 用户信息偏好对象关键词-工作
	 */
	public static final String USER_JOB = "career";
	/**
	 * 用户信息偏好对象关键词-学历
	 */
	public static final String USER_DEGREE = "education";
	/**
	 * 用户信息偏好对象关键词-信用
	 */
	public static final String USER_CREDIT = "credit_level";
	/**
	 * 用户信息偏好对象关键词-电话
	 */
	public static final String USER_PHONE = "tel1";
	/**
	 * 用户信息偏好对象关键词-婚姻情况
	 */
	public static final String MARRIAGE = "marriage";
	/**
	 * 用户信息偏好对象关键词-社保
	 */
	public static final String SOCIAL_SECURE = "social_security";
	/**
	 * 用户信息偏好对象关键词-信用卡额度
	 */
	public static final String CREDIT_CARD = "credit_card_max";
	/**
	 * 用户信息偏好对象关键词-当地人
	 */
	public static final String SHEN_ZHEN = "shen_zhen";
	/**
	 * 用户信息偏好对象关键词-其它资产
	 */
	public static final String OTHER_PROPERTY = "other_property";
	/**
	 * 用户信息偏好对象关键词-个人借款
	 */
	public static final String MORTGAGE_LOAN_FROM_BANK = "mortgage_loan_from_bank";
	/**
	 * 用户信息偏好对象关键词-个人借款信息
	 */
	public static final String MORTGAGE_LOAN_FROM_BANK_INFO = "mortgage_loan_from_bank_info";
	/**
	 * 用户信息偏好对象关键词-经营好否
	 */
	public static final String IN_BUSINESS_CIRCLES = "in_business_circles";
	/**
	 * 用户信息偏好对象关键词-营业执照编号
	 */
	public static final String BUSINESS_CIRCLES = "business_circles";
	/**
	 * 用户信息偏好对象关键词-是否有介绍人
	 */
	public static final String HAS_INTRODUCE = "has_introducer";
	/**
	 * 用户信息偏好对象关键词-介绍人
	 */
	public static final String INTRODUCER = "introducer";
	/**
	 * 用户信息偏好对象关键词-是否有公司
	 */
	public static final String HAS_COMPANY = "company";
	/**
	 * 用户信息偏好对象关键词-公司名
	 */
	public static final String COMPANY_NAME = "company_name";
	/**
	 * 用户信息偏好对象关键词-管理时间 
	 */
	public static final String MANAGE_TIME = "manage_time";
	/**
	 * 用户信息偏好对象关键词-是否有车
	 */
	public static final String HAS_CAR = "car";
	/**
	 * 用户信息偏好对象关键词-车辆评估值
	 */
	public static final String CAR_ASSEMENT = "car_assessment";
	/**
	 * 用户信息偏好对象关键词-是否有车抵押
	 */
	public static final String CAR_MORTGAGE = "car_pledge";
	/**
	 * 用户信息偏好对象关键词-车辆抵押值
	 */
	public static final String CAR_MORTGAGE_NUM = "car_pledge_sum";
	/**
	 * 用户信息偏好对象关键词-是否有房
	 */
	public static final String HAS_HOUSE = "house_property";
	/**
	 * 用户信息偏好对象关键词-房数
	 */
	public static final String HOUSE_NUM = "house_property_num";
	/**
	 * 用户信息偏好对象关键词-是否有房抵押
	 */
	public static final String HOUSE_MORTGAGE = "house_pledge";
	/**
	 * 用户信息偏好对象关键词-房产抵押值
	 */
	public static final String HOUSE_MORTGAGE_NUM = "house_pledge_sum";
	
	
	/**
	 * 保存显示IM界面的状态
	 * @param state
	 * @param context
	 */
	public static void saveImShowState(boolean state, Context context) {
		// MODE_PRIVATE limits the file to this app; getImShowState must open the same file name
		// and key to read this flag back.
		SharedPreferences pref = context.getSharedPreferences(
				Im_Show_State_SETTINGS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(Im_Show_State_Name, state);
		// commit writes the change before returning, so a get called right after sees the new
		// value.
		editor.commit();
	}	
	
	/**
	 * 获取存储的ImShow界面的状态
	 * @param context
	 * @return
	 */
	public static boolean getImShowState(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				Im_Show_State_SETTINGS_NAME, Context.MODE_PRIVATE);
		// The default of true means the IM view counts as shown until a value has been saved.
		boolean savedState = prefs.getBoolean(Im_Show_State_Name, true);
		return savedState;
	}

	/**
	 * 保存app的运行状态：运行：true，后台：false
	 * @param state
	 * @param context
	 */
	public static void saveAppRunState(boolean state, Context context) {
		// The run flag lives in a file of its own, so saving it never touches the IM-view flag or
		// any other group.
		SharedPreferences pref = context.getSharedPreferences(
				App_Run_State_SETTINGS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(App_Run_State_NAME, state);
		editor.commit();
	}
	
	/**
	 * 获取存储的App的运行状态：运行：true，后台：false
	 * @param context
	 * @return
	 */
	public static boolean getAppRunState(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				App_Run_State_SETTINGS_NAME, Context.MODE_PRIVATE);
		// With nothing saved yet the app is reported as running, the same default as the IM-view
		// flag.
		boolean savedState = prefs.getBoolean(App_Run_State_NAME, true);
		return savedState;
	}	
	
	/**
	 * Stores the given string as the gesture password; getGesturePassword reads it back from the
	 * same file and key.
	 */
	public static void saveGesturePassword(String userName, Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				GESTURE_PW_SETTINGS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(Gesture_PW_Name, userName);
		editor.commit();
	}
	
	public static String getGesturePassword(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				GESTURE_PW_SETTINGS_NAME, Context.MODE_PRIVATE);
		String savedState = prefs.getString(Gesture_PW_Name, null);
		// A saved empty string is turned into null, so callers only need a null test to see that
		// no gesture password is set.
		if(savedState == null || savedState.equals("")){
			savedState = null;
		}
		return savedState;
	}
	 /**
	  * 获取户主、账号、开户地址
	  * @param context
	  * @return
	  */
	public static ContactInfo getBankAccount(Context context) {
		// Bank data is carried in ContactInfo fields: name holds the account name, phone the
		// account number, email the bank name, and address, zip and remark three address lines;
		// saveBankAccount writes the same mapping.
		SharedPreferences prefs = context.getSharedPreferences(SETTINGS_NAME,
				Context.MODE_PRIVATE);
		// A new ContactInfo is built on each call, so changes to the returned object are not
		// stored until saveBankAccount is called with it.
		ContactInfo info = new ContactInfo();
		info.name = prefs.getString("bank_account_name", "");
		info.phone = prefs.getString("bank_account_number", "");
		info.email = prefs.getString("bank_name", "");
		info.address = prefs.getString("address1", "");
		info.zip = prefs.getString("address2", "");
		info.remark = prefs.getString("address3", "");
		return info;
	}

	/**
	 * Writes each ContactInfo field under the key getBankAccount reads it from; the six puts take
	 * effect together at the single commit.
	 */
	public static void saveBankAccount(ContactInfo userBankAccount,
			Context context) {

		SharedPreferences pref = context.getSharedPreferences(SETTINGS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("bank_account_name", userBankAccount.name + "");
		editor.putString("bank_account_number", userBankAccount.phone + "");
		editor.putString("bank_name", userBankAccount.email + "");
		editor.putString("address1", userBankAccount.address + "");
		editor.putString("address2", userBankAccount.zip + "");
		editor.putString("address3", userBankAccount.remark + "");
		editor.commit();
	}

	/**
	 * The literal key "user_id" equals USER_KEY, which is what getUserId and clearUserId rely on
	 * to reach the same entry.
	 */
	public static void saveUserId(String userId, Context context) {
		SharedPreferences pref = context.getSharedPreferences(USER_SETTINGS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("user_id", userId + "");
		editor.commit();
	}
	/**
	 * 获取用户信息
	 * @param context
	 * @return
	 */
	public static UserInfo getUserInfo(Context context) {
		// Each field is read from the key saveUserInfo writes it to, with "" for any key not saved
		// yet; many profile answers are held in the generic property fields, for example the house
		// count in property.subtitle.
		SharedPreferences prefs = context.getSharedPreferences(USER_INFO_SETTINGS_NAME,
				Context.MODE_PRIVATE);
		// 这样子初始化可以清空之前读入的用户信息残留垃圾
		UserInfo userInfo = new UserInfo();
		userInfo.username = prefs.getString(USER_NICK_NAME, "");
		userInfo.age = prefs.getString(USER_AGE, "");
		userInfo.education = prefs.getString(USER_DEGREE, "");
		userInfo.careerPosition = prefs.getString(USER_JOB, "");
		userInfo.monthlyIncome = prefs.getString(USER_INCOME, "");
		userInfo.identityCardNum = prefs.getString(USER_PROF, "");
		userInfo.tel1 = prefs.getString(USER_PHONE, "");
		userInfo.inShenzhen = prefs.getString(SOCIAL_SECURE, "");
		// The credit card limit is held in property.extra, and saveUserInfo writes it from the
		// same field.
		userInfo.property.extra = prefs.getString(CREDIT_CARD, "");
		userInfo.marriage = prefs.getString(MARRIAGE, "");
		userInfo.gender = prefs.getString(USER_GENDER, "");
		userInfo.inShenzhen = prefs.getString(SHEN_ZHEN, "");
		userInfo.creditLevel = prefs.getString(USER_CREDIT, "");
		
		userInfo.property.format = prefs.getString(OTHER_PROPERTY, "");
		userInfo.property.image = prefs.getString(MORTGAGE_LOAN_FROM_BANK, "");
		userInfo.property.detail = prefs.getString(MORTGAGE_LOAN_FROM_BANK_INFO, "");
		userInfo.inBusinessCircles = prefs.getString(IN_BUSINESS_CIRCLES, "");
		userInfo.businessCircles = prefs.getString(BUSINESS_CIRCLES, "");
		userInfo.hasIntroducer = prefs.getString(HAS_INTRODUCE, "");
		userInfo.introducer = prefs.getString(INTRODUCER, "");
		userInfo.property.url = prefs.getString(HAS_COMPANY, "");
		userInfo.property.path = prefs.getString(COMPANY_NAME, "");
		userInfo.property.mime = prefs.getString(MANAGE_TIME, "");
		userInfo.property.size = prefs.getString(HAS_CAR, "");
		userInfo.property.width = prefs.getString(CAR_ASSEMENT, "");
		userInfo.property.height = prefs.getString(CAR_MORTGAGE, "");
		userInfo.property.duration = prefs.getString(CAR_MORTGAGE_NUM, "");
		userInfo.property.title = prefs.getString(HAS_HOUSE, "");
		userInfo.property.subtitle = prefs.getString(HOUSE_NUM, "");
		userInfo.property.intro = prefs.getString(HOUSE_MORTGAGE, "");
		userInfo.property.cover = prefs.getString(HOUSE_MORTGAGE_NUM, "");
		return userInfo;
	}
	
	/**
	 * 保存用户信息
	 * @param userInfo
	 * @param context
	 */
	public static void saveUserInfo(UserInfo userInfo, Context context) {
		// Mirror of getUserInfo: each field is written under the key getUserInfo reads it from, so
		// a change to a key or field here needs the same change there.
		SharedPreferences pref = context.getSharedPreferences(USER_INFO_SETTINGS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// The editor buffers all of these puts and they are applied together by the commit at the
		// end.
		editor.putString(USER_NICK_NAME, userInfo.username + "");
		editor.putString(USER_AGE, userInfo.age + "");
		editor.putString(USER_DEGREE, userInfo.education + "");
		editor.putString(USER_JOB, userInfo.careerPosition + "");
		editor.putString(USER_INCOME, userInfo.monthlyIncome + "");
		editor.putString(USER_PROF, userInfo.identityCardNum + "");
		editor.putString(USER_PHONE, userInfo.tel1 + "");
		editor.putString(SOCIAL_SECURE, userInfo.inShenzhen + "");
		editor.putString(CREDIT_CARD, userInfo.property.extra + "");
		editor.putString(MARRIAGE, userInfo.marriage + "");
		editor.putString(USER_GENDER, userInfo.gender + "");
		editor.putString(SHEN_ZHEN, userInfo.inShenzhen + "");
		editor.putString(USER_CREDIT, userInfo.creditLevel + "");
		
		editor.putString(OTHER_PROPERTY, userInfo.property.format + "");
		editor.putString(MORTGAGE_LOAN_FROM_BANK, userInfo.property.image + "");
		editor.putString(MORTGAGE_LOAN_FROM_BANK_INFO, userInfo.property.detail + "");
		editor.putString(IN_BUSINESS_CIRCLES, userInfo.inBusinessCircles + "");
		editor.putString(BUSINESS_CIRCLES, userInfo.businessCircles + "");
		editor.putString(HAS_INTRODUCE, userInfo.hasIntroducer + "");
		editor.putString(INTRODUCER, userInfo.introducer + "");
		editor.putString(HAS_COMPANY, userInfo.property.url + "");
		editor.putString(COMPANY_NAME, userInfo.property.path + "");
		editor.putString(MANAGE_TIME, userInfo.property.mime + "");
		editor.putString(HAS_CAR, userInfo.property.size + "");
		editor.putString(CAR_ASSEMENT, userInfo.property.width + "");//车产
		editor.putString(CAR_MORTGAGE, userInfo.property.height + "");
		editor.putString(CAR_MORTGAGE_NUM, userInfo.property.duration + "");
		editor.putString(HAS_HOUSE, userInfo.property.title + "");//房产
		editor.putString(HOUSE_NUM, userInfo.property.subtitle + "");
		editor.putString(HOUSE_MORTGAGE, userInfo.property.intro + "");
		editor.putString(HOUSE_MORTGAGE_NUM, userInfo.property.cover + "");
		// Only this commit writes the profile; none of the puts above are stored without it.
		editor.commit();
	}

	/**
	 * Blanks the account by storing empty strings instead of removing keys, so getBankAccount
	 * afterwards returns "" for every field, the same as before any save.
	 */
	public static void clearBankAccount(Context context) {

		SharedPreferences pref = context.getSharedPreferences(SETTINGS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("bank_account_name", "");
		editor.putString("bank_account_number", "");
		editor.putString("bank_name", "");
		editor.putString("bank_city", "");
		editor.putString("address1", "");
		editor.putString("address2", "");
		editor.putString("address3", "");
		editor.commit();
	}
	/**
	 * Stores "" instead of removing the key, so getUserId afterwards returns an empty string, the
	 * same as when no id was ever saved.
	 */
	public static void clearUserId(Context context) {

		SharedPreferences pref = context.getSharedPreferences(USER_SETTINGS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		editor.putString("user_id", "");
		editor.commit();
	}

	/**
	 * 获取用户Id
	 * 
	 * @param context
	 * @return
	 */
	public static String getUserId(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				USER_SETTINGS_NAME, Context.MODE_PRIVATE);

		// Gives "" both when no id has been saved and after clearUserId, so callers cannot tell
		// those two cases apart.
		String savedState = prefs.getString(USER_KEY, "");
		savedState = savedState + "";
		return savedState;
	}
	/**
	 * 获取用户名
	 * 
	 * @param context
	 * @return
	 */
	public static String getUserName(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				USER_NAME_SETTINGS_NAME, Context.MODE_PRIVATE);

		// Returns "" when no name has been saved or after clearUserName.
		String savedState = prefs.getString(USER_NAME_KEY, "");
		savedState = savedState + "";
		return savedState;
	}
	/**
	 * 保存用户名
	 * @param userName
	 * @param context
	 */
	public static void saveUserName(String userName, Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				USER_NAME_SETTINGS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// The name has its own file, separate from the password and the password-state flag, so
		// saving one never changes the others.
		editor.putString(USER_NAME_KEY, userName + "");
		editor.commit();
	}

	public static void clearUserName(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				USER_NAME_SETTINGS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Clearing writes "" under the same key instead of removing it, matching the default that
		// getUserName returns.
		editor.putString(USER_NAME_KEY, "");
		editor.commit();
	}
	/**
	 * 保存用户密码
	 * @param userPassWord
	 * @param context
	 */
	public static void saveUserPassword(String userPassWord, Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				USER_PASSWORD_SETTINGS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// The password string is kept in its own file, apart from the boolean state saved by
		// saveUserPasswordState.
		editor.putString(USER_PASSWORD_KEY, userPassWord + "");
		editor.commit();
	}

	public static void clearUserPassword(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				USER_PASSWORD_SETTINGS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();

		// Writes "" so getUserPassword afterwards returns an empty string; the password-state flag
		// in its separate file is not changed.
		editor.putString(USER_PASSWORD_KEY, "");
		editor.commit();
	}

	/**
	 * 读入用户密码
	 * @param context
	 * @return
	 */
	public static String getUserPassword(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				USER_PASSWORD_SETTINGS_NAME, Context.MODE_PRIVATE);

		// Returns "" when nothing has been saved or after clearUserPassword.
		String savedState = prefs.getString(USER_PASSWORD_KEY, "");
		savedState = savedState + "";
		return savedState;
	}

	/**
	 * 保存用户密码状态
	 * @param password
	 * @param context
	 */
	public static void saveUserPasswordState(boolean password, Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				USER_PASSWORD_STATE_SETTINGS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		// Saved under its own file and key, so this flag stays set or unset regardless of what is
		// done to the stored password string.
		editor.putBoolean(USER_PASSWORD_STATE_KEY, password);
		editor.commit();
	}
	/**
	 * 获取用户密码状态
	 * @param context
	 * @return
	 */
	public static boolean getUserPasswordState(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(
				USER_PASSWORD_STATE_SETTINGS_NAME, Context.MODE_PRIVATE);
		// Defaults to false, so the state reads as off until saveUserPasswordState has stored a
		// value.
		boolean b = prefs.getBoolean(USER_PASSWORD_STATE_KEY, false);
		return b;
	}
}
