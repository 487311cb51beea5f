package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ContactDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserAccountInfoActivityTest {

    @After
    public void resetUser() {
        // These are process-wide statics; resetting them keeps one test's logged-in user out of
        // the next.
        AppConfig.currentUser = new ContactDetails();
        AppConfig.isOnline = false;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void creditInfoShowsTheServersFigures() throws Exception {
        NewLoginActivity login = LoginActivityTest.login("zhangwei", "borrow123");
        // The login screen finishing is taken as the login reply having been handled; the account
        // screen must open only after that so it loads as this user.
        HostSupport.waitFor("login", login::isFinishing);
        NewUserAccountInfoActivity a = Robolectric.buildActivity(NewUserAccountInfoActivity.class).setup().get();
        // The credit fields stay empty until the my_credit reply is shown, so a non-empty loan
        // count marks the screen as loaded.
        HostSupport.waitFor("my_credit", () -> text(a, R.id.credit_level_8).length() > 0);

        JsonNode state = new ObjectMapper().readTree(HostSupport.server().stateJson());
        int loans = 0;
        // Expected figures are recomputed from the server's current state for user id "2", so the
        // check stays right when other tests have added biddings or financings.
        for (JsonNode b : state.path("biddings")) if ("2".equals(b.path("user_id").asText())) loans++;
        int requests = 0;
        for (JsonNode u : state.path("users"))
            if ("2".equals(u.path("user_id").asText())) requests = u.path("financings").size();
        assertEquals(String.valueOf(requests), text(a, R.id.credit_level_6));
        assertEquals(String.valueOf(loans), text(a, R.id.credit_level_8));
    }

    @Test
    public void creditStarOpensLevelHelp() {
        HostSupport.server();
        XunXinMainActivity main = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        // Lets the main screen's delayed start-up work run before the title is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Drops activities started during start-up so the next started activity is the one the
        // click opened.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.leftTitleText).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(NewCreditLevelIntroduceActivity.class.getName(), help.getComponent().getClassName());
        // The click must start exactly one screen.
        assertNull(shadowOf(main).getNextStartedActivity());

        NewCreditLevelIntroduceActivity page = Robolectric.buildActivity(NewCreditLevelIntroduceActivity.class, help)
                .setup().get();
        ListView list = (ListView) page.findViewById(R.id.listview);
        assertEquals(7, list.getAdapter().getCount());
        assertEquals(page.getString(R.string.creditLevelInfo1) + "\n",
                HostSupport.screenText(list.getAdapter().getView(0, null, list)));
        assertEquals(page.getString(R.string.star), help.getStringExtra("titleName"));
    }
}
