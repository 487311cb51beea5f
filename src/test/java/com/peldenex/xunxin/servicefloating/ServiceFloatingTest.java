package com.peldenex.xunxin.servicefloating;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.peldenex.xunxin.activity.NewXunXinChatIMActivity;
import com.peldenex.xunxin.common.FloatingWindowManager;
import com.peldenex.xunxin.prefs.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The floating customer-service button. */
@RunWith(RobolectricTestRunner.class)
public class ServiceFloatingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * In the foreground the refresh starts the service and returns false; in the background it
     * stops it and returns true. Once the saved show state is off, the foreground no longer starts
     * it.
     */
    @Test
    public void shownInForegroundHiddenInBackgroundOnlyWhenSwitchedOn() {
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        assertFalse(FloatingWindowManager.refreshFloatingService(app));
        assertEquals(ServiceFloating.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        assertTrue(FloatingWindowManager.refreshFloatingService(app));
        assertEquals(ServiceFloating.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        PrefsStore.saveImShowState(false, app);
        setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        FloatingWindowManager.refreshFloatingService(app);
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void tapOpensTheCustomerServiceChat() {
        // create() alone puts exactly one view into the window manager, and a click on that view
        // starts the customer-service chat.
        ServiceFloating service = Robolectric.buildService(ServiceFloating.class).create().get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        List<View> views = windows.getViews();
        assertEquals(1, views.size());
        views.get(0).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(NewXunXinChatIMActivity.class.getName(), chat.getComponent().getClassName());
    }

    /**
     * Replaces the shadow's whole process list with one entry for this package, so this app reads
     * back the given importance and earlier entries are dropped.
     */
    private void setImportance(int importance) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.processName = app.getPackageName();
        info.importance = importance;
        List<ActivityManager.RunningAppProcessInfo> list = new ArrayList<>();
        list.add(info);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(list);
    }
}
