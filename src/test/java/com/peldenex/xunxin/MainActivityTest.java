package com.peldenex.xunxin;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.easemob.chat.EMChatManager;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.download.services.DownloadService;
import com.peldenex.xunxin.download.services.TrafficCounterService;
import com.peldenex.xunxin.gesturepassword.GestureLockView;
import com.peldenex.xunxin.prefs.PrefsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's start, its tabs, exit and the gesture lock on return. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<XunXinMainActivity> controller;

    @After
    public void reset() {
        // The gesture test sets this; it is cleared so other tests start offline.
        AppConfig.isOnline = false;
        // onDestroy unregisters the chat receivers and frees the chat notification singleton for the next test
        if (controller != null) controller.destroy();
    }

    private XunXinMainActivity start() {
        // The activity starts its requests during setup, so the server must be up first.
        HostSupport.server();
        // These statics hold the last fetch. Clearing them makes the wait below see this test's
        // fetch and not an earlier one.
        XunXinMainActivity.xunXinNewss = null;
        XunXinMainActivity.MaxNewsId = "0";
        controller = Robolectric.buildActivity(XunXinMainActivity.class).setup();
        return controller.get();
    }

    @Test
    public void startBringsUpServicesNewsPushChatAndCover() {
        // Saved before start, since the asserted push alias must equal this id.
        PrefsStore.saveUserId("t1_push_user", app);
        XunXinMainActivity activity = start();
        assertTrue(app instanceof UILApplication);
        assertTrue(com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited());

        // the cover stays until its animation has run after 3 s
        assertEquals(View.VISIBLE, activity.findViewById(R.id.main_cover).getVisibility());
        // 4 s runs past the cover's 3 s delay and its animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, activity.findViewById(R.id.main_cover).getVisibility());
        assertTrue(HostSupport.screenText(activity.getWindow().getDecorView()).contains(activity.getString(R.string.mainpage)));

        List<String> started = new ArrayList<>();
        // Drains the queue of services started during setup.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            started.add(i.getComponent().getClassName());
            if (i.getComponent().getClassName().equals(DownloadService.class.getName())) {
                assertEquals("com.peldenex.xunxin.download.services.IDownloadService", i.getAction());
                assertEquals(2, i.getIntExtra("type", -1));
            }
        }
        assertTrue(started.toString(), started.contains(TrafficCounterService.class.getName()));
        assertTrue(started.toString(), started.contains(DownloadService.class.getName()));
        assertTrue(started.toString(), started.contains(BootUpService.class.getName()));
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_PACKAGE_ADDED,
                android.net.Uri.parse("package:x"))).isEmpty());

        // news prefetch keeps the stand-in's news and the newest id; push alias is the stored user
        HostSupport.waitFor("news", () -> XunXinMainActivity.xunXinNewss != null);
        assertEquals(3, XunXinMainActivity.xunXinNewss.size());
        assertEquals("3", XunXinMainActivity.MaxNewsId);
        assertEquals("t1_push_user", JPushInterface.getAlias());

        // chat login with the account made for this install
        String imUser = app.getSharedPreferences("shared", 0).getString("name", null);
        HostSupport.waitFor("chat login", () -> imUser != null && imUser.equals(EMChatManager.getInstance().getCurrentUser()));

        // on resume the unread marker shows while customer service has unread messages, and hides once read
        String customerKey = app.getSharedPreferences("customernumber", 0).getString("customerkey", null);
        View unread = activity.findViewById(R.id.tab_tv_unread_message);
        // Cleared first so the first resume sees no unread messages.
        EMChatManager.getInstance().getConversation(customerKey).resetUnreadMsgCount();
        // The marker is refreshed on resume, so each change is followed by a pause and resume.
        controller.pause().resume();
        assertEquals(View.GONE, unread.getVisibility());
        EMChatManager.getInstance().deliverIncomingMessage(customerKey, "您好");
        controller.pause().resume();
        assertEquals(View.VISIBLE, unread.getVisibility());
        EMChatManager.getInstance().getConversation(customerKey).resetUnreadMsgCount();   // leave none for other tests
    }

    @Test
    public void tabsShowTheirFragmentAndMarkTheItem() {
        XunXinMainActivity activity = start();
        int[] items = {R.id.tab_linear_layout_a, R.id.tab_linear_layout_b, R.id.tab_linear_layout_c,
                R.id.tab_linear_layout_d, R.id.tab_linear_layout_e};
        int[] texts = {R.id.tab_tv_a, R.id.tab_tv_b, R.id.tab_tv_c, R.id.tab_tv_d, R.id.tab_tv_e};
        // Only the selected tab's text should have this color.
        int blue = activity.getResources().getColor(R.color.appTextColorBlue);
        // pages are added on their first tap, so with this order page i is the i-th child of tab_content
        ViewGroup content = activity.findViewById(R.id.tab_content);
        // Page 0 exists from the start, so tapping tab 1 leaves 2 children and tapping 4 leaves 5.
        // Tapping 0 last adds nothing and the count stays 5.
        for (int order : new int[]{1, 2, 3, 4, 0}) {
            activity.findViewById(items[order]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(order == 0 ? 5 : order + 1, content.getChildCount());
            for (int i = 0; i < content.getChildCount(); i++) {
                assertEquals("tab " + order + " page " + i, i == order, content.getChildAt(i).getVisibility() == View.VISIBLE);
            }
            for (int i = 0; i < 5; i++) {
                int color = ((TextView) activity.findViewById(texts[i])).getCurrentTextColor();
                assertEquals("tab " + order + " text " + i, i == order, color == blue);
            }
        }
    }

    @Test
    public void backAsksBeforeExitCancelKeepsOkFinishes() {
        XunXinMainActivity activity = start();
        // Dropped so the queue holds nothing from setup.
        shadowOf(app).clearStartedServices();

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.isExit),
                ((TextView) dialog.findViewById(SweetAlertDialog.TITLE_TEXT_ID)).getText().toString());
        // Cancel closes the dialog without finishing the activity or killing the process.
        dialog.findViewById(SweetAlertDialog.CANCEL_BUTTON_ID).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // OK stops the services and finishes at once. The process is killed only after a delay,
        // hence the 1 s idle.
        ShadowDialog.getLatestDialog().findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        assertTrue(activity.isFinishing());
        List<String> stopped = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            stopped.add(i.getComponent().getClassName());
        }
        assertTrue(stopped.toString(), stopped.contains(TrafficCounterService.class.getName()));
        assertTrue(stopped.toString(), stopped.contains(DownloadService.class.getName()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void gestureLockAfterBackgroundUnlocksWithTheRightGesture() {
        XunXinMainActivity activity = start();
        // the gesture is set while the app runs (settings), after the tab pages were built
        PrefsStore.saveGesturePassword("123", app);
        // Idle past the cover so the lock starts hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        View lock = activity.findViewById(R.id.gesture_verify_layout);
        assertEquals(View.GONE, lock.getVisibility());

        // Set before going to the background; reset() clears it again.
        AppConfig.isOnline = true;
        // On return the activity checks the process importance, so the app reads as background
        // while stopped and as foreground on restart.
        setForeground(false);
        controller.pause().stop();
        setForeground(true);
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, lock.getVisibility());

        GestureLockView pad = findPad(lock);
        assertNotNull(pad);
        // Points 0, 3 and 6 are the left column, which is not the stored 1-2-3.
        draw(pad, 0, 3, 6);   // 1-4-7: wrong
        TextView tip = activity.findViewById(R.id.text_tip);
        assertEquals(activity.getString(R.string.gesture_error), tip.getText().toString());
        assertEquals(View.VISIBLE, lock.getVisibility());

        draw(pad, 0, 1, 2);   // 1-2-3: the stored gesture
        assertEquals(View.GONE, lock.getVisibility());
        assertEquals(activity.getString(R.string.gesture_succeed), ShadowToast.getTextOfLatestToast());
        // The run state is cleared once the gesture is accepted.
        assertFalse(PrefsStore.getAppRunState(app));
    }

    private void setForeground(boolean foreground) {
        android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo();
        // The entry has to carry this package's name to be taken as the app's own process.
        info.processName = app.getPackageName();
        info.importance = foreground ? android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        List<android.app.ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        list.add(info);
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE)).setProcesses(list);
    }

    /**
     * Depth first; the first pad found is returned.
     */
    private static GestureLockView findPad(View view) {
        if (view instanceof GestureLockView) return (GestureLockView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                GestureLockView found = findPad(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws through the given points (0..8, row by row) of the nine-point pad. */
    private static void draw(GestureLockView pad, int... points) {
        // The pad is treated as a centred square grid. For a 600×900 pad the cell is 200, left 0
        // and top 150, so point 4 is touched at (300, 450).
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        assertTrue("pad not laid out", cell > 0);
        float left = (pad.getWidth() - cell * 3) / 2;
        float top = (pad.getHeight() - cell * 3) / 2;
        for (int n = 0; n < points.length; n++) {
            float x = left + (points[n] % 3 + 0.5f) * cell;
            float y = top + (points[n] / 3 + 0.5f) * cell;
            // Event times rise with n so the moves stay in order after the down.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, n, n == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The up ends the gesture; the test then idles so the check result is shown.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, points.length, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
