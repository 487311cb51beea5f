// Stand-in for the Baidu map SDK: something drawn on a BaiduMap (marker or polyline); remove() takes it off.
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;

    public void remove() {
        if (map != null) {
            map.removeOverlay(this);
            map = null;
        }
    }
}
