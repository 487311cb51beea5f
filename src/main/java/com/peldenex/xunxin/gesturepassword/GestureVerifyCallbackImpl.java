/*
 * Reacts to the lock view's verification result for the panel that owns it. On success it clears
 * the error delay, shows a toast, hides the panel and saves false through
 * PrefsStore.saveAppRunState. On failure it sets the error delay to 1300 and shows the error tip
 * with a shake animation.
 */
package com.peldenex.xunxin.gesturepassword;

import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.prefs.PrefsStore;

class GestureVerifyCallbackImpl implements GestureVerifier.GestureVerifyCallback {
    final GesturePasswordPanel owner;

    GestureVerifyCallbackImpl(GesturePasswordPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onInputChanged(String password) {

    }

    @Override
    public void onVerifySucceed() {

        owner.gestureView.setErrorDelay(0L);

        Toast.makeText(owner.activity, owner.activity.getString(R.string.gesture_succeed), 1000).show();

        owner.panelView.setVisibility(View.GONE);

        PrefsStore.saveAppRunState(false,owner.activity);
    }

    @Override
    public void onVerifyFailed() {

        owner.gestureView.setErrorDelay(1300L);
        owner.tipText.setVisibility(View.VISIBLE);
        // The tip is built as HTML so Html.fromHtml renders the error message in red.
        String html = "<font color='#c70c1e'>" +
                owner.activity.getString(R.string.gesture_error) + "</font>";
        owner.tipText.setText(Html.fromHtml(html));
        Animation shakeAnim = AnimationUtils.loadAnimation(owner.activity, R.anim.shake);
        owner.tipText.startAnimation(shakeAnim);
    }
}
