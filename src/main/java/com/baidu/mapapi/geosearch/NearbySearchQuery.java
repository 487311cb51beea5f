/*
 * Builds the URL for a search around a point, adding a required location and an optional radius to
 * the paged query parameters.
 */
package com.baidu.mapapi.geosearch;

/**
 * 附近查询信息类
 *
 */
public class NearbySearchQuery extends PagedSearchQuery {
	
	public String location;
	
	public int radius;
	
	public NearbySearchQuery() {
		baseUrl = "http://api.map.baidu.com/geosearch/v2/nearby";
		radius = 1000;
	}
	
	@Override
	String buildUrl() {
		StringBuilder builder = new StringBuilder();
		if (super.buildUrl() == null) {
			builder = null;
		} else {
			builder.append(super.buildUrl());
			// location is required and appended without encoding; without it the URL is null.
			if (location == null || location.equals("")) {
				builder = null;
			} else {
				builder.append("&").append("location").append("=") .append(location);
				// A negative radius leaves the parameter out; zero or positive values are sent, so
				// the default gives &radius=1000.
				if (radius < 0) {
					
				} else {
					builder.append("&").append("radius").append("=") .append(radius);
				}
			}
		}
		return builder == null ? null : builder.toString();
	}

}
