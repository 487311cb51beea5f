package com.peldenex.xunxin.image;

import android.graphics.Bitmap;
import android.view.View;

import com.b.a.b.a.b_2;
import com.b.a.b.f.a_2;

/**
 * Same as ImageLoadProgressListener, but it drives loadProgress4. The view is shown on start and
 * hidden on fail, complete or cancel.
 */
class IdCardImageLoadProgressListener implements a_2 {
    final InvestmentLoanInfoFragment owner;

    IdCardImageLoadProgressListener(final InvestmentLoanInfoFragment loanPhotoFragment) {
        this.owner = loanPhotoFragment;
    }

    @Override
    public void a(final String imageUri, final View view) {
        // The null check covers the case where loadProgress4 was never assigned.
        if (owner.loadProgress4 != null) {
            owner.loadProgress4.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void a(final String imageUri, final View view, final b_2 failReason) {
        if (owner.loadProgress4 != null) {
            owner.loadProgress4.setVisibility(View.GONE);
        }
    }

    @Override
    public void a(final String imageUri, final View view, final Bitmap loadedImage) {
        if (owner.loadProgress4 != null) {
            owner.loadProgress4.setVisibility(View.GONE);
        }
    }

    @Override
    public void b(final String imageUri, final View view) {
        if (owner.loadProgress4 != null) {
            owner.loadProgress4.setVisibility(View.GONE);
        }
    }
}
