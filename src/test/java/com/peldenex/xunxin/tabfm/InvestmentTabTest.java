package com.peldenex.xunxin.tabfm;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.activity.NewInvestmentDetailActivity;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.AccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The investment tab's bidding list (pull to refresh, load more, rows, opening the detail). */
@RunWith(RobolectricTestRunner.class)
public class InvestmentTabTest {

    private XunXinMainActivity main;

    /**
     * Builds the main activity, idles four seconds, clicks tab 0 to 4 and reads that fragment from
     * the private "fragments" list. Any index outside 0 to 4 throws.
     */
    private Object tab(int index) {
        HostSupport.server();
        main = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // the window is in touch mode once the user touches it, as on a phone
        main.getWindow().getDecorView().getViewRootImpl().touchModeChanged(true);
        main.findViewById(new int[]{R.id.tab_linear_layout_a, R.id.tab_linear_layout_b, R.id.tab_linear_layout_c,
                R.id.tab_linear_layout_d, R.id.tab_linear_layout_e}[index]).performClick();
        try {
            java.lang.reflect.Field f = XunXinMainActivity.class.getDeclaredField("fragments");
            f.setAccessible(true);
            return ((List<?>) f.get(main)).get(index);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns "" when there is no dialog or the latest one is no longer showing, so a hidden
     * dialog's text never matches.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : HostSupport.screenText(d.getWindow().getDecorView());
    }

    @Test
    public void biddingListRefreshesLoadsMoreAndOpensDetail() {
        InvestmentFragment tab = (InvestmentFragment) tab(1);
        // Page 1 holds 20 items and still reports more.
        HostSupport.waitFor("page 1", () -> tab.items.size() == 20 && tab.hasMore);
        ListView list = tab.jazzyListView;

        // pull down at the list's top: page 1 again, with the time of the pull
        View pull = tab.listView;
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 600, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 600, 0));
        // Child 1 of the pull header holds the time of the pull, which must contain a time such as
        // 9:05.
        TextView updated = (TextView) ((ViewGroup) tab.listView.d()).getChildAt(1);
        assertTrue(updated.getText().toString().matches(".*\\d+:\\d\\d.*"));
        // The header going GONE marks the end of the reload.
        HostSupport.waitFor("reload", () -> tab.listView.d().getVisibility() == View.GONE);
        assertEquals(20, tab.items.size());
        assertEquals(1, tab.pageIndex);

        // a row: name, rate, term, amount and the progress icon
        AccountInfo first = tab.items.get(0);
        View row = list.getChildAt(0);
        String text = HostSupport.screenText(row);
        // The amount is grouped by four digits, as in "10,0000".
        assertTrue(text, text.contains("门店扩张周转") && text.contains("12") && text.contains("6")
                && text.contains("10,0000"));
        // Index 3 of getCompoundDrawables is the bottom drawable, which holds the progress icon.
        assertNotNull(((TextView) row.findViewById(R.id.investment_state)).getCompoundDrawables()[3]);

        // load more appends page 2; at the end an empty page says so and rows still open
        tab.loadMoreLayout.performClick();
        // Page 2 adds one item: 20 + 1 = 21.
        HostSupport.waitFor("page 2", () -> tab.items.size() == 21 && tab.hasMore);
        // The adapter counts one row more than the items, so 22 - 1 = 21.
        assertEquals(21, list.getAdapter().getCount() - 1);
        tab.loadMoreLayout.performClick();
        // The empty third page shows errorValue80 and leaves the items at 21.
        HostSupport.waitFor("page 3", () -> dialogText().contains(main.getString(R.string.errorValue80)));
        assertEquals(21, tab.items.size());

        // Scrolls back to the top and lets the list settle, so child 0 is the first item again.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(0).findViewById(R.id.investment_item).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertNotNull("a row opens the detail", open);
        assertEquals(NewInvestmentDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(AppConfig.apiV1BaseUrl + "bidding/" + first.version, open.getStringExtra("url"));
        assertEquals(first.version, open.getStringExtra("biddingId"));
        assertEquals("fade", open.getStringExtra("backAnimation"));
        assertEquals(first.code, ((AccountInfo) open.getSerializableExtra("list")).code);
    }
}
