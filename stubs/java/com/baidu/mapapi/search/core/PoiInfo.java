// Stand-in for the Baidu map SDK: one POI of a POI search result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.geometry.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;

    public PoiInfo(String name, String address, LatLng location) {
        this.name = name;
        this.address = address;
        this.location = location;
    }
}
