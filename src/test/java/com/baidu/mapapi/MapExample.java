package com.baidu.mapapi;

import android.os.Looper;

import com.baidu.mapapi.geometry.LatLng;
import com.baidu.mapapi.geosearch.BoundSearchQuery;
import com.baidu.mapapi.geosearch.GeoSearchManager;
import com.baidu.mapapi.geosearch.LocalSearchQuery;
import com.baidu.mapapi.geosearch.NearbySearchQuery;
import com.baidu.mapapi.geosearch.PoiDetailQuery;
import com.baidu.mapapi.geosearch.PoiDetailResult;
import com.baidu.mapapi.geosearch.PoiListResult;
import com.baidu.mapapi.geosearch.PoiSearchListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.overlay.PoiOverlay;
import com.baidu.mapapi.overlay.RouteOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.route.DirectedRouteLine;
import com.baidu.platform.comjni.map.cloud.CloudEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The map library's example (README): cloud POI searches through GeoSearchManager answered by the stand-in
 * engine, the found POIs shown by a PoiOverlay and a walk between them by a RouteOverlay on the map stand-in.
 * Prints what it finds; left out of the test run (surefire excludes) and run by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MapExample {

    private PoiListResult list;
    private PoiDetailResult detail;

    @Test
    public void run() {
        // Cleared first, so POIs from earlier runs in the same JVM do not change the counts.
        CloudEngine.clearPois();
        // Four POIs in geotable 7, with longitude given before latitude. Three lie close together
        // in Beijing, and one is in Shanghai. Only Bank A's uid is kept, for the detail lookup.
        int bank = CloudEngine.addPoi(7, "Bank A", "1 Road", "Beijing", 116.404, 39.915, "bank atm");
        CloudEngine.addPoi(7, "Bank B", "9 Street", "Beijing", 116.410, 39.920, "bank");
        CloudEngine.addPoi(7, "Cafe C", "3 Lane", "Beijing", 116.405, 39.916, "cafe");
        CloudEngine.addPoi(7, "Bank D", "5 Avenue", "Shanghai", 121.47, 31.23, "bank");

        GeoSearchManager gm = GeoSearchManager.getInstance();
        // The listener only stores the latest result. The results are read after the main looper
        // is idled.
        gm.init(new PoiSearchListener() {
            public void onGetPoiListResult(PoiListResult result, int errCode) {
                list = result;
            }

            public void onGetPoiDetailResult(PoiDetailResult result, int errCode) {
                detail = result;
            }
        });

        NearbySearchQuery nearby = new NearbySearchQuery();
        nearby.ak = "key";
        nearby.geotableId = 7;
        nearby.location = "116.404,39.915";
        // The search is centred on Bank A. Bank D, in Shanghai, lies far beyond 2000 m.
        nearby.radius = 2000;
        nearby.keyword = "Bank";
        gm.searchNearby(nearby);
        print("nearby 'Bank' within 2000 m", deliver());

        BoundSearchQuery bound = new BoundSearchQuery();
        bound.ak = "key";
        bound.geotableId = 7;
        // Bounds are written as "lng,lat;lng,lat". This box holds Bank A and Cafe C but not Bank
        // B, whose longitude is 116.410.
        bound.bounds = "116.400,39.910;116.406,39.918";
        gm.searchInBound(bound);
        print("in bounds 116.400,39.910;116.406,39.918", deliver());

        LocalSearchQuery local = new LocalSearchQuery();
        local.ak = "key";
        local.geotableId = 7;
        local.region = "Beijing";
        local.tags = "bank";
        gm.searchInCity(local);
        // These hits feed both overlays below. At least one bank must come back, or pois.get(0)
        // fails.
        PoiListResult banks = deliver();
        print("tag 'bank' in Beijing", banks);

        PoiDetailQuery one = new PoiDetailQuery();
        one.ak = "key";
        one.geotableId = 7;
        one.uid = bank;
        gm.searchPoiDetail(one);
        // The detail result goes to its own callback, so the looper is idled directly rather than
        // through deliver, which only resets list.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("detail of uid " + bank + ": " + detail.poi.title + ", " + detail.poi.address + ", tags "
                + detail.poi.tags);

        BaiduMap map = new BaiduMap();
        List<PoiInfo> pois = new ArrayList<PoiInfo>();
        // Converts each geosearch result into the overlay's PoiInfo. LatLng takes latitude first.
        for (com.baidu.mapapi.geosearch.PoiInfo p : banks.pois) {
            pois.add(new PoiInfo(p.title, p.address, new LatLng(p.latitude, p.longitude)));
        }
        PoiOverlay poiOverlay = new PoiOverlay(map);
        poiOverlay.setPoiResult(new PoiResult(pois));
        poiOverlay.addToMap();
        poiOverlay.updateMap();
        System.out.println("PoiOverlay: " + markers(map) + " markers, map shows " + map.getVisibleBounds());

        // The walk runs east along a's latitude to the corner, then north along b's longitude to
        // b. With a single hit, a, corner and b coincide, and both steps have zero length.
        LatLng a = pois.get(0).location, b = pois.get(pois.size() - 1).location;
        LatLng corner = new LatLng(a.latitude, b.longitude);
        DirectedRouteLine walk = new DirectedRouteLine(new RouteNode(a, "start"), new RouteNode(b, "end"), Arrays.asList(
                new DirectedRouteLine.Step(new RouteNode(a, ""), new RouteNode(corner, ""), 90, Arrays.asList(a, corner), "east"),
                new DirectedRouteLine.Step(new RouteNode(corner, ""), new RouteNode(b, ""), 0, Arrays.asList(corner, b), "north")));
        BaiduMap routeMap = new BaiduMap();
        RouteOverlay routeOverlay = new RouteOverlay(routeMap);
        routeOverlay.setRouteResult(walk);
        routeOverlay.addToMap();
        routeOverlay.updateMap();
        // Every overlay that is not a Marker is counted as part of the line.
        System.out.println("RouteOverlay: " + markers(routeMap) + " markers, "
                + (routeMap.getOverlays().size() - markers(routeMap)) + " line, map shows " + routeMap.getVisibleBounds());
        gm.destroy();
    }

    private PoiListResult deliver() {
        // Reset so that a search which delivers nothing returns null rather than the previous
        // result.
        list = null;
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static void print(String what, PoiListResult r) {
        System.out.println(what + ": " + r.size + " of " + r.total);
        for (com.baidu.mapapi.geosearch.PoiInfo p : r.pois) {
            // A distance of 0 or less is left out of the line.
            System.out.println("  uid " + p.uid + " " + p.title + ", " + p.address + ", " + p.city + " (" + p.longitude
                    + "," + p.latitude + ")" + (p.distance > 0 ? " " + p.distance + " m" : ""));
        }
    }

    private static int markers(BaiduMap map) {
        int n = 0;
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) n++;
        }
        return n;
    }
}
