// Stand-in for the Baidu map SDK: a line on the map, holding what its PolylineOptions gave.
package com.baidu.mapapi.map;

import com.baidu.mapapi.geometry.LatLng;

import java.util.List;

public class Polyline extends Overlay {
    List<LatLng> points;
    int width;
    int color;

    public List<LatLng> getPoints() {
        return points;
    }

    public int getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }
}
