// Stand-in for the Baidu map SDK: a bus line, its stations and the steps (with way points) between them.
package com.baidu.mapapi.search.busline;

import com.baidu.mapapi.geometry.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class BusLineResult {

    public static class BusStation extends RouteNode {
        public BusStation(LatLng location, String title) {
            super(location, title);
        }
    }

    public static class BusStep {
        private final List<LatLng> wayPoints;

        public BusStep(List<LatLng> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }

    private final List<BusStation> stations;
    private final List<BusStep> steps;

    public BusLineResult(List<BusStation> stations, List<BusStep> steps) {
        this.stations = stations;
        this.steps = steps;
    }

    public List<BusStation> getStations() {
        return stations;
    }

    public List<BusStep> getSteps() {
        return steps;
    }
}
