/*
 * Builds the URL for a search inside one region, adding a required region name, URL-encoded as
 * UTF-8, to the paged query parameters.
 */
package com.baidu.mapapi.geosearch;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 本地(城市内)查询信息类
 *
 */
public class LocalSearchQuery extends PagedSearchQuery {
	
	public String region;
	
	public LocalSearchQuery() {
		baseUrl = "http://api.map.baidu.com/geosearch/v2/local";
	}
	
	@Override
	String buildUrl() {
		StringBuilder builder = new StringBuilder();
		if (super.buildUrl() == null) {
			builder = null;
		} else {
			builder.append(super.buildUrl());
			// region must be non-empty and at most 25 characters, else the whole URL is null; the
			// length is checked before encoding, so the encoded value can be longer.
			if (region == null || region.equals("") || region.length() > 25) {
				builder = null;
			} else {
				builder.append("&").append("region").append("=");
				try {
					// Every Java platform must support UTF-8, so the catch below is not expected
					// to run.
					builder.append(URLEncoder.encode(region, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		return builder == null ? null : builder.toString();
	}

}
