/*
 * Single entry point for geo searches: init creates the native cloud engine and registers a
 * ResultHandler for engine messages, each search method turns a query into a URL and hands it to
 * the engine, and the outcome arrives later on the handler, which passes it to the stored
 * PoiSearchListener. init must run before any search, since it creates the engine and the shared
 * parameter Bundle. destroy unregisters the handler and releases the engine, after which init can
 * create them again.
 */
package com.baidu.mapapi.geosearch;

import android.os.Bundle;
import android.os.Handler;

import com.baidu.mapapi.EngineManager;
import com.baidu.platform.comjni.engine.MessageCenter;
import com.baidu.platform.comjni.map.cloud.CloudEngine;

/**
 * geo搜索入口类
 *  
 */
public class GeoSearchManager {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static GeoSearchManager instance;
	private Handler handler; 
	/**
	 * Read by ResultHandler: a null engine makes it drop messages, and the listener receives the
	 * parsed results.
	 */
	CloudEngine cloudEngine;
	PoiSearchListener listener;
	/**
	 * One Bundle reused by every request; each search overwrites its url entry before passing it
	 * to the engine.
	 */
	private Bundle params = null;
	
	private static final String TAG = GeoSearchManager.class.getSimpleName();
	
	public static GeoSearchManager getInstance() {
		if (instance == null) {
			instance = new GeoSearchManager();
		}
		return instance;
	}

	String fetchResult(int key){
		String result =  cloudEngine.getResult(key);
		// A null result is returned as is, a whitespace-only string becomes null, and anything
		// else is returned unchanged.
		if(result == null || result.trim().length() > 0){
		}else{
			result = null;
		}
		return result;
	}

	/**
	 * Returns true once a non-empty URL is handed to the engine, false for a null query or one
	 * whose buildUrl gives null; the result itself comes later through the listener.
	 */
	private boolean sendRequest(PagedSearchQuery query){
		if(query != null){
			String url = query.buildUrl();
			if(url != null && !url.equals("")){
				params.putString("url", url);
				cloudEngine.search(params);
				return true;
			}
		}
		return false;
	}

	/**
	 * 初始化GEO搜索模块，设置监听，并创建引擎
	 * @param listener 搜索事件监听
	 */
	public void init(PoiSearchListener listener) {
		// The listener is replaced on every call even when the engine already exists, so a second
		// init only switches listeners.
		this.listener = listener;
		if (cloudEngine == null) {
			EngineManager.getInstance().init();
			cloudEngine = new CloudEngine();
			// A return of 0 from create leaves the engine null, so no Bundle or handler is set up.
			if (cloudEngine.create() == 0) {
				cloudEngine = null;
			} else {
				params = new Bundle();
				handler = new ResultHandler(this);
				// 131072: geo search engine messages
				MessageCenter.registerHandler(131072, handler);
			}
		}
	}

	/**
	 * 发起本地(城市内)检索，通过 PoiSearchListener 接口得到检索结果
	 * @param query 本地(城市内)检索信息类
	 */
	public boolean searchInCity(LocalSearchQuery query){
		return sendRequest(query);
	}

	/**
	 * 发起近邻检索，通过 PoiSearchListener 接口得到检索结果
	 * @param query 周边(近邻)检索信息类
	 */
	public boolean searchNearby(NearbySearchQuery query){
		return sendRequest(query);
	}

	/**
	 * 发起区域检索，通过 PoiSearchListener 接口得到检索结果
	 * @param query 区域检索信息类
	 */
	public boolean searchInBound(BoundSearchQuery query){
		return sendRequest(query);
	}

	/**
	 * 发起poi详细信息检索，通过 PoiSearchListener 接口得到检索结果
	 * @param query poi详细信息检索信息类
	 */
	public boolean searchPoiDetail(PoiDetailQuery query){
		// Detail queries are not paged, so they go to searchDetail instead of sendRequest, with
		// the same null and empty checks.
		if(query != null){
			String url = query.buildUrl();
			if(url != null && !url.equals("")){
				params.putString("url", url);
				cloudEngine.searchDetail(params);
				return true;
			}
		}
		return false;
	}

	/**
	 * 销毁GEO搜索模块
	 */
	public void destroy() {
		// Guarded by the engine check, so calling destroy twice or before init does nothing.
		if (cloudEngine != null) {
			MessageCenter.unregisterHandler(131072, handler);
			cloudEngine.release();
			cloudEngine = null;
			EngineManager.getInstance().release();
		}
	}
	
}
