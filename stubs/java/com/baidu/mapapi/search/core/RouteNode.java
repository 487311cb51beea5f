// Stand-in for the Baidu map SDK: a named point of a route or bus line.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.geometry.LatLng;

public class RouteNode {
    private final LatLng location;
    private final String title;

    public RouteNode(LatLng location, String title) {
        this.location = location;
        this.title = title;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getTitle() {
        return title;
    }
}
