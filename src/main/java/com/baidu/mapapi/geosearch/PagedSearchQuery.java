/*
 * Adds keyword, tag, sorting, filter and paging parameters to the base URL from GeoQuery, serving
 * as the shared parent of the local, nearby and bound searches, which then append their own
 * required parameter.
 */
package com.baidu.mapapi.geosearch;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 分页区域查询信息类
 *
 */
public abstract class PagedSearchQuery extends GeoQuery {
	
	public String keyword;
	
	public String tags;
	
	public String sortBy;
	
	public String filter;
	
	public int pageIndex;
	
	/**
	 * Defaults to 10; values outside 0 to 50 are left out of the URL.
	 */
	public int pageSize = 10;
	
	@Override
	String buildUrl() {
		StringBuilder builder = new StringBuilder();
		// A null base URL, from a missing key or table id, makes this level return null as well.
		if (super.buildUrl() == null) {
			builder = null;
		} else {
			builder.append(super.buildUrl());
			// keyword is sent as q and, like tags, only when non-empty and at most 45 characters
			// before UTF-8 encoding; a longer value is dropped without failing the URL.
			if (keyword != null && !keyword.equals("") && keyword.length() <= 45) {
				builder.append("&").append("q").append("=");
				try {
					builder.append(URLEncoder.encode(keyword, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			if (tags != null && !tags.equals("") && tags.length() <= 45) {
				builder.append("&").append("tags").append("=");
				try {
					builder.append(URLEncoder.encode(tags, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			// sortBy and filter are appended as given, without encoding.
			if (sortBy != null && !sortBy.equals("")) {
				builder.append("&").append("sortby").append("=").append(sortBy);
			}
			if (filter != null && !filter.equals("")) {
				builder.append("&").append("filter").append("=").append(filter);
			}
			// pageIndex defaults to 0, so page_index=0 is sent unless a negative value is set; a
			// pageSize of 60 would be omitted while 50 is kept.
			if (pageIndex >= 0) {
				builder.append("&").append("page_index").append("=").append(pageIndex);
			}
			if (pageSize >= 0 && pageSize <= 50) {
				builder.append("&").append("page_size").append("=").append(pageSize);
			}
		}
		return builder == null ? null : builder.toString();
	}

}
