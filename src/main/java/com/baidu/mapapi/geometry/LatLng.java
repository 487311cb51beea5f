/*
 * Holds an immutable latitude/longitude pair, cut to six decimal places when built, and formats it
 * as text.
 */
package com.baidu.mapapi.geometry;

public final class LatLng {

    private static final String TAG = LatLng.class.getSimpleName();

    public final double latitude;

    public final double longitude;

    /**
     * 构造器，传入经纬度参数。参数值保留至小数点后6位。
     * @param latitude 纬度值
     * @param longitude 经度值
     */
    public LatLng(double latitude, double longitude) {
        double d = 1000000;
        // Multiplying by a million and casting to int truncates toward zero rather than rounding,
        // so -0.0000009 becomes -0.9, then 0, then 0.0.
        this.latitude = ((int)(d*latitude)) / d;
        this.longitude = ((int)(d*longitude)) / d;
    }

    @Override
    public String toString() {
        String str = new String("latitude: ");
        str += (latitude);
        str += ", longitude: ";
        str += (longitude);
        return  str;
    }
}
