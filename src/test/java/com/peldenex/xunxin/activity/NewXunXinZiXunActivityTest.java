package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.model.ContactDetails;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.cache.ReadRecordStore;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.NewsItem;
import com.peldenex.xunxin.tabfm.MainPageFragmentTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The prefetched news, their screen, the read mark and the home badge. */
@RunWith(RobolectricTestRunner.class)
public class NewXunXinZiXunActivityTest {

    @After
    public void logOut() {
        AppConfig.isOnline = false;
        AppConfig.currentUser = new ContactDetails();
    }

    @Test
    public void newsAreListedOpenedMarkedReadAndOnlyNewerAreAskedNext() {
        XunXinMainActivity main = MainPageFragmentTest.startApp();
        assertEquals("0", HostSupport.server().lastNewsIdAsked());
        int count = XunXinMainActivity.xunXinNewss.size();
        String newest = XunXinMainActivity.MaxNewsId;
        assertTrue(count > 1);
        for (NewsItem item : XunXinMainActivity.xunXinNewss) assertTrue(Long.parseLong(item.newsId) <= Long.parseLong(newest));
        MainPageFragmentTest.header(main);
        assertEquals(View.VISIBLE, MainPageFragmentTest.shown(main, R.id.unread_news_notify).getVisibility());

        // the news shortcut opens the list; opening it marks the news read and clears the home badge
        MainPageFragmentTest.logIn(main);
        MainPageFragmentTest.shown(main, R.id.viewPagerItem7).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        NewXunXinZiXunActivity news = Robolectric.buildActivity(NewXunXinZiXunActivity.class, open).setup().get();
        assertEquals(newest, new ReadRecordStore(news).getLatestNewId());
        HostSupport.waitFor("badge", () -> true);
        assertEquals(View.INVISIBLE, MainPageFragmentTest.shown(main, R.id.unread_news_notify).getVisibility());

        ListView list = (ListView) news.findViewById(R.id.listview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        assertEquals(count, list.getChildCount());
        String title = XunXinMainActivity.xunXinNewss.get(1).title;
        assertTrue(HostSupport.screenText(list.getChildAt(1)).contains(title));
        list.getChildAt(1).performClick();
        Intent page = shadowOf(news).getNextStartedActivity();
        assertEquals(NewXunXinWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppConfig.newsDetailBaseUrl + XunXinMainActivity.xunXinNewss.get(1).newsId, page.getStringExtra("url"));
        assertEquals(title, page.getStringExtra("titleName"));
        assertEquals(XunXinMainActivity.xunXinNewss.get(1).intro, page.getStringExtra("sharedContents"));

        // the next start asks only for news newer than the newest held, keeps the list, and shows no badge
        XunXinMainActivity again = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        HostSupport.waitFor("the next prefetch", () -> newest.equals(HostSupport.server().lastNewsIdAsked()));
        ListView home = (ListView) again.findViewById(R.id.main_page_listview);
        HostSupport.waitFor("the home tab", () -> home.getAdapter().getCount() > 1);
        assertEquals(count, XunXinMainActivity.xunXinNewss.size());
        MainPageFragmentTest.header(again);
        assertEquals(View.INVISIBLE, MainPageFragmentTest.shown(again, R.id.unread_news_notify).getVisibility());
    }

    @Test
    public void aLaterPrefetchPutsNewerNewsInFrontOfTheHeldOnes() {
        MainPageFragmentTest.startApp();
        List<NewsItem> all = new ArrayList<>(XunXinMainActivity.xunXinNewss);
        // as held after an earlier prefetch made before the newest item was published; the news were read
        XunXinMainActivity.xunXinNewss = new ArrayList<>(all.subList(1, all.size()));
        XunXinMainActivity.MaxNewsId = all.get(1).newsId;
        Robolectric.buildActivity(NewXunXinZiXunActivity.class).setup();
        XunXinMainActivity again = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        HostSupport.waitFor("the next prefetch", () -> all.get(0).newsId.equals(XunXinMainActivity.MaxNewsId));
        assertEquals(all.get(1).newsId, HostSupport.server().lastNewsIdAsked());
        MainPageFragmentTest.header(again);
        assertEquals(View.VISIBLE, MainPageFragmentTest.shown(again, R.id.unread_news_notify).getVisibility());

        NewXunXinZiXunActivity news = Robolectric.buildActivity(NewXunXinZiXunActivity.class).setup().get();
        ListView list = (ListView) news.findViewById(R.id.listview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        assertEquals(all.size(), list.getChildCount());
        for (int i = 0; i < all.size(); i++) {
            assertTrue(HostSupport.screenText(list.getChildAt(i)).contains(all.get(i).title));
            if (i > 0) assertTrue(Long.parseLong(all.get(i - 1).newsId) > Long.parseLong(all.get(i).newsId));
        }
    }
}
