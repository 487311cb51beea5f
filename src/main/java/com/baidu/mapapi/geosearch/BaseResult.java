package com.baidu.mapapi.geosearch;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * geo搜索结果基类
 *
 */
public class BaseResult {
	/** 状态码, 0表示成功; -1 until a result is parsed */
	public int status = -1;
	/** 结果总数 */
	public int total;
	/** 本页结果数 */
	public int size;

	/**
	 * "status" is required; "total" and "size" are absent from a detail result and stay 0.
	 */
	void parseJson(JSONObject jsonObject) throws JSONException {
		// getInt throws when "status" is absent or not a number, so status keeps its -1.
		status = jsonObject.getInt("status");
		total = jsonObject.optInt("total");
		size = jsonObject.optInt("size");
	}
}
