package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ContactDetails;
import com.peldenex.xunxin.prefs.PrefsStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @After
    public void resetUser() {
        AppConfig.currentUser = new ContactDetails();
        AppConfig.isOnline = false;
    }

    /** Types the name and password into the login screen and taps log in; returns the screen. */
    static NewLoginActivity login(String name, String password) {
        HostSupport.server();
        NewLoginActivity a = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.userNameValue)).setText(name);
        ((EditText) a.findViewById(R.id.passwordValue)).setText(password);
        a.findViewById(R.id.loginBt).performClick();
        return a;
    }

    @Test
    public void loginSetsCurrentUserFromReply() {
        NewLoginActivity a = login("demouser", "demo1234");
        HostSupport.waitFor("login", a::isFinishing);
        assertTrue(AppConfig.isOnline);
        assertEquals(HostSupport.server().userId("demouser"), AppConfig.currentUser.userId);
        assertFalse(AppConfig.currentUser.userToken.isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void passwordIsKeptOnlyWhenSaveIsTicked() {
        NewLoginActivity a = login("demouser", "demo1234");
        HostSupport.waitFor("login", a::isFinishing);
        assertEquals("", PrefsStore.getUserPassword(a));

        NewLoginActivity b = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        ((CheckBox) b.findViewById(R.id.savePassWordId)).setChecked(true);
        ((EditText) b.findViewById(R.id.passwordValue)).setText("demo1234");
        b.findViewById(R.id.loginBt).performClick();
        HostSupport.waitFor("second login", b::isFinishing);
        assertEquals("demo1234", PrefsStore.getUserPassword(b));
    }

    @Test
    public void wrongPasswordShowsServerErrorAndClearButtonsEmptyFields() {
        NewLoginActivity a = login("demouser", "wrong999");
        HostSupport.waitFor("refusal", () -> RegisterActivityTest.dialogText() != null
                && RegisterActivityTest.dialogText().contains("用户名或密码错误"));
        assertFalse(AppConfig.isOnline);
        assertFalse(a.isFinishing());
        a.findViewById(R.id.userClearPW).performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.passwordValue)).getText().toString());
        a.findViewById(R.id.userClearName).performClick();
        assertEquals("", ((EditText) a.findViewById(R.id.userNameValue)).getText().toString());
    }
}
