package com.easemob.helpdeskdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import com.easemob.chat.EMChatManager;
import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.activity.NewXunXinChatIMActivity;
import com.peldenex.xunxin.online_im.HXApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestLoginActivityTest {

    @Test
    public void firstLaunchCreatesTheAccountLogsInAndOpensTheChat() {
        // Logging out in finally keeps a failed assertion from leaving the chat login to later
        // tests.
        try {
            run();
        } finally {
            HXApplication.getInstance().logout(null); // the chat login outlives the test
        }
    }

    private void run() {
        TestLoginActivity login = Robolectric.buildActivity(TestLoginActivity.class).setup().get();
        // The account is created in the background, so the test waits until the prompt activity is
        // queued.
        HostSupport.waitFor("the account task", () -> shadowOf(login).peekNextStartedActivityForResult() != null);

        // the account is made, then the prompt asks to go on
        ShadowActivity.IntentForResult prompt = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(AlertDialog.class.getName(), prompt.intent.getComponent().getClassName());
        Activity alert = Robolectric.buildActivity(AlertDialog.class, prompt.intent).setup().get();
        LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) alert.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(1).performClick(); // OK
        assertEquals(Activity.RESULT_OK, shadowOf(alert).getResultCode());
        // The dialog's result is not routed back on its own, so it is handed to the login
        // activity.
        shadowOf(login).receiveResult(prompt.intent, Activity.RESULT_OK, null);
        // Idle so the login started by OK completes before the user is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("demo_user", EMChatManager.getInstance().getCurrentUser());
        Intent chat = shadowOf(login).getNextStartedActivity();
        assertEquals(NewXunXinChatIMActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("customers", chat.getStringExtra("userId"));
        assertTrue(login.isFinishing());

        // a later launch while logged in goes straight to the chat
        TestLoginActivity again = Robolectric.buildActivity(TestLoginActivity.class).setup().get();
        // The first run's login is still active, so this launch finishes by itself without a
        // prompt.
        HostSupport.waitFor("the chat", again::isFinishing);
        assertEquals(NewXunXinChatIMActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
