// Stand-in for Universal-Image-Loader 1.9.5's ImageLoader under its ProGuard name `d_2`: wraps the served singleton.
package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {

    private static final d_2 instance = new d_2();

    private final ImageLoader loader = ImageLoader.getInstance();

    /** getInstance */
    public static d_2 a() {
        return instance;
    }

    /** init(configuration) */
    public void a(e_2 configuration) {
        loader.init(configuration.configuration);
    }

    /** displayImage(uri, view, options) */
    public void a(String uri, ImageView imageView, c_2 options) {
        loader.displayImage(uri, imageView, options.options);
    }

    /** displayImage(uri, view, options, listener) */
    public void a(String uri, ImageView imageView, c_2 options, com.b.a.b.f.a_2 listener) {
        loader.displayImage(uri, imageView, options.options, listener);
    }

    /** displayImage(uri, view, options, listener, progressListener) */
    public void a(String uri, ImageView imageView, c_2 options, com.b.a.b.f.a_2 listener, com.b.a.b.f.b_2 progressListener) {
        loader.displayImage(uri, imageView, options.options, listener, progressListener);
    }

    /** getDiscCache */
    public com.b.a.a.a.a_2 e() {
        return new com.b.a.a.a.a_2(loader.getDiscCache());
    }
}
