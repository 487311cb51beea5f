package com.peldenex.xunxin.imageviewer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.peldenex.xunxin.bitmap.BitmapDecoder;

import java.io.File;

/**
 * Opens a downloaded image full screen over the page; a tap closes it.
 */
public class ImageGalleryHelper {

    /**
     * thumb is the tapped thumbnail, file the full image from the loader's disk cache.
     */
    public static void openImage(ImageView thumb, File file, Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        Bitmap bitmap = BitmapDecoder.decodeSampledFile(file, dm.widthPixels, dm.heightPixels);
        // Nothing opens when the file cannot be decoded.
        if (bitmap == null) {
            return;
        }
        // A black full-screen theme with no title bar covers the whole page.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(new ImageCloseClickListener(dialog));
        dialog.setContentView(imageView);
        dialog.show();
    }
}
