package com.peldenex.xunxin;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the cover image once its animation has ended, uncovering the tabs.
 */
class CoverAnimationListener implements Animation.AnimationListener {

    final XunXinMainActivity activity;

    CoverAnimationListener(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void onAnimationStart(final Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // The view animation does not change the view's visibility, so without GONE the cover
        // would stay in the layout.
        activity.imageViewCover.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }
}
