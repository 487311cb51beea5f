package com.peldenex.xunxin.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.NewsItem;
import com.peldenex.xunxin.tabfm.MainPageFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing the app (settings tab's title bar) and a news page (its title bar). */
@RunWith(RobolectricTestRunner.class)
public class NewXunXinWebActivityTest {

    /** The text handed to the system share chooser the activity started last. */
    private static String sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void sharesTheAppAndTheCurrentPage() {
        XunXinMainActivity main = MainPageFragmentTest.startApp();
        String appName = main.getApplicationInfo().loadLabel(main.getPackageManager()).toString();

        // the settings tab's title-bar share button shares the app
        main.findViewById(R.id.tab_linear_layout_e).performClick();
        HostSupport.waitFor("settings tab", () -> true);
        View settings = main.findViewById(R.id.set_about);
        while (((View) settings.getParent()).findViewById(R.id.rightTitleText) == null) settings = (View) settings.getParent();
        ((ViewGroup) settings.getParent()).findViewById(R.id.rightTitleText).performClick();
        assertEquals(appName + " " + AppConfig.sharedProxyUrl, sharedText(main));

        // a news page shares its own link and text
        NewsItem news = XunXinMainActivity.xunXinNewss.get(0);
        Intent open = new Intent(main, NewXunXinWebActivity.class)
                .putExtra("url", AppConfig.newsDetailBaseUrl + news.newsId)
                .putExtra("titleName", news.title)
                .putExtra("sharedContents", news.intro);
        NewXunXinWebActivity page = Robolectric.buildActivity(NewXunXinWebActivity.class, open).setup().get();
        View share = page.findViewById(R.id.rightTitleText);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        assertEquals(news.intro + " " + AppConfig.newsDetailBaseUrl + news.newsId, sharedText(page));
    }
}
