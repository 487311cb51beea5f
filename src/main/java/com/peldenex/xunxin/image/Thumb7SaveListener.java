package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;
import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;
import com.peldenex.xunxin.model.SettingsInfo;

import java.io.File;

/**
 * After the slot 7 reload completes, copies the cached item.startTime file to the gallery. Other
 * events are ignored.
 */
class Thumb7SaveListener implements a_2 {

    final Thumb7ClickListener clickListener;

    private final SettingsInfo item;

    Thumb7SaveListener(Thumb7ClickListener clickListener, SettingsInfo item){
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
        // Looks up the same URI the click loaded, so the cached file corresponds to this reload.
        File file = clickListener.fragment.imageLoader.e().a(item.startTime);
        ImageGalleryHelper.openImage(clickListener.fragment.thumb7, file, clickListener.fragment.getActivity());
    }

    @Override
    public void b(String imageUri, View view) {

    }
}
