// Stand-in for the Baidu map SDK: makes map status changes; newLatLngBounds shows the given bounds.
package com.baidu.mapapi.map;

import com.baidu.mapapi.geometry.LatLngBounds;

public class MapStatusUpdateFactory {
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(bounds);
    }
}
