/*
 * Parses a detail response, taking the first object of the contents array as the POI.
 */
package com.baidu.mapapi.geosearch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * poi详细信息搜索结果
 *
 */
public class PoiDetailResult extends BaseResult {

	/** poi详细信息 */
	public PoiInfo poi;
	@Override
	void parseJson(JSONObject jsonObject) throws JSONException {
		super.parseJson(jsonObject);
		JSONArray data = jsonObject.optJSONArray("contents");
		// poi stays null when contents is missing or empty, or its first entry is not an object.
		if(data != null){
			JSONObject poiJson = data.optJSONObject(0);
			if(poiJson != null){
				poi = new PoiInfo();
				poi.parseJson(poiJson);
			}
		}
	}
}
