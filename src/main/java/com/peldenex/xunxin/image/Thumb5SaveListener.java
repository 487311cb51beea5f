/*
 * When a tap-triggered load of thumbnail 5 completes, finds the file the loader cached on disk for
 * item.views. It opens that file through ImageGalleryHelper with thumb5 and the fragment's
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

class Thumb5SaveListener implements ImageLoadingListener {

    final Thumb5ClickListener clickListener;

    private final SettingsInfo item;

    Thumb5SaveListener(Thumb5ClickListener clickListener, SettingsInfo item){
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
        // The cache key is item.views, the same URI that Thumb5ClickListener passed to
        // displayImage, so the lookup finds that download.
        File file = clickListener.fragment.imageLoader.getDiscCache().get(item.views);
        ImageGalleryHelper.openImage(clickListener.fragment.thumb5, file, clickListener.fragment.getActivity());
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
