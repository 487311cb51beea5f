package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.FinancingHistoryAdapter;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.NumberFormatter;
import com.peldenex.xunxin.model.AccountInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewFinacingHistorySlideExpandableActivityTest {

    @After
    public void tearDown() {
        FreshUser.logout();
    }

    private static NewFinacingHistorySlideExpandableActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewFinacingHistorySlideExpandableActivity.class)
                .putExtra("titleName", "我的融资");
        return Robolectric.buildActivity(NewFinacingHistorySlideExpandableActivity.class, intent).setup().get();
    }

    @Test
    public void listsMyFinancingsWithAmountRateTermAndState() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FreshUser.register(host, true);
        AccountInfo request = new AccountInfo();
        request.code = "门店扩张周转";
        request.name = "3";
        request.owner = "12";
        request.createdAt = "6";
        request.modifiedAt = "1";
        request.region = "用于门店扩张";
        request.unit = "0";
        boolean[] done = new boolean[1];
        new GuardedApiClient(host).submitFinancing(request, new Callbacks.ResultCallback() {
            public void onSuccess() {
            }

            public void onFailure(int code, String msg) {
                throw new AssertionError(msg);
            }

            public void onData(Object o) {
                done[0] = true;
            }
        });
        HostSupport.waitFor("financing", () -> done[0]);

        NewFinacingHistorySlideExpandableActivity activity = open();
        HostSupport.waitFor("the list", () -> activity.listView.getAdapter() != null);
        ListAdapter adapter = activity.listView.getAdapter();
        assertEquals(1, adapter.getCount());
        View row = adapter.getView(0, null, activity.listView);
        String text = HostSupport.screenText(row);
        assertEquals("门店扩张周转", ((android.widget.TextView) row.findViewById(R.id.finacing_item_detail_name)).getText().toString());
        assertEquals(NumberFormatter.formatNumber("30000.0"),
                ((android.widget.TextView) row.findViewById(R.id.finacing_item_detail_amount_value)).getText().toString());
        assertEquals("12", ((android.widget.TextView) row.findViewById(R.id.finacing_item_detail_rate_value)).getText().toString());
        assertEquals(activity.getString(R.string.repayTyp1),
                ((android.widget.TextView) row.findViewById(R.id.finacing_item_detail_repay_value)).getText().toString());
        assertEquals(activity.getString(R.string.investment0),
                ((android.widget.TextView) row.findViewById(R.id.finacing_item_detail_state_value)).getText().toString());
        assertTrue(text, text.contains("用于门店扩张"));
    }

    @Test
    public void aRecycledRowShowsNoDatesOfAnotherFinancing() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountInfo repaid = new AccountInfo();
        repaid.currency = repaid.country = repaid.postalCode = "2026-07-05";
        AccountInfo pending = new AccountInfo();
        pending.currency = pending.country = pending.postalCode = "null";
        FinancingHistoryAdapter adapter = new FinancingHistoryAdapter(a, Arrays.asList(repaid, pending));
        ListView list = new ListView(a);
        View row = adapter.getView(0, null, list);
        assertTrue(HostSupport.screenText(row).contains("2026-07-05"));
        String recycled = HostSupport.screenText(adapter.getView(1, row, list));
        assertFalse(recycled, recycled.contains("2026-07-05"));
    }

    @Test
    public void noFinancingsShowsItsMessage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FreshUser.register(host, false);
        NewFinacingHistorySlideExpandableActivity activity = open();
        HostSupport.waitFor("the message", () -> ShadowDialog.getLatestDialog() != null
                && HostSupport.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.errorValue87)));
    }
}
