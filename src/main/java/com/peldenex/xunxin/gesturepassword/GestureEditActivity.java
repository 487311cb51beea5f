package com.peldenex.xunxin.gesturepassword;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peldenex.xunxin.R;

/**
 * Sets a new gesture password: drawn twice, saved when both match.
 */
public class GestureEditActivity extends Activity {

    TextView tipText;
    GestureLockView gestureView;
    /** The first drawing, kept until the second one is compared with it. */
    String firstInput = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_gesture_edit);
        ((TextView) findViewById(R.id.text_title)).setText(R.string.gesture_pw);
        tipText = (TextView) findViewById(R.id.text_tip);
        // Not a verifying pad, so each lift goes only to GestureEditCallback.onInputChanged and
        // nothing is compared here.
        gestureView = new GestureLockView(this, false, null, new GestureEditCallback(this));
        gestureView.attachTo((FrameLayout) findViewById(R.id.gesture_container));
    }
}
