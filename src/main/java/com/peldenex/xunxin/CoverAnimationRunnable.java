package com.peldenex.xunxin;

/**
 * Starts the cover animation; posted by onCreate with a 3000 ms delay.
 */
class CoverAnimationRunnable implements Runnable {

    final XunXinMainActivity activity;

    CoverAnimationRunnable(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void run() {
        // Both imageViewCover and mAnimation must be set before the 3000 ms delay runs out.
        activity.imageViewCover.startAnimation(activity.mAnimation);
    }
}
