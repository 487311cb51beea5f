/*
 * Serializable base profile of a user holding identity, phone, demographic, income, credit and
 * location answers, all as strings starting at AppConfig.emptyText, so numbers such as age or
 * income are kept as text. UserInfoParser copies each from a JSON key, e.g. monthly_income into
 * monthlyIncome and shenzhen into inShenzhen.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class UserBaseInfo implements Serializable {

	private static final long serialVersionUID = 3638428663128838777L;
	public String userId = AppConfig.emptyText;
	public String realName = AppConfig.emptyText;
	public String username = AppConfig.emptyText;
	public String age = AppConfig.emptyText;
	public String gender = AppConfig.emptyText;
	public String education = AppConfig.emptyText;
	public String monthlyIncome = AppConfig.emptyText;
	public String marriage = AppConfig.emptyText;
	public String creditLevel = AppConfig.emptyText;
	public String careerPosition = AppConfig.emptyText;
	public String currentLocation = AppConfig.emptyText;
	public String identityCardNum = AppConfig.emptyText;
	public String tel1 = AppConfig.emptyText;
	public String tel2 = AppConfig.emptyText;
	/**
	 * UserInfoParser reads this key as an integer, so a missing or non-numeric value is stored as
	 * "0".
	 */
	public String socialSecurityTime = AppConfig.emptyText;
	public String inShenzhen = AppConfig.emptyText;
	public String within2YearsCreditRecord = AppConfig.emptyText;
	public String inBusinessCircles = AppConfig.emptyText;
	public String businessCircles = AppConfig.emptyText;
}
