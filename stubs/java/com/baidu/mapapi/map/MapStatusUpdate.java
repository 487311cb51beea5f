// Stand-in for the Baidu map SDK: a change of what the map shows; here, the bounds to show.
package com.baidu.mapapi.map;

import com.baidu.mapapi.geometry.LatLngBounds;

public class MapStatusUpdate {
    final LatLngBounds bounds;

    MapStatusUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
