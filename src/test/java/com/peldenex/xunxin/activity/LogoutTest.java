package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ContactDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @After
    public void resetUser() {
        AppConfig.currentUser = new ContactDetails();
        AppConfig.isOnline = false;
    }

    @Test
    public void logoutEndsTheSession() {
        HostSupport.server();
        XunXinMainActivity main = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        // Runs 4 s of main-looper time so work the main screen posts with a delay at start is done
        // before login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        NewLoginActivity login = LoginActivityTest.login("demouser", "demo1234");
        HostSupport.waitFor("login", login::isFinishing);
        // Tab e holds the settings entries, including logout.
        main.findViewById(R.id.tab_linear_layout_e).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.set_logout).performClick();
        // 1600 ms lets the logout finish and its dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(AppConfig.isOnline);
        assertEquals("退出成功", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(SweetAlertDialog.TITLE_TEXT_ID)).getText().toString());
        // With no user, the name line goes back to the setupValue19 text.
        assertEquals(main.getString(R.string.setupValue19),
                ((TextView) main.findViewById(R.id.set_login_name)).getText().toString());

        // a screen that needs a login asks for it again
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.set_modify_user_info).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), next.getComponent().getClassName());

        // a guarded request is refused at once, without being sent with the old token
        String[] refused = new String[1];
        // The callback runs before fetchUserInfo returns, so refused[0] is already set when it is
        // checked below.
        new GuardedApiClient(main).fetchUserInfo("1", new Callbacks.ResultCallback() {
            public void onSuccess() { refused[0] = "sent"; }
            public void onData(Object o) { refused[0] = "sent"; }
            public void onFailure(int code, String msg) { refused[0] = msg; }
        });
        // A guarded request without a session fails at once with setupValue18 and never reaches
        // onData or onSuccess.
        assertEquals(main.getString(R.string.setupValue18), refused[0]);
        // Logout leaves the token null or empty.
        assertTrue(AppConfig.currentUser.userToken == null || AppConfig.currentUser.userToken.isEmpty());
    }
}
