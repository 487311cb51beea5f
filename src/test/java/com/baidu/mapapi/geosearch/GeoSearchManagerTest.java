package com.baidu.mapapi.geosearch;

import android.os.Looper;

import com.baidu.platform.comjni.map.cloud.CloudEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GeoSearchManagerTest {

    private PoiListResult list;
    private PoiDetailResult detail;
    /**
     * Starts at a value no callback sends, so the check for 0 fails if the list callback never
     * runs.
     */
    private int listCode = 99;

    @After
    public void tearDown() {
        // The manager is a singleton and the POI table is shared, so both are cleared after each
        // test.
        GeoSearchManager.getInstance().destroy();
        CloudEngine.clearPois();
    }

    @Test
    public void nearbySearchAndDetailReachTheListener() {
        // Only A and B can match: C lies about 16 km east, D is in table 8 and E lacks the
        // keyword.
        CloudEngine.clearPois();
        int near = CloudEngine.addPoi(7, "Bank A", "1 Road", "Beijing", 116.40, 39.90, "bank atm");
        int far = CloudEngine.addPoi(7, "Bank B", "2 Road", "Beijing", 116.41, 39.90, "bank");
        CloudEngine.addPoi(7, "Bank C", "3 Road", "Beijing", 116.60, 39.90, "bank");
        CloudEngine.addPoi(8, "Bank D", "4 Road", "Beijing", 116.40, 39.90, "bank");
        CloudEngine.addPoi(7, "Cafe E", "5 Road", "Beijing", 116.40, 39.90, "cafe");
        GeoSearchManager gm = GeoSearchManager.getInstance();
        gm.init(new PoiSearchListener() {
            public void onGetPoiListResult(PoiListResult result, int errCode) {
                list = result;
                listCode = errCode;
            }

            public void onGetPoiDetailResult(PoiDetailResult result, int errCode) {
                detail = result;
            }
        });

        NearbySearchQuery q = new NearbySearchQuery();
        q.ak = "key";
        q.geotableId = 7;
        q.location = "116.41,39.90";
        q.radius = 2000;
        q.keyword = "Bank";
        gm.searchNearby(q);
        // Results are posted to the main looper, so it is idled before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, listCode);
        assertEquals(0, list.status);
        assertEquals(2, list.total);
        assertEquals(2, list.pois.size());
        // Hits come nearest first. B sits at the query point (0 m). A is 0.01° of longitude west:
        // 111.3 km × cos 39.9° × 0.01 ≈ 853 m.
        PoiInfo first = list.pois.get(0), second = list.pois.get(1);
        assertEquals(far, first.uid);
        assertEquals("Bank B", first.title);
        assertEquals(0, first.distance);
        assertEquals(near, second.uid);
        assertEquals(7, second.geotableId);
        assertEquals("1 Road", second.address);
        assertEquals(116.40, second.longitude, 1e-9);
        assertEquals(39.90, second.latitude, 1e-9);
        assertEquals("bank atm", second.tags);
        assertEquals(853, second.distance, 2);

        // pageIndex counts from zero, so page 1 of size 1 holds the second hit, A. The total still
        // counts both matches.
        q.pageSize = 1;
        q.pageIndex = 1;
        gm.searchNearby(q);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.total);
        assertEquals(1, list.size);
        assertEquals(near, list.pois.get(0).uid);

        PoiDetailQuery d = new PoiDetailQuery();
        d.ak = "key";
        d.geotableId = 7;
        d.uid = near;
        gm.searchPoiDetail(d);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, detail.status);
        assertEquals("Bank A", detail.poi.title);
        assertEquals("Beijing", detail.poi.city);

        // a query the manager cannot build is not sent
        list = null;
        q.ak = null;
        assertFalse(gm.searchNearby(q));
        LocalSearchQuery noRegion = new LocalSearchQuery();
        noRegion.ak = "key";
        noRegion.geotableId = 7;
        assertFalse(gm.searchInCity(noRegion));
        // Idling shows that no result was posted for either refused query, so list stays null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(list);
    }
}
