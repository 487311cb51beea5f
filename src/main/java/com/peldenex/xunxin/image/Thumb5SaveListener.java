package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;
import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;
import com.peldenex.xunxin.model.SettingsInfo;

import java.io.File;

/**
 * Once the slot 5 reload completes, saves the cached file for item.views to the gallery. Start,
 * failure and cancel are ignored.
 */
class Thumb5SaveListener implements a_2 {

    final Thumb5ClickListener clickListener;

    private final SettingsInfo item;

    Thumb5SaveListener(Thumb5ClickListener clickListener, SettingsInfo item){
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
        // The cache lookup uses item.views, the same URI the click loaded, so the file should
        // match the image just fetched.
        File file = clickListener.fragment.imageLoader.e().a(item.views);
        ImageGalleryHelper.openImage(clickListener.fragment.thumb5, file, clickListener.fragment.getActivity());
    }

    @Override
    public void b(String imageUri, View view) {

    }

}
