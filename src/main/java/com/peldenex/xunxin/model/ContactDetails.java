/*
 * Serializable holder for one contact's identity, token, credit level, company, job and name
 * strings; every field starts at AppConfig.emptyText, and the fixed serialVersionUID keeps stored
 * instances readable.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class ContactDetails implements Serializable {

	private static final long serialVersionUID = 7776079634474312084L;
	public String userId = AppConfig.emptyText;
	public String userToken = AppConfig.emptyText;
	public String creditLevel = AppConfig.emptyText;
	public String idCard = AppConfig.emptyText;
	public String contactCompany = AppConfig.emptyText;
	public String contactJob = AppConfig.emptyText;
	public String realName = AppConfig.emptyText;
	public String userName = AppConfig.emptyText;
}
