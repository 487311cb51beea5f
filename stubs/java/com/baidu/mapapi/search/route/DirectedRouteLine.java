// Stand-in for the Baidu map SDK: a walking/driving route, its start, end, and steps; each step has an entrance,
// an exit, a direction (degrees), way points and an instruction text.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.geometry.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class DirectedRouteLine {

    public static class Step {
        private final RouteNode entrance;
        private final RouteNode exit;
        private final int direction;
        private final List<LatLng> wayPoints;
        private final String instructions;

        public Step(RouteNode entrance, RouteNode exit, int direction, List<LatLng> wayPoints, String instructions) {
            this.entrance = entrance;
            this.exit = exit;
            this.direction = direction;
            this.wayPoints = wayPoints;
            this.instructions = instructions;
        }

        public RouteNode getEntrance() {
            return entrance;
        }

        public RouteNode getExit() {
            return exit;
        }

        public int getDirection() {
            return direction;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }

        public String getInstructions() {
            return instructions;
        }
    }

    private final RouteNode starting;
    private final RouteNode terminal;
    private final List<Step> steps;

    public DirectedRouteLine(RouteNode starting, RouteNode terminal, List<Step> steps) {
        this.starting = starting;
        this.terminal = terminal;
        this.steps = steps;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<Step> getAllStep() {
        return steps;
    }
}
