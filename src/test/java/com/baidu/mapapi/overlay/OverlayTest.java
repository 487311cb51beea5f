package com.baidu.mapapi.overlay;

import com.baidu.mapapi.geometry.LatLng;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.route.DirectedRouteLine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {

    @Test
    public void overlaysPutMarkersAndLineOnTheMapAndZoomToThem() {
        BaiduMap map = new BaiduMap();
        List<PoiInfo> pois = new ArrayList<PoiInfo>();
        // The POI without a location gets no marker. Only ten of the twelve placed POIs are drawn.
        pois.add(new PoiInfo("no place", "", null));
        for (int i = 0; i < 12; i++) pois.add(new PoiInfo("poi" + i, "", new LatLng(39.90 + i * 0.01, 116.40 - i * 0.01)));
        PoiOverlay poiOverlay = new PoiOverlay(map);
        poiOverlay.setPoiResult(new PoiResult(pois));
        poiOverlay.addToMap();
        // A second addToMap must not duplicate the markers; the count stays 10.
        poiOverlay.addToMap();
        poiOverlay.updateMap();

        List<Overlay> drawn = map.getOverlays();
        assertEquals(10, drawn.size());
        Marker first = (Marker) drawn.get(0), last = (Marker) drawn.get(9);
        assertEquals(1, first.getExtraInfo().getInt("index"));
        assertEquals("Icon_mark1.png", first.getIcon().getAssetName());
        assertEquals("Icon_mark10.png", last.getIcon().getAssetName());
        assertEquals(10, last.getExtraInfo().getInt("index"));
        // The bounds span the ten drawn POIs: poi0 to poi9, latitude 39.90 to 39.99 and longitude
        // 116.40 down to 116.31.
        assertEquals(39.90, map.getVisibleBounds().southwest.latitude, 1e-9);
        assertEquals(39.99, map.getVisibleBounds().northeast.latitude, 1e-9);
        assertEquals(116.31, map.getVisibleBounds().southwest.longitude, 1e-9);
        assertEquals(116.40, map.getVisibleBounds().northeast.longitude, 1e-9);
        poiOverlay.removeFromMap();
        assertEquals(0, map.getOverlays().size());

        LatLng a = new LatLng(39.90, 116.40), b = new LatLng(39.90, 116.42), c = new LatLng(39.95, 116.42);
        LatLng off = new LatLng(40.50, 117.00);
        // The first step heads east through a point well off the route; the second heads north.
        DirectedRouteLine route = new DirectedRouteLine(new RouteNode(a, "start"), new RouteNode(c, "end"), Arrays.asList(
                new DirectedRouteLine.Step(new RouteNode(a, ""), new RouteNode(b, ""), 90, Arrays.asList(a, off, b), "east"),
                new DirectedRouteLine.Step(new RouteNode(b, ""), new RouteNode(c, ""), 0, Arrays.asList(b, c), "north")));
        RouteOverlay routeOverlay = new RouteOverlay(map);
        routeOverlay.setRouteResult(route);
        routeOverlay.addToMap();
        routeOverlay.updateMap();

        drawn = map.getOverlays();
        // Step markers at a, b and c, then the start and end icons, then one polyline.
        assertEquals(6, drawn.size());
        // A step direction of 90 is shown as rotation 270.
        assertEquals(270f, ((Marker) drawn.get(0)).getRotate(), 0f);
        assertEquals(c, ((Marker) drawn.get(2)).getPosition());
        assertEquals("Icon_start.png", ((Marker) drawn.get(3)).getIcon().getAssetName());
        assertEquals("Icon_end.png", ((Marker) drawn.get(4)).getIcon().getAssetName());
        // The step paths are joined as given, so b appears twice and off is kept.
        assertEquals(Arrays.asList(a, off, b, b, c), ((Polyline) drawn.get(5)).getPoints());
        // the bounds cover the markers, not the line's way points
        assertTrue(!map.getVisibleBounds().contains(off));
        assertEquals(39.95, map.getVisibleBounds().northeast.latitude, 1e-9);
    }
}
