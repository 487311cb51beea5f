package com.peldenex.xunxin.common;

import android.view.View;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;

/**
 * Slide animation of the home slider: the next slide fades in as it comes on screen.
 */
public class SliderTransformer implements BaseAnimationInterface {

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        // Starts hidden so the fade begins from nothing.
        next.setAlpha(0f);
    }

    @Override
    public void onCurrentItemDisappear(View view) {
    }

    @Override
    public void onNextItemAppear(View view) {
        // Fades the arriving slide in over 400 ms.
        view.animate().alpha(1f).setDuration(400).start();
    }
}
