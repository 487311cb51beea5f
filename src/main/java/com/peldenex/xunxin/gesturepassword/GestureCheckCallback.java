package com.peldenex.xunxin.gesturepassword;

import android.content.Intent;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.prefs.PrefsStore;

/**
 * The right gesture resets or clears the stored one, as the verify screen was asked; a wrong one
 * says so.
 */
class GestureCheckCallback implements GestureVerifier.GestureVerifyCallback {
    final GestureVerifyActivity activity;

    GestureCheckCallback(GestureVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(String password) {
    }

    @Override
    public void onVerifySucceed() {
        // verify is null when the bundle was missing; a right gesture then only closes the screen.
        if ("resetGesture".equals(activity.verify)) {
            // Started before finish(), so the edit screen replaces this one.
            activity.startActivity(new Intent(activity, GestureEditActivity.class));
        } else if ("cleanGesture".equals(activity.verify)) {
            // An empty value reads back as no gesture set.
            PrefsStore.saveGesturePassword("", activity);
        }
        activity.finish();
    }

    @Override
    public void onVerifyFailed() {
        activity.tipText.setText(R.string.gesture_error);
        // The wrong gesture stays on the pad for 1300 ms before it clears.
        activity.gestureView.setErrorDelay(1300L);
    }
}
