/*
 * When an image load completes, looks up the cached file for the item's tags value and opens it
 * from the owner fragment's thumb4 view through ImageGalleryHelper. IdCardUploadClickListener
 * creates one per click and is the route to the fragment, through its owner field; the start,
 * failure and cancel callbacks do nothing.
 */
package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.peldenex.xunxin.model.SettingsInfo;
import com.peldenex.xunxin.imageviewer.ImageGalleryHelper;

import java.io.File;

class IdCardLoadListener implements ImageLoadingListener{
    final IdCardUploadClickListener parent;
    private final SettingsInfo item;

    IdCardLoadListener(final IdCardUploadClickListener parent, final SettingsInfo settingsInfo) {
        this.parent = parent;
        this.item = settingsInfo;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    /**
     * A failed load opens nothing and gives the user no message from this listener.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    // 加载完成后取磁盘缓存中的图片文件
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The disc cache is keyed by item.tags, the same string IdCardUploadClickListener passes
        // as the image URI, so the lookup matches the image just loaded.
        final File file = parent.owner.imageLoader.getDiscCache().get(item.tags);
        ImageGalleryHelper.openImage(parent.owner.thumb4, file, parent.owner.getActivity());
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
