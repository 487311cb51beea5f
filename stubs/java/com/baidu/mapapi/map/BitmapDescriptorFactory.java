// Stand-in for the Baidu map SDK: makes marker images; fromAsset names an image in the app's assets.
package com.baidu.mapapi.map;

public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromAsset(String assetName) {
        return new BitmapDescriptor(assetName);
    }
}
