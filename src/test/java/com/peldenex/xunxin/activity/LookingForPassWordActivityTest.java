package com.peldenex.xunxin.activity;

import android.widget.EditText;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ContactDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LookingForPassWordActivityTest {

    @After
    public void resetUser() {
        AppConfig.currentUser = new ContactDetails();
        AppConfig.isOnline = false;
    }

    @Test
    public void resetPasswordThenOnlyNewPasswordLogsIn() {
        StubServer server = HostSupport.server();
        // a fresh user, registered through the register screen
        NewRegisterActivity reg = RegisterActivityTest.open();
        String phone = RegisterActivityTest.newPhone("135");
        // The name follows from the phone, so it is unique per run. For example, 13512345678 gives
        // rst12345678.
        String name = "rst" + phone.substring(3);
        RegisterActivityTest.stepOne(reg, phone);
        RegisterActivityTest.fill(reg, name, "oldpass1", "oldpass1");
        reg.findViewById(R.id.registerOkBt).performClick();
        HostSupport.waitFor("registered", () -> server.userId(name) != null);
        // Clears any session the registration opened, so the login screen starts logged out.
        resetUser();

        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.lookForPWBt).performClick();
        NewLookingForPassWordActivity a = Robolectric.buildActivity(NewLookingForPassWordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        a.telEdit.setText(phone);
        // Keeps the code left from registration so the wait below only accepts a newly sent one.
        String before = server.smsCode(phone);
        a.findViewById(R.id.registerTestifyNumBt).performClick();
        HostSupport.waitFor("sms code", () -> server.smsCode(phone) != null && !server.smsCode(phone).equals(before));
        a.testifyEdit.setText(server.smsCode(phone));
        ((EditText) a.findViewById(R.id.registerPassword)).setText("newpass2");
        ((EditText) a.findViewById(R.id.registerPasswordOk)).setText("newpass2");
        a.findViewById(R.id.registerOkBt).performClick();
        HostSupport.waitFor("reset", () -> RegisterActivityTest.dialogText() != null
                && RegisterActivityTest.dialogText().contains(a.getString(R.string.succeedResetPassword)));

        // After the reset, the old password must be refused.
        NewLoginActivity old = LoginActivityTest.login(name, "oldpass1");
        HostSupport.waitFor("old refused", () -> RegisterActivityTest.dialogText().contains("用户名或密码错误"));
        assertFalse(AppConfig.isOnline);
        NewLoginActivity ok = LoginActivityTest.login(name, "newpass2");
        HostSupport.waitFor("new accepted", ok::isFinishing);
        assertTrue(AppConfig.isOnline);
        // The session belongs to the user registered above.
        assertTrue(server.userId(name).equals(AppConfig.currentUser.userId));
    }
}
