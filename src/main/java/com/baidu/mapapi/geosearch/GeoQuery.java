/*
 * Base of all geo search queries, holding the key, table id and signature fields and building the
 * shared first part of the request URL.
 */
package com.baidu.mapapi.geosearch;

/**
 * Geo搜索基类
 *
 */
public abstract class GeoQuery {
	
	public String ak;
	public int geotableId;
	public String sn;
	String baseUrl;

	String buildUrl(){
		StringBuilder builder = new StringBuilder();
		builder.append(baseUrl).append("?");
		// ak is required and at most 50 characters, geotableId must be nonzero and sn is optional;
		// with ak "k" and table 5 the result is baseUrl?ak=k&geotable_id=5, and a missing required
		// value gives null.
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
	};

}
