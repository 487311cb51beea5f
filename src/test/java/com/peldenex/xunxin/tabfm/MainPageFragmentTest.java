package com.peldenex.xunxin.tabfm;

import com.peldenex.xunxin.model.ContactDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.daimajia.slider.library.SliderLayout;
import com.easemob.chat.EMChatManager;
import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.activity.NewApplyForCardActivity;
import com.peldenex.xunxin.activity.NewBanksListActivity;
import com.peldenex.xunxin.activity.NewBlackListActivity;
import com.peldenex.xunxin.activity.NewBuyCarActivity;
import com.peldenex.xunxin.activity.NewBuyHouseActivity;
import com.peldenex.xunxin.activity.NewInvestmentDetailActivity;
import com.peldenex.xunxin.activity.NewJpushdMessageActivity;
import com.peldenex.xunxin.activity.NewLoginActivity;
import com.peldenex.xunxin.activity.NewXunXinChatIMActivity;
import com.peldenex.xunxin.activity.NewXunXinWebActivity;
import com.peldenex.xunxin.activity.NewXunXinZiXunActivity;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.jpush.android.api.JPushInterface;

/** The home tab's slider, shortcuts, badges and bidding list. */
@RunWith(RobolectricTestRunner.class)
public class MainPageFragmentTest {

    /**
     * Login state is static, so it is reset to let the next test start logged out.
     */
    @After
    public void logOut() {
        AppConfig.isOnline = false;
        AppConfig.currentUser = new ContactDetails();
    }

    /** Starts the app as the user does and waits for the home tab's biddings and the news prefetch. */
    public static XunXinMainActivity startApp() {
        HostSupport.server();
        AppConfig.isOnline = false;
        // These static fields outlive a single test; resetting them makes the wait below see this
        // run's news prefetch.
        XunXinMainActivity.MaxNewsId = "0";
        XunXinMainActivity.xunXinNewss = null;
        XunXinMainActivity activity = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.main_page_listview);
        // More than one row, because position 0 is the header.
        HostSupport.waitFor("home biddings and news", () -> list.getAdapter().getCount() > 1
                && XunXinMainActivity.xunXinNewss != null);
        return activity;
    }

    /** Logs the seed user in through the app's own login call. */
    public static void logIn(XunXinMainActivity activity) {
        new GuardedApiClient(activity).registerUser("demouser", "demo1234", new Callbacks.ResultCallback() {
            public void onSuccess() {
            }

            public void onData(Object data) {
            }

            // A failed login fails the test with the code and message.
            public void onFailure(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        });
        HostSupport.waitFor("login", () -> AppConfig.isOnline && AppConfig.currentUser != null);
    }

    /** Lays the list out tall enough to hold the header and some rows, and returns the header. */
    public static View header(XunXinMainActivity activity) {
        ListView list = (ListView) activity.findViewById(R.id.main_page_listview);
        // A measure spec of 0 is UNSPECIFIED. The layout height of 5000 gives the list room to
        // create the header and some rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.getChildAt(0);
    }

    /** A view of the header the list shows now (the adapter builds the header anew on each bind). */
    public static View shown(XunXinMainActivity activity, int id) {
        return ((ListView) activity.findViewById(R.id.main_page_listview)).getChildAt(0).findViewById(id);
    }

    @Test
    public void homeTabShowsSliderShortcutsBadgesAndBiddings() {
        XunXinMainActivity activity = startApp();
        ShadowActivity shadow = shadowOf(activity);
        View header = header(activity);

        // the slider: three pictures; the one with a web link opens it
        SliderLayout slider = (SliderLayout) header.findViewById(R.id.slider);
        ViewGroup pager = (ViewGroup) slider.getChildAt(0);
        assertEquals(3, ((android.support.v4.view.ViewPager) pager).getAdapter().getCount());
        String risk = activity.getString(R.string.Security2);
        // Clicks only the page whose text contains the risk title.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (HostSupport.screenText(pager.getChildAt(i)).contains(risk)) pager.getChildAt(i).performClick();
        }
        Intent web = shadow.getNextStartedActivity();
        assertEquals(NewXunXinWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(risk, web.getStringExtra("titleName"));

        // unread news after the prefetch shows the news dot; a push message the push dot; a chat message its count
        assertEquals(View.VISIBLE, shown(activity, R.id.unread_news_notify).getVisibility());
        JPushInterface.deliverNotification(null, "notice", "hello");
        HostSupport.waitFor("push badge", () -> true);
        assertEquals(View.VISIBLE, shown(activity, R.id.unread_jpushd_notify).getVisibility());
        // The customer key falls back to "support_user" when nothing is saved.
        String customer = activity.getSharedPreferences("customernumber", 0).getString("customerkey", "support_user");
        EMChatManager.getInstance().deliverIncomingMessage(customer, "hello");
        HostSupport.waitFor("chat badge", () -> true);
        TextView chatBadge = (TextView) shown(activity, R.id.unread_message_notify);
        assertEquals(View.VISIBLE, chatBadge.getVisibility());
        assertEquals("1", chatBadge.getText().toString());

        // logged out, a shortcut leads to login first
        shown(activity, R.id.viewPagerItem1).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // logged in, each shortcut opens its screen; the chat one (index 4) opens the chat and clears its badge
        logIn(activity);
        int[] ids = {R.id.viewPagerItem1, R.id.viewPagerItem2, R.id.viewPagerItem3, R.id.viewPagerItem4,
                R.id.viewPagerItem5, R.id.viewPagerItem6, R.id.viewPagerItem7, R.id.viewPagerItem8};
        // Runs in parallel with ids, so the order matters: index 4 is the chat.
        Class<?>[] screens = {NewBuyHouseActivity.class, NewBuyCarActivity.class, NewApplyForCardActivity.class,
                NewBanksListActivity.class, NewXunXinChatIMActivity.class, NewBlackListActivity.class,
                NewXunXinZiXunActivity.class, NewJpushdMessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            TextView shortcut = (TextView) shown(activity, ids[i]);
            shortcut.performClick();
            Intent opened = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Each screen gets its shortcut's text as its title.
            assertEquals(shortcut.getText().toString(), opened.getStringExtra("titleName"));
        }
        assertEquals(activity.getString(R.string.onlineIM), ((TextView) shown(activity, R.id.viewPagerItem5)).getText().toString());
        // Opening the chat hides its badge (INVISIBLE, not GONE).
        assertEquals(View.INVISIBLE, shown(activity, R.id.unread_message_notify).getVisibility());
        // the badges sit on their shortcuts: chat count on the 5th, news dot on the 7th, push dot on the 8th
        assertEquals(shown(activity, R.id.viewPagerItem5).getParent(), shown(activity, R.id.unread_message_notify).getParent());
        assertEquals(shown(activity, R.id.viewPagerItem7).getParent(), shown(activity, R.id.unread_news_notify).getParent());
        assertEquals(shown(activity, R.id.viewPagerItem8).getParent(), shown(activity, R.id.unread_jpushd_notify).getParent());

        // the bidding list under the header: a row opens the bidding's detail page
        header(activity);
        // Child 0 is the header, so child 1 is the first bidding.
        View row = ((ListView) activity.findViewById(R.id.main_page_listview)).getChildAt(1);
        assertTrue(HostSupport.screenText(row).startsWith("门店扩张周转\n"));
        row.findViewById(R.id.investment_item).performClick();
        Intent detail = shadow.getNextStartedActivity();
        assertEquals(NewInvestmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").startsWith(AppConfig.apiV1BaseUrl + "bidding/"));
    }
}
