// Stand-in for Universal-Image-Loader 1.9.5's ImageLoaderConfiguration (and its Builder, `a_2`) under their
// ProGuard names: wraps the served final classes.
package com.b.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class e_2 {

    final ImageLoaderConfiguration configuration;

    e_2(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }

    public static class a_2 {

        private final ImageLoaderConfiguration.Builder builder;

        public a_2(Context context) {
            builder = new ImageLoaderConfiguration.Builder(context);
        }

        /** threadPriority */
        public a_2 b(int threadPriority) {
            builder.threadPriority(threadPriority);
            return this;
        }

        /** denyCacheImageMultipleSizesInMemory */
        public a_2 a() {
            builder.denyCacheImageMultipleSizesInMemory();
            return this;
        }

        /** memoryCache */
        public a_2 a(MemoryCache memoryCache) {
            builder.memoryCache(memoryCache);
            return this;
        }

        /** threadPoolSize */
        public a_2 a(int threadPoolSize) {
            builder.threadPoolSize(threadPoolSize);
            return this;
        }

        /** discCacheFileNameGenerator */
        public a_2 a(FileNameGenerator fileNameGenerator) {
            builder.discCacheFileNameGenerator(fileNameGenerator);
            return this;
        }

        /** tasksProcessingOrder */
        public a_2 a(com.b.a.b.a.g type) {
            builder.tasksProcessingOrder(QueueProcessingType.valueOf(type.name()));
            return this;
        }

        /** discCacheSize */
        public a_2 e(int maxCacheSize) {
            builder.discCacheSize(maxCacheSize);
            return this;
        }

        /** build */
        public e_2 c() {
            return new e_2(builder.build());
        }
    }
}
