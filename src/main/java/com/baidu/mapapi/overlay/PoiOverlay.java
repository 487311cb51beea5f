/*
 * Shows up to ten POIs of a search result as numbered markers. Each marker stores the POI's index
 * in the result list, so a click can be matched back to that POI. setPoiResult must be called
 * before addToMap. onItemClick does nothing here and returns false; subclasses can override it.
 */
package com.baidu.mapapi.overlay;

import android.os.Bundle;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay extends BaseOverlay {
    private PoiResult poiResult = null;

    public PoiOverlay(com.baidu.mapapi.map.BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override // com.baidu.mapapi.overlay.BaseOverlay
    public final List<OverlayOptions> getOverlayOptions() {
        ArrayList options = null;
        if (this.poiResult != null && this.poiResult.getAllPoi() != null) {
            options = new ArrayList();
            int markerCount = 0;
            // At most 10 numbered markers, one for each POI that has a location.
            for (int poiIndex = 0; poiIndex < this.poiResult.getAllPoi().size() && markerCount < 10; poiIndex++) {
                if (this.poiResult.getAllPoi().get(poiIndex).location != null) {
                    markerCount++;
                    Bundle bundle = new Bundle();
                    // Stores the POI's index in the full list, not the marker count, so POIs
                    // skipped for lacking a location don't shift it. For example, if POI 0 has no
                    // location, POI 1 gets icon number 1 and index 1.
                    bundle.putInt("index", poiIndex);
                    options.add(new MarkerOptions().icon(com.baidu.mapapi.map.BitmapDescriptorFactory.fromAsset("Icon_mark" + markerCount + ".png")).extraInfo(bundle).position(this.poiResult.getAllPoi().get(poiIndex).location));
                }
            }
        }
        return options;
    }

    public void setPoiResult(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public boolean onItemClick(int index) {
        return false;
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker overlay) {
        // A marker without extra info is not passed on, and the click returns false.
        if (overlay.getExtraInfo() != null) {
            return onItemClick(overlay.getExtraInfo().getInt("index"));
        }
        return false;
    }

    public PoiResult getPoiResult() {
        return this.poiResult;
    }
}
