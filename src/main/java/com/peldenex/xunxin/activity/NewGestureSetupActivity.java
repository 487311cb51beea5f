/*
 * Shows the gesture-password settings screen. onCreate gives reset, forget, cancel and the set-up
 * row each their own click listener. onResume rereads the stored gesture password, so the status
 * text is current after returning from any of those flows. A null stored password shows the "no
 * gesture" text, and any other value shows the "has gesture" text.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.prefs.PrefsStore;

public class NewGestureSetupActivity extends NewAnalytiscScrollActivity {

	private TextView resetGestureButton = null;
	private TextView cancelButton = null;

	private RelativeLayout gestureCodeLayout = null;
	private TextView gestureStateView = null;
	private TextView forgetGestureButton = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.inflateBodyWithTitle(R.layout.new_gesture_setup,
				getString(R.string.gesture_pw));

		resetGestureButton = (TextView) findViewById(R.id.reset_gesture_code);
		cancelButton = (TextView) findViewById(R.id.setup_gesture_cancel);
		gestureCodeLayout = (RelativeLayout) findViewById(R.id.setup_gesture_code);
		gestureStateView = (TextView) findViewById(R.id.set_gesture_state);
		forgetGestureButton = (TextView) findViewById(R.id.setup_gesture_forget);

		// Each view gets its own listener class, and each listener is constructed with this
		// activity.
		resetGestureButton.setOnClickListener(new GestureResetClickListener(
				this));
		forgetGestureButton.setOnClickListener(new GestureForgetClickListener(
				this));
		cancelButton
				.setOnClickListener(new GestureCleanClickListener(this));
		gestureCodeLayout
				.setOnClickListener(new GestureSetupClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		setGestureVerifyRequired(true);
		super.onResume();

		// Read on every resume rather than once in onCreate, so a password set or cleared on
		// another screen is reflected here.
		String gesturePassword = PrefsStore.getGesturePassword(this);
		if (gesturePassword == null) {
			gestureStateView.setText(R.string.setup_gesture_no);
		} else {
			gestureStateView.setText(R.string.setup_gesture_has);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
