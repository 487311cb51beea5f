/*
 * Shows the owner fragment's loadProgress4 view while an image load runs, and hides it when the
 * load ends, whether it completes, fails or is cancelled. Each callback checks the field for null
 * first, so nothing happens while the fragment has no such view.
 */
package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class IdCardImageLoadProgressListener implements ImageLoadingListener {
    /**
     * The fragment's loadProgress4 field is read at each callback rather than copied here, so a
     * view assigned after construction is still the one shown or hidden.
     */
    final InvestmentLoanInfoFragment owner;

    IdCardImageLoadProgressListener(final InvestmentLoanInfoFragment loanPhotoFragment) {
        this.owner = loanPhotoFragment;
    }

    @Override
    public void onLoadingStarted(final String imageUri, final View view) {
        if (owner.loadProgress4 != null) {
            owner.loadProgress4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
        // Failure, completion and cancellation all set GONE, so the indicator never stays visible,
        // however the load ends.
        if (owner.loadProgress4 != null) {
            owner.loadProgress4.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
        if (owner.loadProgress4 != null) {
            owner.loadProgress4.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadingCancelled(final String imageUri, final View view) {
        if (owner.loadProgress4 != null) {
            owner.loadProgress4.setVisibility(View.GONE);
        }
    }
}
