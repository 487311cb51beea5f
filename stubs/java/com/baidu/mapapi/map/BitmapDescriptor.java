// Stand-in for the Baidu map SDK: a marker image; here it holds where the image comes from (an asset name).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final String assetName;

    BitmapDescriptor(String assetName) {
        this.assetName = assetName;
    }

    public String getAssetName() {
        return assetName;
    }
}
