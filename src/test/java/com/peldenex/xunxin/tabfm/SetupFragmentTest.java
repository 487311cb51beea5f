package com.peldenex.xunxin.tabfm;

import com.peldenex.xunxin.model.ContactDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.activity.NewGestureSetupActivity;
import com.peldenex.xunxin.activity.NewLoginActivity;
import com.peldenex.xunxin.activity.NewLookingForPassWordActivity;
import com.peldenex.xunxin.activity.NewRegisterActivity;
import com.peldenex.xunxin.activity.NewUserBaseInfoActivity;
import com.peldenex.xunxin.cache.MessageDbHelper;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.download.services.DownloadService;
import com.peldenex.xunxin.prefs.PrefsStore;
import com.peldenex.xunxin.servicefloating.ServiceFloating;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;

/** The settings tab. */
@RunWith(RobolectricTestRunner.class)
public class SetupFragmentTest {

    /**
     * Runs after every test. The AppConfig fields are static and outlive the test, so without this
     * reset the next test would start logged in or with pushes off.
     */
    @After
    public void logOut() {
        AppConfig.isOnline = false;
        AppConfig.currentUser = new ContactDetails();
        AppConfig.isNotificationEnabled = true;
    }

    /**
     * Reads the text of a TextView on the activity; a view of another type gives a
     * ClassCastException.
     */
    private static String text(XunXinMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric removes the intent it returns, so each call checks the next activity started; if
     * none was started, this gives a NullPointerException.
     */
    private static String opened(ShadowActivity shadow) {
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsShowStateAndOpenTheirScreens() {
        XunXinMainActivity activity = MainPageFragmentTest.startApp();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.tab_linear_layout_e).performClick();
        HostSupport.waitFor("settings tab", () -> true);

        assertEquals(activity.getString(R.string.setupValue16) + " v1.0", text(activity, R.id.set_version_name));
        assertEquals(activity.getString(R.string.setupValue19), text(activity, R.id.set_login_name));
        assertEquals(activity.getString(R.string.setup_gesture_no), text(activity, R.id.set_gesture_state));

        // push on/off: each tap on the row flips the checkbox; while off a delivered push changes nothing
        CheckBox push = (CheckBox) activity.findViewById(R.id.set_push_checkbox);
        assertTrue(push.isChecked());
        activity.findViewById(R.id.set_push_message).performClick();
        assertFalse(push.isChecked());
        JPushInterface.deliverNotification(null, "Rates", "New rates from Monday");
        activity.findViewById(R.id.tab_linear_layout_a).performClick();
        // Runs the queued main-looper work, so the push broadcast has reached its receiver before
        // the database and the badge are read.
        shadowOf(Looper.getMainLooper()).idle();
        // No stored message shows the push was dropped while switched off; the second delivery
        // below must then bring the count to 1, not 2.
        assertEquals(0, new MessageDbHelper(activity).getAllMessages().size());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.unread_jpushd_notify).getVisibility());
        activity.findViewById(R.id.tab_linear_layout_e).performClick();
        push = (CheckBox) activity.findViewById(R.id.set_push_checkbox);
        assertFalse(push.isChecked());
        activity.findViewById(R.id.set_push_message).performClick();
        assertTrue(push.isChecked());
        JPushInterface.deliverNotification(null, "Rates", "New rates from Monday");
        activity.findViewById(R.id.tab_linear_layout_a).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, new MessageDbHelper(activity).getAllMessages().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.unread_jpushd_notify).getVisibility());
        activity.findViewById(R.id.tab_linear_layout_e).performClick();

        // floating chat button (on by default): stops/starts its service and keeps the choice
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.imOpen)).isChecked());
        activity.findViewById(R.id.imClosed).performClick();
        assertEquals(ServiceFloating.class.getName(), shadow.getNextStoppedService().getComponent().getClassName());
        assertFalse(PrefsStore.getImShowState(activity));
        while (shadow.getNextStartedService() != null) ;
        activity.findViewById(R.id.imOpen).performClick();
        assertEquals(ServiceFloating.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
        assertTrue(PrefsStore.getImShowState(activity));

        // check for update asks the download service
        activity.findViewById(R.id.set_ckeck_version).performClick();
        Intent check = shadow.getNextStartedService();
        assertEquals(DownloadService.class.getName(), check.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check rather than pass it.
        assertEquals(11, check.getIntExtra("type", 0));

        // logged out: login, register, find password
        activity.findViewById(R.id.set_login).performClick();
        assertEquals(NewLoginActivity.class.getName(), opened(shadow));
        activity.findViewById(R.id.set_register).performClick();
        assertEquals(NewRegisterActivity.class.getName(), opened(shadow));
        activity.findViewById(R.id.set_find_pw).performClick();
        assertEquals(NewLookingForPassWordActivity.class.getName(), opened(shadow));

        // logged in: the name shows, login says so, modify info and gesture open their screens
        MainPageFragmentTest.logIn(activity);
        // The settings tab is left and reopened so it shows the login state again.
        activity.findViewById(R.id.tab_linear_layout_a).performClick();
        activity.findViewById(R.id.tab_linear_layout_e).performClick();
        assertEquals("demouser", text(activity, R.id.set_login_name));
        activity.findViewById(R.id.set_login).performClick();
        assertEquals(activity.getString(R.string.hasLogin), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(SweetAlertDialog.TITLE_TEXT_ID)).getText().toString());
        activity.findViewById(R.id.set_modify_user_info).performClick();
        assertEquals(NewUserBaseInfoActivity.class.getName(), opened(shadow));
        activity.findViewById(R.id.set_gesture_pw).performClick();
        assertEquals(NewGestureSetupActivity.class.getName(), opened(shadow));

        // without a network: check for update only says so, and the name is no longer shown
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        while (shadow.getNextStartedService() != null) ;
        activity.findViewById(R.id.set_ckeck_version).performClick();
        assertEquals(null, shadow.getNextStartedService());
        assertEquals(activity.getString(R.string.netError), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(SweetAlertDialog.TITLE_TEXT_ID)).getText().toString());
        activity.findViewById(R.id.tab_linear_layout_a).performClick();
        activity.findViewById(R.id.tab_linear_layout_e).performClick();
        assertEquals(activity.getString(R.string.setupValue19), text(activity, R.id.set_login_name));
    }
}
