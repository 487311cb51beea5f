package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.NumberFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bid with the balance, bid by bank payment, the pay-limit page. */
@RunWith(RobolectricTestRunner.class)
public class BiddingTest {

    /**
     * Resets the global login state that fundedUser leaves behind, so the next test starts logged
     * out.
     */
    @After
    public void logout() {
        FreshUser.logout();
    }

    /**
     * Returns "" unless a SweetAlertDialog is showing, so a wait that polls it keeps polling
     * instead of failing on a cast. Otherwise the text is title|content.
     */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (!(d instanceof SweetAlertDialog) || !d.isShowing()) return "";
        return ((TextView) d.findViewById(SweetAlertDialog.TITLE_TEXT_ID)).getText() + "|"
                + ((TextView) d.findViewById(SweetAlertDialog.CONTENT_TEXT_ID)).getText();
    }

    /** A fresh user with a complete profile, and a recharge of the amount paid by the test's own call. */
    static XunXinMainActivity main;

    /**
     * Idles the main screen's startup work, registers a user with a complete profile, then
     * recharges. A null amount skips the recharge.
     */
    static String fundedUser(String amount) {
        HostSupport.server();
        main = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        FreshUser.register(main, true);
        return fund(amount);
    }

    /** A recharge of the amount by the logged-in user, paid by the test's own call. */
    static String fund(String amount) {
        // A null amount makes no order. Either way the logged-in user's id is returned.
        if (amount != null) {
            NewRechargeActivity r = Robolectric.buildActivity(NewRechargeActivity.class).setup().get();
            r.amountEditText.setText(amount);
            r.findViewById(R.id.rechaegeSubmitButton).performClick();
            String user = AppConfig.currentUser.userId;
            // The recharge makes an order on the server, and the test pays that order itself
            // instead of going through a payment page.
            HostSupport.waitFor("recharge order", () -> HostSupport.server().lastOrderId(user) != null);
            assertTrue(HostSupport.server().payLastOrder(user));
        }
        return AppConfig.currentUser.userId;
    }

    /** The detail's bid button, and the bidding screen started with the intent it sent (request 1). */
    private static NewBiddingActivity openBidding(NewInvestmentDetailActivity detail) {
        detail.findViewById(R.id.biddingBt).performClick();
        // The result request is only recorded, so the bidding screen is built from the recorded
        // intent and its result is later handed back by hand.
        ShadowActivity.IntentForResult sent = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(NewBiddingActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals(1, sent.requestCode);
        NewBiddingActivity bidding = Robolectric.buildActivity(NewBiddingActivity.class, sent.intent).setup().get();
        // amountText fills once the idle funds arrive, and the checks that follow read it.
        HostSupport.waitFor("idle funds", () -> bidding.amountText.getText().length() > 0);
        return bidding;
    }

    /**
     * Dismisses the dialog afterwards so that dialogText in the next call sees only that call's
     * own dialog.
     */
    private static void refused(NewBiddingActivity a, String amount, int message) {
        a.amountInput.setText(amount);
        a.findViewById(R.id.biddingSubmitButton).performClick();
        assertTrue(amount + ": " + dialogText(), dialogText().contains(a.getString(message)));
        ShadowDialog.getLatestDialog().dismiss();
    }

    /**
     * Remaining amount of a bidding is money minus bidding_money, e.g. 5000 - 1200 = 3800.
     */
    private static BigDecimal surplus(String biddingId) throws Exception {
        JsonNode b = InvestmentDetailTest.serverBidding(biddingId);
        return new BigDecimal(b.path("money").asText()).subtract(new BigDecimal(b.path("bidding_money").asText()));
    }

    @Test
    public void bidWithBalanceChecksAmountAndShowsOnDetail() throws Exception {
        String user = fundedUser("1000");
        // Read before the bid so the drop of exactly 300.5 can be checked afterwards.
        BigDecimal before = surplus("2");
        NewInvestmentDetailActivity detail = InvestmentDetailTest.openDetail("2");
        NewBiddingActivity a = openBidding(detail);
        assertEquals(NumberFormatter.formatNumber("1000.00"), a.amountText.getText().toString());
        assertEquals("车辆抵押短期借款", ((TextView) a.findViewById(R.id.investment_name)).getText().toString());
        assertEquals(before.doubleValue(), Double.parseDouble(
                ((TextView) a.findViewById(R.id.investment_remoney)).getText().toString().replace(",", "")), 0.001);

        refused(a, "", R.string.errorValue17);
        refused(a, "0", R.string.errorValue110);
        refused(a, "1.234", R.string.errorValue110);
        // One above the bidding's remaining amount.
        refused(a, before.add(BigDecimal.ONE).toPlainString(), R.string.errorValue55);
        // One cent above the 1000.00 that was recharged.
        refused(a, "1000.01", R.string.errorValue21);

        a.amountInput.setText("300.5");
        a.findViewById(R.id.biddingSubmitButton).performClick();
        // The confirm dialog repeats the amount before anything is charged.
        assertTrue(dialogText(), dialogText().contains("300.5"));
        ShadowDialog.getLatestDialog().findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        HostSupport.waitFor("bid", () -> dialogText().contains(a.getString(R.string.succeedBidding)));
        // 1000.00 - 300.5 = 699.50 left on the balance.
        assertEquals("699.50", HostSupport.server().balance(user));
        // compareTo ignores scale, so 300.5 and 300.50 still count as equal.
        assertEquals(0, before.subtract(new BigDecimal("300.5")).compareTo(surplus("2")));
        HostSupport.waitFor("new idle funds", () -> a.amountText.getText().toString().equals(NumberFormatter.formatNumber("699.50")));

        // "back": the detail reloads and shows the bid on its records page
        ShadowDialog.getLatestDialog().findViewById(SweetAlertDialog.CANCEL_BUTTON_ID).performClick();
        assertTrue(a.isFinishing());
        // Robolectric doesn't deliver results, so the bidding screen's result code and intent are
        // passed to the detail by hand.
        shadowOf(detail).receiveResult(new Intent(detail, NewBiddingActivity.class), shadowOf(a).getResultCode(),
                shadowOf(a).getResultIntent());
        // The new remaining amount is turned into a string before formatting, matching what the
        // detail shows.
        String left = NumberFormatter.formatNumber(before.subtract(new BigDecimal("300.5")).doubleValue() + "");
        HostSupport.waitFor("reloaded detail", () -> detail.remoneyView.getText().toString().equals(left));
        // Page 2 of the detail's pager is the bid records page.
        assertEquals(2, detail.viewPager.getCurrentItem());
        // Gives the records list time to fill before its rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ListView records = (ListView) detail.findViewById(R.id.investment_record_listview);
        int rows = records.getAdapter().getCount();
        assertEquals(InvestmentDetailTest.serverBidding("2").path("bid_records").size(), rows);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < rows; i++) shown.append(HostSupport.screenText(records.getAdapter().getView(i, null, records)));
        String name = AppConfig.currentUser.userName;
        // Bidders are shown masked as the first 3 characters, five stars and the last 3. E.g.
        // "t5u56796931" becomes "t5u*****931".
        assertTrue(shown.toString(), shown.toString().contains(name.substring(0, 3) + "*****" + name.substring(name.length() - 3)
                + "\n300.5\n"));
    }

    @Test
    public void bankPaymentPostsOrderAndReturnsEachResult() throws Exception {
        // No recharge here: this test takes the bank payment path, not the balance.
        String user = fundedUser(null);
        NewBiddingActivity a = openBidding(InvestmentDetailTest.openDetail("2"));
        a.bankTypeRadio.setChecked(true);
        a.amountInput.setText("200");
        a.findViewById(R.id.biddingSubmitButton).performClick();
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        // getNextStartedActivityForResult consumes the entry, so the lambda saves whatever it
        // finds into the array slot.
        HostSupport.waitFor("pay page", () -> (pay[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        assertEquals(YeMaDaiPayActivity.class.getName(), pay[0].intent.getComponent().getClassName());
        assertEquals(400, pay[0].requestCode);
        assertEquals("200", pay[0].intent.getStringExtra("orderMoney"));
        assertEquals("2", pay[0].intent.getStringExtra("biddingId"));
        assertEquals(user, pay[0].intent.getStringExtra("userId"));

        // Each answer gets a fresh pay page from the same intent. "0" must end in the failure
        // dialog and "1" in the success dialog.
        for (String answer : new String[]{"0", "1"}) {
            YeMaDaiPayActivity page = Robolectric.buildActivity(YeMaDaiPayActivity.class, pay[0].intent).setup().get();
            // The bridge is reached by reflection, and setAccessible lets the call work even if
            // its class isn't public.
            Object js = shadowOf(page.webView).getJavascriptInterface("payCallBack");
            Method onPayResult = js.getClass().getMethod("onPayResult", String.class);
            onPayResult.setAccessible(true);
            onPayResult.invoke(js, answer);
            assertTrue(page.isFinishing());
            shadowOf(a).receiveResult(pay[0].intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            assertTrue(dialogText(), dialogText().contains(a.getString(answer.equals("1") ? R.string.succeedBidding
                    : R.string.fail_bidding)));
        }
        // Confirming the success dialog must end the bidding screen with RESULT_OK and state 34.
        ShadowDialog.getLatestDialog().findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(34, shadowOf(a).getResultIntent().getIntExtra("state", -1));
    }

    @Test
    public void payLimitButtonOpensTheLimitPage() throws Exception {
        fundedUser(null);
        NewBiddingActivity a = openBidding(InvestmentDetailTest.openDetail("1"));
        TextView limit = (TextView) a.findViewById(R.id.rightTitleText);
        assertEquals(a.getString(R.string.payLimit), limit.getText().toString());
        limit.performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(NewXunXinWebActivity.class.getName(), page.getComponent().getClassName());
        NewXunXinWebActivity web = Robolectric.buildActivity(NewXunXinWebActivity.class, page).setup().get();
        // The limit page is a bundled asset. The last assert checks that the file exists and isn't
        // empty.
        assertEquals("file:///android_asset/Limit.html", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(HostSupport.screenText(web.getWindow().getDecorView()).contains(a.getString(R.string.payLimit)));
        assertTrue(web.getAssets().open("Limit.html").available() > 0);
    }
}
