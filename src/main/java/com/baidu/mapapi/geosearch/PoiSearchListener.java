package com.baidu.mapapi.geosearch;

/**
 * geo搜索结果监听接口
 *
 */
public interface PoiSearchListener {
	
	/**
	 * 获取区域内poi结果
	 * @param result 区域内poi搜索结果
	 * @param errCode 错误码, 0表示成功
	 */
	void onGetPoiListResult(PoiListResult result, int errCode);
	
	/**
	 * 获取poi详情结果
	 * @param result poi详情搜索结果
	 * @param errCode 错误码, 0表示成功
	 */
	void onGetPoiDetailResult(PoiDetailResult result, int errCode);
	
}
