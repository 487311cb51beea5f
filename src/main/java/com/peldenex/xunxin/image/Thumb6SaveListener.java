package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;
import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;
import com.peldenex.xunxin.model.SettingsInfo;

import java.io.File;

/**
 * When the slot 6 reload finishes, saves the cached file for item.shares to the gallery. The other
 * callbacks do nothing.
 */
class Thumb6SaveListener implements a_2 {

    final Thumb6ClickListener clickListener;

    private final SettingsInfo item;

    Thumb6SaveListener(Thumb6ClickListener clickListener, SettingsInfo item){
        this.clickListener = clickListener;
        this.item = item;
    }

    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void a(String imageUri, View view, b_2 failReason) {

    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        // The cache key must match the URI passed in Thumb6ClickListener, or the lookup will not
        // find the fetched image.
        File file = clickListener.fragment.imageLoader.e().a(item.shares);
        ImageGalleryHelper.openImage(clickListener.fragment.thumb6, file, clickListener.fragment.getActivity());
    }

    @Override
    public void b(String imageUri, View view) {

    }
}
