package com.peldenex.xunxin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.AccountInfo;

import net.yscs.android.square_progressbar.SquareProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bidding detail (header, tabs, photos) and the income calculator. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentDetailTest {

    /** The list row the investment tab holds for the bidding, fetched as the tab does. */
    static AccountInfo listItem(String biddingId) {
        // Holds the bidding list on success or the failure message otherwise, so the wait below
        // ends on either reply; a message then fails the cast to List.
        Object[] got = new Object[1];
        // The client needs an activity, so a bare Activity is built only to host this one request.
        new GuardedApiClient(Robolectric.buildActivity(android.app.Activity.class).setup().get()).fetchByDate(AppConfig.apiV2BaseUrl + "biddings/1",
                new Callbacks.ResultCallback() {
                    public void onSuccess() {
                    }

                    public void onData(Object data) {
                        got[0] = data;
                    }

                    public void onFailure(int code, String msg) {
                        got[0] = msg;
                    }
                });
        HostSupport.waitFor("biddings", () -> got[0] != null);
        // Rows are matched by their version field against the bidding id; if no row matches, the
        // test fails here.
        for (AccountInfo item : (List<AccountInfo>) got[0]) if (item.version.equals(biddingId)) return item;
        throw new AssertionError("no bidding " + biddingId);
    }

    /** Opens the detail with the extras the investment tab's row sends (InvestmentItemOpenListener). */
    static NewInvestmentDetailActivity openDetail(String biddingId) {
        HostSupport.server();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewInvestmentDetailActivity.class);
        intent.putExtra("backAnimation", "fade");
        intent.putExtra("url", AppConfig.apiV1BaseUrl + "bidding/" + biddingId);
        intent.putExtra("biddingId", biddingId);
        // Carries the list row as the investment tab would, so the screen gets the same extras as
        // when opened from the list.
        intent.putExtra("list", listItem(biddingId));
        NewInvestmentDetailActivity detail = Robolectric.buildActivity(NewInvestmentDetailActivity.class, intent)
                .setup().get();
        // The name view is empty until the detail reply is shown, so text there marks the screen
        // as loaded.
        HostSupport.waitFor("detail", () -> detail.nameView.getText().length() > 0);
        return detail;
    }

    /**
     * Reads the server's current state rather than fixed numbers, so the amount checks follow
     * whatever the server holds for this bidding.
     */
    static JsonNode serverBidding(String id) throws Exception {
        for (JsonNode b : new ObjectMapper().readTree(HostSupport.server().stateJson()).path("biddings"))
            if (b.path("bidding_id").asText().equals(id)) return b;
        throw new AssertionError(id);
    }

    @Test
    public void detailShowsHeaderTabsAndOpensPhotos() throws Exception {
        NewInvestmentDetailActivity detail = openDetail("1");
        JsonNode b = serverBidding("1");
        BigDecimal total = new BigDecimal(b.path("money").asText());
        BigDecimal invested = new BigDecimal(b.path("bidding_money").asText());

        assertEquals("门店扩张周转", detail.nameView.getText().toString());
        assertEquals("12", detail.rateView.getText().toString());
        assertEquals("6", detail.dayView.getText().toString());
        // The amount is grouped in fours: 100000 shows as "10,0000".
        assertEquals("10,0000", detail.moneyView.getText().toString());
        // Remaining amount is money minus bidding_money. Commas are stripped before parsing, and
        // the comparison allows 0.001 for double rounding.
        assertEquals(total.subtract(invested).doubleValue(),
                Double.parseDouble(detail.remoneyView.getText().toString().replace(",", "")), 0.001);
        // the state icon shows the invested percentage of a bidding still open
        float percent = (float) (invested.doubleValue() / total.doubleValue()) * 100f;
        // Example: 40000 invested of 100000 gives 40f, which picks the same icon the screen chose.
        assertEquals(com.peldenex.xunxin.common.ResourceMapper.headerProgressIconId("1", percent),
                shadowOf(detail.stateView.getCompoundDrawables()[3]).getCreatedFromResId());

        // the three tabs: borrower info, bid records (one row per server record), back to the loan info
        detail.findViewById(R.id.investment_tab2).performClick();
        // The tab number equals the pager page, so tab2 opens page 2.
        assertEquals(2, detail.viewPager.getCurrentItem());
        // Gives the page switch and record list 200 ms of main-looper time before the row count is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView records = (ListView) detail.findViewById(R.id.investment_record_listview);
        assertEquals(b.path("bid_records").size(), records.getAdapter().getCount());
        detail.findViewById(R.id.investment_tab1).performClick();
        assertEquals(1, detail.viewPager.getCurrentItem());
        // Only the selected tab is drawn in the blue text color.
        assertEquals(detail.getResources().getColor(R.color.appTextColorBlue),
                ((TextView) detail.findViewById(R.id.investment_tab1)).getCurrentTextColor());
        detail.findViewById(R.id.investment_tab0).performClick();

        // a photo: its thumbnail loads, a tap opens it full size
        assertEquals("身份证", ((TextView) detail.findViewById(R.id.imagetv1)).getText().toString());
        // The thumbnail is the image inside the SquareProgressBar, and it counts as loaded once
        // its drawable is a bitmap.
        ImageView thumb = ((SquareProgressBar) detail.findViewById(R.id.subi1)).getImageView();
        HostSupport.waitFor("thumbnail", () -> thumb.getDrawable() instanceof BitmapDrawable);
        int small = ((BitmapDrawable) thumb.getDrawable()).getBitmap().getWidth();
        thumb.performClick();
        HostSupport.waitFor("full-size photo", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog big = ShadowDialog.getLatestDialog();
        // The full-size photo is the first child of the dialog's content view.
        ImageView photo = (ImageView) ((android.view.ViewGroup) big.findViewById(android.R.id.content)).getChildAt(0);
        int full = ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth();
        // A wider bitmap shows the dialog loaded the full image, not the thumbnail again.
        assertTrue(full + " wider than the thumbnail",
                full > small);
        // Tapping the photo closes its dialog.
        photo.performClick();
        assertTrue(!big.isShowing());
    }

    @Test
    public void calculatorFollowsFieldsAndRefusesBadInput() {
        NewInvestmentDetailActivity detail = openDetail("2");
        detail.findViewById(R.id.calculateBt).performClick();
        Dialog calc = ShadowDialog.getLatestDialog();
        EditText money = (EditText) calc.findViewById(R.id.calculate_money);
        EditText rate = (EditText) calc.findViewById(R.id.calculate_rate);
        EditText days = (EditText) calc.findViewById(R.id.calculate_day);
        EditText income = (EditText) calc.findViewById(R.id.calculate_incount);
        // seeded from the detail: 50000 at 10 % for 3 days
        assertEquals("50000.00", money.getText().toString());
        assertEquals("10", rate.getText().toString());
        assertEquals("3", days.getText().toString());
        // 50000 × 10 % × 3 / 360 = 41.666…, shown as 41.67, so the year is 360 days.
        assertEquals("41.67", income.getText().toString());

        money.setText("36000");
        // Any field edit recomputes: 36000 × 10 % × 3 / 360 = 30.0. After an edit the result loses
        // the two-decimal format.
        assertEquals("30.0", income.getText().toString());
        rate.setText("12");
        days.setText("30");
        // 36000 × 12 % × 30 / 360 = 360.0.
        assertEquals("360.0", income.getText().toString());
        days.setText("");
        // An empty day count gives 0.0, not an error.
        assertEquals("0.0", income.getText().toString());

        // "1..2" does not parse, so a separate message dialog opens and the income falls to 0.0.
        rate.setText("1..2");
        Dialog message = ShadowDialog.getLatestDialog();
        assertNotSame(calc, message);
        assertTrue(HostSupport.screenText(message.getWindow().getDecorView())
                .contains(detail.getString(R.string.errorValue105)));
        assertEquals("0.0", income.getText().toString());
    }
}
