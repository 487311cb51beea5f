package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** House (type 2), car (1) and card (4) requests: the last request loads, a new one is sent when none is pending. */
@RunWith(RobolectricTestRunner.class)
public class ApplyRequestsTest {

    @After
    public void tearDown() {
        // Each test registers a new user, so the login is dropped afterwards.
        FreshUser.logout();
    }

    private static Activity open(Class<? extends Activity> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("titleName", "申请");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void submitsAndShowsTheLastRequest() throws Exception {
        // true registers a user with a complete profile; the other test passes false to leave it
        // incomplete.
        FreshUser user = FreshUser.register(Robolectric.buildActivity(FragmentActivity.class).setup().get(), true);
        // Each row is the screen, its key under the stored applications, and the expected
        // has_idle_funds. The card screen has no such choice and stores "".
        Object[][] screens = {{NewBuyHouseActivity.class, "property", "1"}, {NewBuyCarActivity.class, "car", "1"},
                {NewApplyForCardActivity.class, "card", ""}};
        for (Object[] s : screens) {
            Activity activity = open((Class<? extends Activity>) s[0]);
            // no request yet (server codes 32/33/34): the submit button is enabled
            HostSupport.waitFor("submit enabled", () -> activity.findViewById(R.id.submitButton).isEnabled());
            for (int id : new int[]{R.id.applyForDate, R.id.applyForState, R.id.yesFreeMoney, R.id.submitButton})
                assertTrue(activity.findViewById(id).isShown());
            // The edit-profile button is hidden while the profile is complete.
            assertFalse(activity.findViewById(R.id.onePageFinaclingDetailButton).isShown());
            activity.findViewById(R.id.yesFreeMoney).performClick();
            activity.findViewById(R.id.submitButton).performClick();
            // The date fills in only after the server has taken the request.
            HostSupport.waitFor("the pending request", () -> text(activity, R.id.applyForDate).length() > 0);
            assertTrue(text(activity, R.id.applyForDate).matches("\\d{4}-\\d{2}-\\d{2}.*"));
            assertEquals(activity.getString(R.string.applayState0), text(activity, R.id.applyForState));
            // A pending request keeps the submit button disabled.
            assertFalse(activity.findViewById(R.id.submitButton).isEnabled());

            JsonNode stored = null;
            // The request stored on the server is looked up under this user's name.
            for (JsonNode u : new ObjectMapper().readTree(HostSupport.server().stateJson()).path("users"))
                if (u.path("username").asText().equals(user.name)) stored = u.path("applications").path((String) s[1]);
            assertEquals(s[2], stored.path("has_idle_funds").asText());
        }
    }

    @Test
    public void incompleteProfileIsSentToEditIt() {
        FreshUser.register(Robolectric.buildActivity(FragmentActivity.class).setup().get(), false);
        for (Class<? extends Activity> screen : new Class[]{NewBuyHouseActivity.class, NewBuyCarActivity.class, NewApplyForCardActivity.class}) {
            Activity activity = open(screen);
            TextView modify = (TextView) activity.findViewById(R.id.onePageFinaclingDetailButton);
            // With an incomplete profile the screen shows the warning and the edit button, and
            // submit stays disabled.
            assertEquals(activity.getString(R.string.userInfoStateDescribe0), text(activity, R.id.sweet));
            assertEquals(activity.getString(R.string.modifyInfo), modify.getText().toString());
            assertTrue(modify.isShown() && activity.findViewById(R.id.submitButton).isShown());
            assertFalse(activity.findViewById(R.id.submitButton).isEnabled());
            modify.performClick();
            assertEquals(NewUserBaseInfoActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
