// Stand-in for Universal-Image-Loader 1.9.5's DiskCache as d_2.e() hands it out (the code never names this type):
// wraps the served disk cache.
package com.b.a.a.a;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

public class a_2 {

    private final DiskCache diskCache;

    public a_2(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    /** get(imageUri) */
    public File a(String imageUri) {
        return diskCache.get(imageUri);
    }
}
