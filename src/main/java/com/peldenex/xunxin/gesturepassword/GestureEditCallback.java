package com.peldenex.xunxin.gesturepassword;

import android.widget.Toast;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.prefs.PrefsStore;

/**
 * First drawing: asks for it again. Second drawing: saves the gesture when it matches the first,
 * else says so and starts over.
 */
class GestureEditCallback implements GestureVerifier.GestureVerifyCallback {
    final GestureEditActivity activity;

    GestureEditCallback(GestureEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInputChanged(String password) {
        // No first drawing yet, or the last pair did not match: this drawing becomes the first.
        if (activity.firstInput == null) {
            activity.firstInput = password;
            activity.tipText.setText(R.string.gesture_draw_again);
            // Clears the pad at once for the second drawing.
            activity.gestureView.setErrorDelay(0L);
        } else if (activity.firstInput.equals(password)) {
            PrefsStore.saveGesturePassword(password, activity);
            Toast.makeText(activity, activity.getString(R.string.gesture_succeed), Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // A mismatch drops the first drawing, so the next one starts a new pair.
            activity.firstInput = null;
            activity.tipText.setText(R.string.gesture_error);
            activity.gestureView.setErrorDelay(1300L);
        }
    }

    @Override
    public void onVerifySucceed() {
    }

    @Override
    public void onVerifyFailed() {
    }
}
