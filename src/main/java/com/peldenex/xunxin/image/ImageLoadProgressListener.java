/*
 * Shows the owner fragment's loadProgress3 view while an image load runs, and hides it when the
 * load completes, fails or is cancelled. Each callback first checks the field for null, so nothing
 * happens while the fragment has no such view; this is the thumb3 counterpart of
 * IdCardImageLoadProgressListener.
 */
package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadProgressListener implements ImageLoadingListener {
    /**
     * The fragment's loadProgress3 field is read at each callback, not stored here, so the current
     * view is always used.
     */
    final InvestmentLoanInfoFragment owner;

    ImageLoadProgressListener(final InvestmentLoanInfoFragment loanPhotoFragment) {
        this.owner = loanPhotoFragment;
    }

    @Override
    public void onLoadingStarted(final String imageUri, final View view) {
        if (owner.loadProgress3 != null) {
            owner.loadProgress3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
        // Failure, completion and cancellation all set GONE, so no ending leaves the indicator
        // visible.
        if (owner.loadProgress3 != null) {
            owner.loadProgress3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
        if (owner.loadProgress3 != null) {
            owner.loadProgress3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingCancelled(final String imageUri, final View view) {
        if (owner.loadProgress3 != null) {
            owner.loadProgress3.setVisibility(View.GONE);
        }
    }
}
