/*
 * Holds one POI from a search response, with its fixed fields and a map of any other fields.
 * parseJson reads each known key and then removes it from the given object, so whatever keys
 * remain afterwards become the extras map.
 */
package com.baidu.mapapi.geosearch;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Poi详细信息类
 *
 */
public class PoiInfo {
	/** uid */
	public int uid;
	/** 所在表 */
	public int geotableId;
	/** poi标题 */
	public String title;
	/** poi地址 */
	public String address;
	/** 所在省 */
	public String province;
	/** 所在城市 */
	public String city;
	/** 所在行政区 */
	public String district;
	/** 经度 */
	public double longitude;
	/** 纬度 */
	public double latitude;
	/** poi标签 */
	public String tags;
	/** 距离中心点的距离 */
	public int distance;
	/** 排名权重 */
	public int weight;
	/** 其他自定义字段 */
	public Map<String, Object> extras;
	
	/**
	 * The passed JSONObject is changed, since every known key is removed from it. A null object
	 * leaves every field as it was.
	 */
	void parseJson(JSONObject jsonObject) throws JSONException{
		if(jsonObject == null){
			return;
		}
		// optInt gives 0 and optString an empty string for a missing key, so absent fields do not
		// throw.
		uid = jsonObject.optInt("uid");
		jsonObject.remove("uid");
		geotableId = jsonObject.optInt("geotable_id");
		jsonObject.remove("geotable_id");
		title = jsonObject.optString("title");
		jsonObject.remove("title");
		address = jsonObject.optString("address");
		jsonObject.remove("address");
		province = jsonObject.optString("province");
		jsonObject.remove("province");
		city = jsonObject.optString("city");
		jsonObject.remove("city");
		district = jsonObject.optString("district");
		jsonObject.remove("district");
		// The location array is [longitude, latitude]; a missing array leaves both at 0.
		JSONArray location = jsonObject.optJSONArray("location");
		if (location != null) {
			longitude = location.optDouble(0);
			latitude = location.optDouble(1);
		}
		jsonObject.remove("location");
		tags = jsonObject.optString("tags");
		jsonObject.remove("tags");
		distance = jsonObject.optInt("distance");
		jsonObject.remove("distance");
		weight = jsonObject.optInt("weight");
		jsonObject.remove("weight");
		// This loop must run after all the remove calls; moving it earlier would copy the known
		// fields into extras too. Values are stored as org.json returns them, so nested values
		// stay JSONObject or JSONArray.
		extras = new HashMap<String, Object>();
		for (Iterator<String> iter = jsonObject.keys(); iter.hasNext();) {
			String key = iter.next();
			Object value = jsonObject.opt(key);
			extras.put(key, value);
		}
	}
}
