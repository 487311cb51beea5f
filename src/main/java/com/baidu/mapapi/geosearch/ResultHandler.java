/*
 * Receives geo search engine messages on the handler's thread, fetches the raw JSON for the
 * finished request from the manager, parses it into a list or detail result and passes it to the
 * manager's listener. arg1 selects the request type, 10001 for lists and 10002 for details, and
 * arg2 carries the engine's error code; other arg1 values get no callback.
 */
package com.baidu.mapapi.geosearch;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

class ResultHandler extends Handler {
    final GeoSearchManager manager;

    ResultHandler(GeoSearchManager manager){
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        // 131072: geo search engine messages
        if(manager.cloudEngine == null || msg.what != 131072){
            return;
        }
        // Messages that arrive once destroy has nulled the engine, or while no listener is set,
        // are dropped without a callback.
        if(manager.listener == null){
            return;
        }
        //区域检索; arg2 0 means success, -1 is reported on a parse error
        if(msg.arg1 == 10001){
            PoiListResult poiResult = null;
            // On a nonzero arg2 nothing is fetched and the listener gets a null result with that
            // code; on 0 the result is fetched with the same key as arg1.
            if(msg.arg2 == 0){
                String result = manager.fetchResult(10001);
                poiResult = new PoiListResult();
                // A JSON error or null pointer during parsing ends with a null result and -1
                // instead of a partly filled object.
                try {
                    poiResult.parseJson(new JSONObject(result));
                } catch (JSONException | NullPointerException e) {
                    e.printStackTrace();
                    manager.listener.onGetPoiListResult(null, -1);
                    return;
                }
            }
            manager.listener.onGetPoiListResult(poiResult, msg.arg2);
            return;
        }
        //GEO详情检索
        if(msg.arg1 == 10002){
            PoiDetailResult geoDetailResult = null;
            if(msg.arg2 == 0){
                String result = manager.fetchResult(10002);
                geoDetailResult = new PoiDetailResult();
                try {
                    geoDetailResult.parseJson(new JSONObject(result));
                } catch (Exception e) {
                    e.printStackTrace();
                    manager.listener.onGetPoiDetailResult(null, -1);
                    return;
                }
            }
            manager.listener.onGetPoiDetailResult(geoDetailResult, msg.arg2);
            return;
        }
    };
}
