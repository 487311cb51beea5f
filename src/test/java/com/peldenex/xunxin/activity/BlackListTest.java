package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;

import net.yscs.android.square_progressbar.SquareProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Black list screens: the list, an entry's details with its photos, and the empty-list message.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    private static NewBlackListActivity open() {
        HostSupport.server();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewBlackListActivity.class).putExtra("titleName", "黑名单");
        return Robolectric.buildActivity(NewBlackListActivity.class, start).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void listThenDetailsWithPhotos() {
        NewBlackListActivity list = open();
        HostSupport.waitFor("the black list", () -> list.blackListView.getAdapter() != null);
        ListAdapter adapter = list.blackListView.getAdapter();
        View row = null;
        // Finds the entry by name, not by position, so list order doesn't matter. If no row
        // matches, row stays null and the click throws.
        for (int i = 0; i < adapter.getCount() && row == null; i++) {
            View r = adapter.getView(i, null, list.blackListView);
            if (HostSupport.screenText(r).contains("赵六")) row = r;
        }
        row.performClick();

        Intent toDetails = shadowOf(list).getNextStartedActivity();
        // The clicked entry's name becomes the title of the details screen.
        assertEquals("赵六", toDetails.getStringExtra("titleName"));
        NewBlackListDetailsActivity details = Robolectric.buildActivity(NewBlackListDetailsActivity.class, toDetails).setup().get();
        assertEquals("赵六", text(details, R.id.blacklist1));
        assertEquals("440301198001014567", text(details, R.id.blacklist2));
        assertEquals("13511112222", text(details, R.id.blacklist3));
        assertEquals("8000", text(details, R.id.blacklist4));
        assertEquals("借款后失联", text(details, R.id.blacklistInfo));
        // the three photos load from the image host (each becomes tappable once loaded)
        int[] bars = {R.id.subi0, R.id.subi1, R.id.subi2};
        for (int id : bars) {
            ImageView image = ((SquareProgressBar) details.findViewById(id)).a();
            HostSupport.waitFor("photo " + id, image::hasOnClickListeners);
        }
    }

    @Test
    public void emptyListShowsItsMessage() {
        NewBlackListActivity list = open();
        HostSupport.waitFor("the black list", () -> list.blackListView.getAdapter() != null);
        // Feeds an empty list straight into the callback, so the empty-data message shows without
        // the server ever returning an empty list.
        new BlackListCallback(list).onData(new ArrayList<>());
        assertTrue(HostSupport.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(list.getString(R.string.errorDataInfo)));
    }
}
