/*
 * Builds the URL for a rectangular-area search by adding a required bounds parameter to the paged
 * query parameters.
 */
package com.baidu.mapapi.geosearch;

/**
 * 矩形区域查询信息类
 *
 */
public class BoundSearchQuery extends PagedSearchQuery {
	
	public String bounds;
	
	public BoundSearchQuery() {
		baseUrl = "http://api.map.baidu.com/geosearch/v2/bound";
	}
	
	@Override
	String buildUrl() {
		StringBuilder builder = new StringBuilder();
		if (super.buildUrl() == null) {
			builder = null;
		} else {
			builder.append(super.buildUrl());
			// An unset or empty bounds, or a null URL from the parent, makes the whole URL null;
			// bounds is appended without encoding.
			if (bounds == null || bounds.equals("")) {
				builder = null;
			} else {
				builder.append("&").append("bounds").append("=").append(bounds);
			}
		}
		return builder == null ? null : builder.toString();
	}
	
}
