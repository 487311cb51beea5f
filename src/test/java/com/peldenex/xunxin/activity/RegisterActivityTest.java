package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ContactDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;
import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @After
    public void resetUser() {
        AppConfig.currentUser = new ContactDetails();
        AppConfig.isOnline = false;
    }

    private static final java.util.concurrent.atomic.AtomicInteger SEQ = new java.util.concurrent.atomic.AtomicInteger();

    /** A phone number (and a matching user name) no other test uses. */
    static String newPhone(String prefix) {
        return prefix + String.format("%08d", (System.nanoTime() / 1000 + SEQ.incrementAndGet() * 7919L) % 100000000L);
    }

    static NewRegisterActivity open() {
        HostSupport.server();
        return Robolectric.buildActivity(NewRegisterActivity.class,
                new Intent().putExtra("titleName", "register")).setup().get();
    }

    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? null : ((TextView) d.findViewById(SweetAlertDialog.CONTENT_TEXT_ID)).getText().toString()
                + ((TextView) d.findViewById(SweetAlertDialog.TITLE_TEXT_ID)).getText();
    }

    /** Step one up to the verified code: SMS request with countdown, protocol box, code check. */
    static void stepOne(NewRegisterActivity a, String phone) {
        StubServer server = HostSupport.server();
        a.telNumInput.setText(phone);
        a.findViewById(R.id.registerTestifyNumBt).performClick();
        HostSupport.waitFor("sms code", () -> server.smsCode(phone) != null
                && a.countdownSeconds < AppConfig.timeoutSeconds);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(a.testifyButton.getText().toString(),
                a.testifyButton.getText().toString().startsWith(String.valueOf(AppConfig.timeoutSeconds - 4)));
        assertTrue(a.protocolCheckBox.isChecked());
        a.testifyNumInput.setText(server.smsCode(phone));
        a.findViewById(R.id.registerGoTwoBt).performClick();
        HostSupport.waitFor("step two", () -> a.stepTwoLayout.getVisibility() == android.view.View.VISIBLE);
    }

    static void fill(NewRegisterActivity a, String name, String pw1, String pw2) {
        a.userNameInput.setText(name);
        a.realNameInput.setText("李小龙");
        a.identityCardInput.setText("110101199001011235");
        a.passwordInput.setText(pw1);
        ((TextView) a.findViewById(R.id.registerPasswordOk)).setText(pw2);
        a.refereeInput.setText("");
    }

    /** Registers a fresh user through the register screen and logs in through the login screen; returns the name. */
    static String freshLoggedInUser(String password) {
        NewRegisterActivity a = open();
        String phone = newPhone("134");
        String name = "fr" + phone.substring(3);
        stepOne(a, phone);
        fill(a, name, password, password);
        a.findViewById(R.id.registerOkBt).performClick();
        HostSupport.waitFor("registered", () -> HostSupport.server().userId(name) != null);
        NewLoginActivity login = LoginActivityTest.login(name, password);
        HostSupport.waitFor("login", login::isFinishing);
        return name;
    }

    @Test
    public void registersNewUserAndReturnsOk() {
        HostSupport.server();
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.registeredBt).performClick();
        Intent toRegister = shadowOf(login).getNextStartedActivityForResult().intent;
        NewRegisterActivity a = Robolectric.buildActivity(NewRegisterActivity.class, toRegister).setup().get();
        String phone = newPhone("137");
        String name = "reg" + phone.substring(3);
        stepOne(a, phone);
        fill(a, name, "secret88", "secret88");
        a.findViewById(R.id.registerOkBt).performClick();
        HostSupport.waitFor("register reply", () -> dialogText() != null
                && dialogText().contains(a.getString(R.string.succeedRegister)));
        String id = HostSupport.server().userId(name);
        assertNotNull(id);
        assertEquals(id, AppConfig.currentUser.userId);
        assertEquals(id, JPushInterface.getAlias());
        ShadowDialog.getLatestDialog().findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        shadowOf(login).receiveResult(toRegister, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusesWrongCodeMismatchedPasswordAndEmptyField() {
        NewRegisterActivity a = open();
        String phone = newPhone("136");
        StubServer server = HostSupport.server();
        // protocol box first (ticked by default; the text beside it toggles it)
        a.findViewById(R.id.agree_protocol_text).performClick();
        a.telNumInput.setText(phone);
        a.testifyNumInput.setText("123456");
        a.findViewById(R.id.registerGoTwoBt).performClick();
        assertTrue(dialogText().contains(a.getString(R.string.textInfo179)));
        // wrong code
        a.findViewById(R.id.registerTestifyNumBt).performClick();
        HostSupport.waitFor("sms code", () -> server.smsCode(phone) != null);
        a.findViewById(R.id.agree_protocol_text).performClick();
        String wrong = server.smsCode(phone).equals("000000") ? "111111" : "000000";
        a.testifyNumInput.setText(wrong);
        a.findViewById(R.id.registerGoTwoBt).performClick();
        HostSupport.waitFor("code refused", () -> a.getString(R.string.errorValue2).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(android.view.View.GONE, a.stepTwoLayout.getVisibility());
        // right code, then a mismatched password and an empty real name
        a.testifyNumInput.setText(server.smsCode(phone));
        a.findViewById(R.id.registerGoTwoBt).performClick();
        HostSupport.waitFor("step two", () -> a.stepTwoLayout.getVisibility() == android.view.View.VISIBLE);
        fill(a, "mism" + System.nanoTime() % 100000, "secret88", "secret99");
        a.findViewById(R.id.registerOkBt).performClick();
        assertTrue(dialogText().contains(a.getString(R.string.errorValue90)));
        fill(a, "mism" + System.nanoTime() % 100000, "secret88", "secret88");
        a.realNameInput.setText("");
        a.findViewById(R.id.registerOkBt).performClick();
        assertTrue(dialogText().contains(a.getString(R.string.errorValue88)));
        ShadowLooper.idleMainLooper();
        assertTrue(!com.peldenex.xunxin.common.LoginChecker.isUserLoggedIn());
    }
}
