/*
 * When a tap-triggered load of thumbnail 8 completes, finds the file the loader cached on disk for
 * item.organizer. It opens that file through ImageGalleryHelper with thumb8 and the fragment's
 * activity. Start, failure and cancellation do nothing, so a failed load opens nothing.
 */
package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;
import com.peldenex.xunxin.model.SettingsInfo;

import java.io.File;

class Thumb8SaveListener implements ImageLoadingListener {

    final Thumb8ClickListener clickListener;
    private final SettingsInfo item;

    Thumb8SaveListener(Thumb8ClickListener clickListener, SettingsInfo item){
        this.clickListener = clickListener;
        this.item = item;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The cache key is item.organizer, the same URI that Thumb8ClickListener passed to
        // displayImage, so the lookup finds that download.
        File file = clickListener.fragment.imageLoader.getDiscCache().get(item.organizer);
        ImageGalleryHelper.openImage(clickListener.fragment.thumb8, file, clickListener.fragment.getActivity());
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
