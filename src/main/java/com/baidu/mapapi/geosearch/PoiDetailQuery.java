/*
 * Builds the URL for fetching one POI's details, placing uid in the path rather than in the query
 * string.
 */
package com.baidu.mapapi.geosearch;

/**
 * Poi详细信息查询信息类
 *
 */
public class PoiDetailQuery extends GeoQuery {
	
	public int uid;
	
	public PoiDetailQuery(){
		baseUrl = "http://api.map.baidu.com/geosearch/v2/detail/";
	}
	
	@Override
	String buildUrl() {
		StringBuilder builder = new StringBuilder();
		// With uid 123 this starts .../detail/123?, after which the same ak, geotable_id and sn
		// rules as GeoQuery apply; the parent method is not reused because it puts the ? straight
		// after baseUrl.
		builder.append(baseUrl).append(uid).append('?');
		if(ak == null || ak.equals("") || ak.length() > 50){
			builder = null;
		}else{
			builder.append("ak").append("=").append(ak);
			if(geotableId == 0){
				builder = null;
			}else{
				builder.append("&").append("geotable_id").append("=").append(geotableId);
				if(sn != null && !sn.equals("") && sn.length() <= 50){
					builder.append("&").append("sn").append("=").append(sn);
				}
			}
		}
		return builder == null ? null : builder.toString();
	}

}
