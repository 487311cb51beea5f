// Stand-in for the Baidu map SDK's native LBS-cloud search engine. It answers geosearch v2 requests (the "url" of
// the Bundle: .../geosearch/v2/{local,nearby,bound}?... and .../detail/<uid>?...) from the POIs a caller put into
// the cloud's geotables with addPoi, in the service's JSON form ({"status","total","size","contents":[...]},
// location as [longitude, latitude]), and posts message 131072 (arg1 10001 list / 10002 detail, arg2 error)
// through MessageCenter; getResult gives the JSON.
package com.baidu.platform.comjni.map.cloud;

import android.os.Bundle;

import com.baidu.platform.comjni.engine.MessageCenter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudEngine {
    public static final int MESSAGE = 131072;
    public static final int RESULT_LIST = 10001;
    public static final int RESULT_DETAIL = 10002;
    public static final int ERROR_NONE = 0;
    public static final int ERROR_BAD_REQUEST = 2;

    private static final List<JSONObject> cloud = new ArrayList<JSONObject>();
    private static int nextUid = 1;

    private final Map<Integer, String> results = new HashMap<Integer, String>();
    private boolean created;

    /** Puts a POI into a geotable of the cloud; returns its uid. */
    public static synchronized int addPoi(int geotableId, String title, String address, String city,
                                          double longitude, double latitude, String tags) {
        int uid = nextUid++;
        try {
            JSONObject poi = new JSONObject();
            poi.put("uid", uid);
            poi.put("geotable_id", geotableId);
            poi.put("title", title);
            poi.put("address", address);
            poi.put("province", "");
            poi.put("city", city);
            poi.put("district", "");
            poi.put("location", new JSONArray().put(longitude).put(latitude));
            poi.put("tags", tags == null ? "" : tags);
            poi.put("weight", 0);
            cloud.add(poi);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return uid;
    }

    public static synchronized void clearPois() {
        cloud.clear();
    }

    /** Returns a non-zero handle once the engine runs. */
    public int create() {
        created = true;
        return 1;
    }

    public void release() {
        created = false;
        results.clear();
    }

    public String getResult(int key) {
        return results.get(key);
    }

    public void search(Bundle params) {
        answer(RESULT_LIST, params.getString("url"));
    }

    public void searchDetail(Bundle params) {
        answer(RESULT_DETAIL, params.getString("url"));
    }

    private void answer(int kind, String url) {
        if (!created) {
            return;
        }
        int error = ERROR_NONE;
        try {
            results.put(kind, query(kind, url).toString());
        } catch (Exception e) {
            results.remove(kind);
            error = ERROR_BAD_REQUEST;
        }
        MessageCenter.postMessage(MESSAGE, kind, error);
    }

    private static JSONObject query(int kind, String url) throws JSONException, UnsupportedEncodingException {
        int q = url.indexOf('?');
        String path = url.substring(0, q);
        Map<String, String> args = new HashMap<String, String>();
        for (String pair : url.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                args.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        if (args.get("ak") == null || args.get("geotable_id") == null) {
            throw new IllegalArgumentException("ak and geotable_id are required");
        }
        int geotable = Integer.parseInt(args.get("geotable_id"));
        String type = path.substring(path.lastIndexOf('/') + 1);
        if (kind == RESULT_DETAIL) {
            type = "detail";
        }

        List<JSONObject> found = new ArrayList<JSONObject>();
        final Map<JSONObject, Integer> distances = new HashMap<JSONObject, Integer>();
        double[] center = "nearby".equals(type) ? point(args.get("location")) : null;
        synchronized (CloudEngine.class) {
            for (JSONObject stored : cloud) {
                if (stored.getInt("geotable_id") != geotable) {
                    continue;
                }
                JSONArray location = stored.getJSONArray("location");
                double lng = location.getDouble(0);
                double lat = location.getDouble(1);
                boolean match;
                if ("detail".equals(type)) {
                    match = path.endsWith("/" + stored.getInt("uid"));
                } else {
                    match = matchesText(stored, args.get("q"), args.get("tags"));
                    if ("local".equals(type)) {
                        String region = args.get("region");
                        match &= stored.getString("city").contains(region) || stored.getString("address").contains(region);
                    } else if ("nearby".equals(type)) {
                        int radius = args.containsKey("radius") ? Integer.parseInt(args.get("radius")) : 1000;
                        int distance = (int) Math.round(distance(center[0], center[1], lng, lat));
                        match &= distance <= radius;
                        distances.put(stored, distance);
                    } else if ("bound".equals(type)) {
                        String[] corners = args.get("bounds").split(";");
                        double[] sw = point(corners[0]);
                        double[] ne = point(corners[1]);
                        match &= lng >= sw[0] && lng <= ne[0] && lat >= sw[1] && lat <= ne[1];
                    } else {
                        throw new IllegalArgumentException("unknown search " + type);
                    }
                }
                if (match) {
                    found.add(new JSONObject(stored.toString()));
                    if (distances.containsKey(stored)) {
                        found.get(found.size() - 1).put("distance", distances.get(stored));
                    }
                }
            }
        }
        if ("nearby".equals(type)) {
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return a.optInt("distance") - b.optInt("distance");
                }
            });
        }

        int pageIndex = args.containsKey("page_index") ? Integer.parseInt(args.get("page_index")) : 0;
        int pageSize = args.containsKey("page_size") ? Integer.parseInt(args.get("page_size")) : 10;
        JSONArray contents = new JSONArray();
        for (int i = pageIndex * pageSize; i < found.size() && i < (pageIndex + 1) * pageSize; i++) {
            contents.put(found.get(i));
        }
        JSONObject answer = new JSONObject();
        answer.put("status", 0);
        answer.put("total", found.size());
        answer.put("size", contents.length());
        answer.put("contents", contents);
        return answer;
    }

    /** Every word of q is in the title, address or tags; every tag asked for is among the POI's tags. */
    private static boolean matchesText(JSONObject poi, String q, String tags) throws JSONException {
        String text = poi.getString("title") + " " + poi.getString("address") + " " + poi.getString("tags");
        if (q != null) {
            for (String word : q.trim().split("\\s+")) {
                if (!text.contains(word)) {
                    return false;
                }
            }
        }
        if (tags != null) {
            List<String> own = java.util.Arrays.asList(poi.getString("tags").split("\\s+"));
            for (String tag : tags.trim().split("\\s+")) {
                if (!own.contains(tag)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** "longitude,latitude" */
    private static double[] point(String text) {
        String[] parts = text.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** Great-circle distance in metres. */
    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
