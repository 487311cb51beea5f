// Stand-in for the Baidu map SDK: options of something to draw on the map; BaiduMap.addOverlay makes the Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay newOverlay();
}
