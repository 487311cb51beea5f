// Stand-in for Universal-Image-Loader 1.9.5's LruMemoryCache under its ProGuard name `f`: extends the served class.
package com.b.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class f extends LruMemoryCache {

    public f(int maxSize) {
        super(maxSize);
    }
}
