/*
 * Parses a list response into PoiInfo objects, one per object in the contents array.
 */
package com.baidu.mapapi.geosearch;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * poi列表搜索结果
 *
 */
public class PoiListResult extends BaseResult {
	/** 结果列表，类型 PoiInfo*/
	public List<PoiInfo> pois;
	
	@Override
	void parseJson(JSONObject jsonObject) throws JSONException{
		super.parseJson(jsonObject);
		// pois is a new list on every parse, empty when contents is missing.
		pois = new ArrayList<PoiInfo>();
		JSONArray contentArr = jsonObject.optJSONArray("contents");
		if( contentArr != null){
			for (int i = 0; i < contentArr.length(); i++) {
				JSONObject content = contentArr.optJSONObject(i);
				// Entries that are not JSON objects are skipped, so the list can be shorter than
				// contents.
				if( content == null){
					continue;
				}
				PoiInfo info = new PoiInfo();
				info.parseJson(content);
				pois.add(info);
			}
		}
	}
}
