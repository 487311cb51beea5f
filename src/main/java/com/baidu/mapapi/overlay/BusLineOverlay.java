/*
 * Draws a bus line result: one centred station icon for each station, plus a single polyline
 * through the way points of all steps. The line has zIndex 0, below the stations at 10. setBusLine
 * must be called before addToMap, because getOverlayOptions reads the stored result. A marker
 * click is mapped to a station by the marker's position in the overlays list, and the station's
 * title is shown in a toast.
 */
package com.baidu.mapapi.overlay;

import android.graphics.Color;
import android.widget.Toast;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.search.busline.BusLineResult;

import java.util.ArrayList;
import java.util.List;

public class BusLineOverlay extends BaseOverlay {
    private BusLineResult busLine = null;

    public BusLineOverlay(com.baidu.mapapi.map.BaiduMap baiduMap) {
        super(baiduMap);
    }

    @Override // com.baidu.mapapi.overlay.BaseOverlay
    public final List<OverlayOptions> getOverlayOptions() {
        ArrayList result = null;
        // Returns null when no result or station list is set, so addToMap adds nothing.
        if (this.busLine != null && this.busLine.getStations() != null) {
            ArrayList options = new ArrayList();
            for (BusLineResult.BusStation station : this.busLine.getStations()) {
                options.add(new MarkerOptions().position(station.getLocation()).zIndex(10).anchor(0.5f, 0.5f).icon(com.baidu.mapapi.map.BitmapDescriptorFactory.fromAsset("Icon_bus_station.png")));
            }
            ArrayList wayPoints = new ArrayList();
            for (BusLineResult.BusStep step : this.busLine.getSteps()) {
                if (step.getWayPoints() != null) {
                    wayPoints.addAll(step.getWayPoints());
                }
            }
            // The polyline is left out when no step has way points.
            if (wayPoints.size() > 0) {
                // An alpha of 178 out of 255 makes the line about 70% opaque.
                options.add(new PolylineOptions().width(10).color(Color.argb(178, 0, 78, 255)).zIndex(0).points(wayPoints));
            }
            result = options;
        }
        return result;
    }

    public void setBusLine(BusLineResult busLine) {
        this.busLine = busLine;
    }

    /**
     * Expects setBusLine to have been called and the index to be within the station list.
     */
    public boolean onItemClick(int index) {
        if (this.busLine.getStations() != null && this.busLine.getStations().get(index) != null) {
            Toast.makeText(com.baidu.mapapi.ContextHolder.getInstance().getContext(), this.busLine.getStations().get(index).getTitle(), 1).show();
            return false;
        }
        return false;
    }

    @Override // com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker overlay) {
        // Station markers are added before the polyline, so a marker's position in overlays equals
        // its station index. For example, the third station's marker has index 2. A marker that
        // does not belong to this overlay gives -1.
        int index = this.overlays.indexOf(overlay);
        if (index < 0) {
            return false;
        }
        return onItemClick(index);
    }
}
