/*
 * Extends the base profile with introducer, data-state, job and income strings plus two nested
 * objects created eagerly; UserInfoParser writes the asset answers straight into property's fields
 * without a null check.
 */
package com.peldenex.xunxin.model;

import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

public class UserInfo extends UserBaseInfo implements Serializable {

	private static final long serialVersionUID = 4921704391478040190L;
	public DetailedProfile extraInfo = new DetailedProfile();
	public String hasIntroducer = AppConfig.emptyText;
	public String introducer = AppConfig.emptyText;
	public String dataState = AppConfig.emptyText;
	public String job = AppConfig.emptyText;
	public String income = AppConfig.emptyText;
	public CollectionInfo property = new CollectionInfo();
}
