// Stand-in for the Baidu map SDK's map (a renderer): it holds the overlays added to it, in order, and the bounds
// it was last told to show; nothing is drawn.
package com.baidu.mapapi.map;

import com.baidu.mapapi.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private LatLngBounds visibleBounds;

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.bounds != null) {
            visibleBounds = update.bounds;
        }
    }

    /** The overlays on the map, in the order they were added. */
    public List<Overlay> getOverlays() {
        return new ArrayList<Overlay>(overlays);
    }

    /** The bounds the map was last set to show, or null. */
    public LatLngBounds getVisibleBounds() {
        return visibleBounds;
    }
}
