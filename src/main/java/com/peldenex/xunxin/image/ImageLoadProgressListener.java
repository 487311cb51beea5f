package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;

/**
 * Shows loadProgress3 while an image loads and hides it when the load fails, completes or is
 * cancelled.
 */
class ImageLoadProgressListener implements a_2 {
    final InvestmentLoanInfoFragment owner;

    ImageLoadProgressListener(final InvestmentLoanInfoFragment loanPhotoFragment) {
        this.owner = loanPhotoFragment;
    }

    @Override
    public void a(final String imageUri, final View view) {
        // Each callback checks loadProgress3 for null because the view may not exist when the
        // callback runs.
        if (owner.loadProgress3 != null) {
            owner.loadProgress3.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void a(final String imageUri, final View view, final b_2 failReason) {
        if (owner.loadProgress3 != null) {
            owner.loadProgress3.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(final String imageUri, final View view, final Bitmap loadedImage) {
        if (owner.loadProgress3 != null) {
            owner.loadProgress3.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(final String imageUri, final View view) {
        if (owner.loadProgress3 != null) {
            owner.loadProgress3.setVisibility(View.GONE);
        }
    }
}
