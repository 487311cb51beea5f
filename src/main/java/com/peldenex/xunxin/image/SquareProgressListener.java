/*
 * Turns the image loader's progress reports into a whole-number percentage on one square bar.
 */
package com.peldenex.xunxin.image;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import net.yscs.android.square_progressbar.SquareProgressBar;

class SquareProgressListener implements ImageLoadingProgressListener {

    private final SquareProgressBar bar;

    SquareProgressListener(SquareProgressBar progressBar){
        this.bar = progressBar;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        bar.e(true);
        bar.setProgress(0.0d);
        // For current 512 and total 2048 this gives 25. With total 0 and current 100 the quotient
        // is Infinity, which casts to Integer.MAX_VALUE and is shown as 100; with both at 0 it is
        // NaN, which casts to 0.
        int percent = (int)((current * 1.0 / total) * 100);
        // out-of-range values are shown as complete
        if (percent > 100 || percent < 0) {
            percent = 100;
        }
        bar.setProgress((double)percent);
    }

}
