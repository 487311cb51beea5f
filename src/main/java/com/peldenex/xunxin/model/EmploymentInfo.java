/*
 * Serializable record that adds employer name, phone, address, years, employment type, comment,
 * creation time, state and id to the fields inherited from ContactInfo, all kept as strings
 * starting at AppConfig.emptyText.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class EmploymentInfo extends ContactInfo implements Serializable {
	private static final long serialVersionUID3 = 6882128768716336151L;
	public String employerName = AppConfig.emptyText;
	public String employerPhone = AppConfig.emptyText;
	public String employerAddress = AppConfig.emptyText;
	public String employmentYears = AppConfig.emptyText;
	public String employmentType = AppConfig.emptyText;
	public String comment = AppConfig.emptyText;
	public String createdTime = AppConfig.emptyText;
	public String state = AppConfig.emptyText;
	public String id = AppConfig.emptyText;
}
