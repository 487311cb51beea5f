/*
 * Base for map overlays built from a list of OverlayOptions that a subclass supplies through
 * getOverlayOptions. addToMap turns each option into an Overlay on the map, removeFromMap takes
 * them off again, and updateMap moves the map to fit the marker positions. Subclasses read the
 * shared overlays list to match a clicked marker back to its position. Subclass data must be set
 * before addToMap, because the options are read only at that call.
 */
package com.baidu.mapapi.overlay;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.geometry.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseOverlay implements com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener {
    com.baidu.mapapi.map.BaiduMap baiduMap = null;
    private List<OverlayOptions> options = null;
    /**
     * Package-visible so subclasses can find a clicked marker by its position. Each addOverlay
     * result is appended in option order, so it lines up with options.
     */
    List<Overlay> overlays = null;

    public abstract List<OverlayOptions> getOverlayOptions();

    public BaseOverlay(com.baidu.mapapi.map.BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
        if (this.options == null) {
            this.options = new ArrayList();
        }
        if (this.overlays == null) {
            this.overlays = new ArrayList();
        }
    }

    public final void addToMap() {
        if (this.baiduMap != null) {
            // Clears the overlays of any earlier call first, so calling again replaces the shapes
            // rather than stacking them.
            removeFromMap();
            // getOverlayOptions returns null when no data is set, and then no overlay is added.
            if (getOverlayOptions() != null) {
                this.options.addAll(getOverlayOptions());
            }
            for (OverlayOptions option : this.options) {
                this.overlays.add(this.baiduMap.addOverlay(option));
            }
        }
    }

    public final void removeFromMap() {
        if (this.baiduMap != null) {
            for (Overlay overlay : this.overlays) {
                overlay.remove();
            }
            // The lists are only emptied when a map is set; with a null map, nothing is removed.
            this.options.clear();
            this.overlays.clear();
        }
    }

    // Moves the map so that all markers of this overlay are visible.
    public void updateMap() {
        if (this.baiduMap != null && this.overlays.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : this.overlays) {
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            this.baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }
}
