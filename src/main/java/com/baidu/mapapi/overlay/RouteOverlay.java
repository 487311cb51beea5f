/*
 * Draws a directed route: a rotated node marker at each step's entrance, one more at the last
 * step's exit, start and end markers, and one polyline through all the steps' way points. Entrance
 * markers carry their step index in a bundle, so a click shows that step's instructions in a
 * toast. getStartIcon and getEndIcon return null here, which selects the bundled assets;
 * subclasses can override them to supply other icons. setRouteResult must be called before
 * addToMap.
 */
package com.baidu.mapapi.overlay;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.route.DirectedRouteLine;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay extends BaseOverlay {
    private DirectedRouteLine routeResult = null;

    public RouteOverlay(com.baidu.mapapi.map.BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override // com.baidu.mapapi.overlay.BaseOverlay
    public final List<OverlayOptions> getOverlayOptions() {
        ArrayList options = null;
        if (this.routeResult != null) {
            options = new ArrayList();
            if (this.routeResult.getAllStep() != null && this.routeResult.getAllStep().size() > 0) {
                for (DirectedRouteLine.Step step : this.routeResult.getAllStep()) {
                    Bundle bundle = new Bundle();
                    // indexOf returns the first equal step, so this is the loop position as long
                    // as no earlier step equals this one.
                    bundle.putInt("index", this.routeResult.getAllStep().indexOf(step));
                    if (step.getEntrance() != null) {
                        // The icon is rotated by 360 minus the step direction; for example, a
                        // direction of 90 gives a rotation of 270.
                        options.add(new MarkerOptions().position(step.getEntrance().getLocation()).rotate(360 - step.getDirection()).zIndex(10).anchor(0.5f, 0.5f).extraInfo(bundle).icon(com.baidu.mapapi.map.BitmapDescriptorFactory.fromAsset("Icon_line_node.png")));
                    }
                    // The last step also gets a node marker at its exit.
                    if (this.routeResult.getAllStep().indexOf(step) == this.routeResult.getAllStep().size() - 1 && step.getExit() != null) {
                        // This exit marker has no extra info, so a click on it shows no toast.
                        options.add(new MarkerOptions().position(step.getExit().getLocation()).anchor(0.5f, 0.5f).zIndex(10).icon(com.baidu.mapapi.map.BitmapDescriptorFactory.fromAsset("Icon_line_node.png")));
                    }
                }
            }
            if (this.routeResult.getStarting() != null) {
                // The bundled start asset is used only when getStartIcon returns null.
                options.add(new MarkerOptions().position(this.routeResult.getStarting().getLocation()).icon(getStartIcon() != null ? getStartIcon() : com.baidu.mapapi.map.BitmapDescriptorFactory.fromAsset("Icon_start.png")).zIndex(10));
            }
            if (this.routeResult.getTerminal() != null) {
                options.add(new MarkerOptions().position(this.routeResult.getTerminal().getLocation()).icon(getEndIcon() != null ? getEndIcon() : com.baidu.mapapi.map.BitmapDescriptorFactory.fromAsset("Icon_end.png")).zIndex(10));
            }
            // The polyline is added whenever there is at least one step, even if no way points
            // were collected.
            if (this.routeResult.getAllStep() != null && this.routeResult.getAllStep().size() > 0) {
                ArrayList wayPoints = new ArrayList();
                for (DirectedRouteLine.Step step : this.routeResult.getAllStep()) {
                    if (step.getWayPoints() != null) {
                        wayPoints.addAll(step.getWayPoints());
                    }
                }
                // zIndex 0 keeps the line below the markers, which use zIndex 10.
                options.add(new PolylineOptions().points(wayPoints).width(10).color(Color.argb(178, 0, 78, 255)).zIndex(0));
            }
        }
        return options;
    }

    public void setRouteResult(DirectedRouteLine routeResult) {
        this.routeResult = routeResult;
    }

    public boolean onItemClick(int index) {
        // The index comes from a marker's bundle and must be within the step list; setRouteResult
        // must have been called.
        if (this.routeResult.getAllStep() != null && this.routeResult.getAllStep().get(index) != null) {
            Toast.makeText(com.baidu.mapapi.ContextHolder.getInstance().getContext(), this.routeResult.getAllStep().get(index).getInstructions(), 1).show();
            return false;
        }
        return false;
    }

    public com.baidu.mapapi.map.BitmapDescriptor getStartIcon() {
        return null;
    }

    public com.baidu.mapapi.map.BitmapDescriptor getEndIcon() {
        return null;
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker overlay) {
        // The click returns true whether or not the marker has a step index; only markers with
        // extra info reach onItemClick.
        if (overlay.getExtraInfo() != null) {
            onItemClick(overlay.getExtraInfo().getInt("index"));
            return true;
        }
        return true;
    }
}
