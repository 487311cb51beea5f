// Stand-in for Universal-Image-Loader 1.9.5's ImageLoadingProgressListener under its ProGuard name `b_2`: extends
// the served interface and hands its callback on to the obfuscated member that implementers override.
package com.b.a.b.f;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public interface b_2 extends ImageLoadingProgressListener {

    /** onProgressUpdate */
    void a(String imageUri, View view, int current, int total);

    @Override
    default void onProgressUpdate(String imageUri, View view, int current, int total) {
        a(imageUri, view, current, total);
    }
}
