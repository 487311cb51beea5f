package com.peldenex.xunxin.gesturepassword;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.prefs.PrefsStore;

/**
 * Checks the stored gesture before it is changed: the "verify" value of the "bundle" extra is
 * "resetGesture" (then a new one is set) or "cleanGesture" (then it is cleared).
 */
public class GestureVerifyActivity extends Activity {

    TextView tipText;
    GestureLockView gestureView;
    String verify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_gesture_verify);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.gesture_pw);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without the bundle verify stays null, and a right gesture only closes the screen.
        verify = bundle != null ? bundle.getString("verify") : null;
        tipText = (TextView) findViewById(R.id.text_tip);
        // A verifying pad: each lift is checked against the stored gesture and reported to
        // GestureCheckCallback.
        gestureView = new GestureLockView(this, true, PrefsStore.getGesturePassword(this),
                new GestureCheckCallback(this));
        gestureView.attachTo((FrameLayout) findViewById(R.id.gesture_container));
    }
}
