package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.gesturepassword.GestureEditActivity;
import com.peldenex.xunxin.gesturepassword.GestureVerifyActivity;
import com.peldenex.xunxin.model.ContactDetails;
import com.peldenex.xunxin.prefs.PrefsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GestureSetupActivityTest {

    private ActivityController<NewGestureSetupActivity> setup;

    /**
     * Resets the stored gesture and the login globals so that tests don't see each other's state.
     */
    @After
    public void reset() {
        PrefsStore.saveGesturePassword("", org.robolectric.RuntimeEnvironment.getApplication());
        AppConfig.currentUser = new ContactDetails();
        AppConfig.isOnline = false;
    }

    private NewGestureSetupActivity openSetup() {
        HostSupport.server();
        setup = Robolectric.buildActivity(NewGestureSetupActivity.class).setup();
        return setup.get();
    }

    private String state() {
        // The label is read after a pause and resume, so it reflects changes made by other
        // screens.
        setup.pause().resume();
        return ((TextView) setup.get().findViewById(R.id.set_gesture_state)).getText().toString();
    }

    /** Taps a row of the setup screen, confirms its dialog and returns the screen it opens. */
    private Intent tapAndConfirm(int row) {
        NewGestureSetupActivity a = setup.get();
        a.findViewById(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Draws the points (1..9, row by row) on the lock view of the gesture screen. */
    private static void draw(Activity screen, String points) {
        // Laid out at 300×300, so each of the 3×3 cells is 100 px. Point p is hit at its cell
        // centre, e.g. '5' → p=4 → (150,150), '8' → (150,250).
        View lock = ((ViewGroup) screen.findViewById(R.id.gesture_container)).getChildAt(0);
        lock.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length(); i++) {
            int p = points.charAt(i) - '1';
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50 + 100 * (p % 3), 50 + 100 * (p / 3), 0));
        }
        // UP finishes the drawing, and idling runs whatever the lock view posted.
        lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        ShadowLooper.idleMainLooper();
    }

    private static String tip(Activity screen) {
        return ((TextView) screen.findViewById(R.id.text_tip)).getText().toString();
    }

    @Test
    public void setResetAndClearGesture() {
        NewGestureSetupActivity a = openSetup();
        assertEquals(a.getString(R.string.setup_gesture_no), state());

        // set: drawn twice, a different second drawing is refused
        Intent edit = tapAndConfirm(R.id.setup_gesture_code);
        assertEquals(GestureEditActivity.class.getName(), edit.getComponent().getClassName());
        GestureEditActivity editor = Robolectric.buildActivity(GestureEditActivity.class, edit).setup().get();
        draw(editor, "1235");
        assertEquals(a.getString(R.string.gesture_draw_again), tip(editor));
        // A different second drawing is refused.
        draw(editor, "1478");
        assertEquals(a.getString(R.string.gesture_error), tip(editor));
        // After a mismatch the editor starts over, so the pattern must be drawn twice again.
        draw(editor, "1235");
        draw(editor, "1235");
        assertTrue(editor.isFinishing());
        assertEquals(a.getString(R.string.setup_gesture_has), state());

        // reset: a wrong drawing is refused, the right one opens the editor again
        Intent verify = tapAndConfirm(R.id.reset_gesture_code);
        GestureVerifyActivity verifier = Robolectric.buildActivity(GestureVerifyActivity.class, verify).setup().get();
        // A drawing that doesn't match is refused, and the verifier stays open.
        draw(verifier, "789");
        assertEquals(a.getString(R.string.gesture_error), tip(verifier));
        draw(verifier, "1235");
        assertEquals(GestureEditActivity.class.getName(),
                shadowOf(verifier).getNextStartedActivity().getComponent().getClassName());

        // clear: verified, then the gesture is gone
        verify = tapAndConfirm(R.id.setup_gesture_cancel);
        verifier = Robolectric.buildActivity(GestureVerifyActivity.class, verify).setup().get();
        draw(verifier, "1235");
        assertTrue(verifier.isFinishing());
        // Once cleared, the stored gesture reads back as null.
        assertNull(PrefsStore.getGesturePassword(a));
        assertEquals(a.getString(R.string.setup_gesture_no), state());
    }

    @Test
    public void forgotGestureSendsToLoginAndClearsIt() {
        NewGestureSetupActivity a = openSetup();
        // With no gesture set, the dialog shows the "no gesture" state instead of going on.
        a.findViewById(R.id.setup_gesture_forget).performClick();      // nothing set yet: refused
        assertTrue(RegisterActivityTest.dialogText().contains(a.getString(R.string.setup_gesture_no)));
        // Saved directly so the forget path has a gesture to clear.
        PrefsStore.saveGesturePassword("1235", a);
        assertEquals(a.getString(R.string.setup_gesture_has), state());
        Intent login = tapAndConfirm(R.id.setup_gesture_forget);
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());
        // The gesture is expected to be gone once the login screen has been set up.
        Robolectric.buildActivity(NewLoginActivity.class, login).setup();
        assertNull(PrefsStore.getGesturePassword(a));
        assertEquals(a.getString(R.string.setup_gesture_no), state());
    }
}
