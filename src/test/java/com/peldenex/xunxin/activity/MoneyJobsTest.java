package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.NumberFormatter;
import com.peldenex.xunxin.common.ResourceMapper;
import com.peldenex.xunxin.prefs.PrefsStore;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recharge, withdraw, withdrawal history with cancel, fund records; each opened from the my-account tab. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    /**
     * Each test instance takes the shared server when it is created.
     */
    private final StubServer server = HostSupport.server();

    @After
    public void logout() {
        // Ends the session so the next test starts logged out.
        FreshUser.logout();
    }

    private XunXinMainActivity main;

    /** The app as started (it begins logged out); then a fresh user registers and logs in through the app's api client. */
    private String freshUser() {
        main = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        // Runs 4 s of main-looper time so the main screen's delayed start-up work is done before
        // registering.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        FreshUser.register(main, false);
        return AppConfig.currentUser.userId;
    }

    /** Taps the my-account tab's entry and starts its screen with the intent the app sent. */
    private <T extends Activity> T openFromMyAccount(Class<T> screen, int entryId) {
        main.findViewById(R.id.tab_linear_layout_d).performClick();
        // The entry only appears once the tab's content is shown, so the wait checks that it is
        // visible, not just that it exists.
        HostSupport.waitFor("my-account tab", () -> main.findViewById(entryId) != null && main.findViewById(entryId).isShown());
        main.findViewById(entryId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Fails if the entry opens a different screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns "" when no alert is showing, so a contains check fails with a message instead of
        // throwing.
        if (!(d instanceof SweetAlertDialog) || !d.isShowing()) return "";
        // Title and content are joined as "title|content".
        return ((TextView) d.findViewById(SweetAlertDialog.TITLE_TEXT_ID)).getText() + "|"
                + ((TextView) d.findViewById(SweetAlertDialog.CONTENT_TEXT_ID)).getText();
    }

    private static void refused(Activity a, android.widget.EditText field, String value, int button, int message) {
        field.setText(value);
        a.findViewById(button).performClick();
        assertTrue(value + ": " + dialogText(), dialogText().contains(a.getString(message)));
        // Dismissing lets the next check read a new dialog, not this one.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Submit, gateway trade number, plug-in answer handed back to onActivityResult; returns the plug-in's answer. */
    private ShadowActivity.IntentForResult submitRecharge(NewRechargeActivity a, String amount) {
        a.amountEditText.setText(amount);
        a.findViewById(R.id.rechaegeSubmitButton).performClick();
        ShadowActivity.IntentForResult[] pay = new ShadowActivity.IntentForResult[1];
        // The plug-in starts only after the server returns a trade number, so the test polls for
        // it.
        HostSupport.waitFor("payment plug-in", () -> (pay[0] = payStarted(a)) != null);
        // The trade number passed to the plug-in is the user's latest order on the server.
        assertEquals(server.lastOrderId(AppConfig.currentUser.userId), pay[0].intent.getStringExtra("tn"));
        return pay[0];
    }

    /** The plug-in screen started for result (Robolectric records all starts in one queue; others are skipped). */
    private static ShadowActivity.IntentForResult payStarted(Activity a) {
        // Consumes every recorded start until PayActivity is found, and returns null once the
        // queue is empty.
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; )
            if (r.intent.getComponent().getClassName().equals(PayActivity.class.getName())) return r;
        return null;
    }

    private static void answer(NewRechargeActivity a, ShadowActivity.IntentForResult pay) {
        ActivityController<PayActivity> plugin = Robolectric.buildActivity(PayActivity.class, pay.intent).setup();
        // The plug-in's own result code and intent are handed back to the recharge screen
        // unchanged.
        shadowOf(a).receiveResult(pay.intent, shadowOf(plugin.get()).getResultCode(), shadowOf(plugin.get()).getResultIntent());
    }

    @Test
    public void rechargeChecksAmountAndRaisesBalanceOnlyWhenPaid() {
        String user = freshUser();
        NewRechargeActivity a = openFromMyAccount(NewRechargeActivity.class, R.id.my_recharge);
        // A fresh user starts at 0.00.
        HostSupport.waitFor("balance", () -> a.amountText.getText().toString().equals(NumberFormatter.formatNumber("0.00")));

        refused(a, a.amountEditText, "", R.id.rechaegeSubmitButton, R.string.errorValue17);
        // "0" and an amount with three decimals are both refused with errorValue110.
        refused(a, a.amountEditText, "0", R.id.rechaegeSubmitButton, R.string.errorValue110);
        refused(a, a.amountEditText, "1.234", R.id.rechaegeSubmitButton, R.string.errorValue110);

        // the plug-in answers unpaid: failure shown, balance unchanged
        answer(a, submitRecharge(a, "100"));
        assertTrue(dialogText(), dialogText().contains(a.getString(R.string.fail_recharge)));
        // An unpaid answer leaves the server balance at 0.00.
        assertEquals("0.00", server.balance(user));

        // the user backs out of the plug-in
        ShadowActivity.IntentForResult pay = submitRecharge(a, "100");
        // Backing out of the plug-in is sent as RESULT_CANCELED with pay_result "cancel".
        shadowOf(a).receiveResult(pay.intent, Activity.RESULT_CANCELED, new Intent().putExtra("pay_result", "cancel"));
        assertTrue(dialogText(), dialogText().contains(a.getString(R.string.cancel_recharge)));

        // the test's own call pays this order: success, and the balance shown goes up
        pay = submitRecharge(a, "100.5");
        String tn = pay.intent.getStringExtra("tn");
        // The order is marked paid both on the server and in the plug-in, so the plug-in's answer
        // and the balance agree.
        assertTrue(server.setPaid(tn));
        UPPayAssistEx.setPaidForTest(tn);
        answer(a, pay);
        assertTrue(dialogText(), dialogText().contains(a.getString(R.string.succeed_recharge)));
        // 100.5 is shown with two decimals, as 100.50.
        HostSupport.waitFor("new balance", () -> a.amountText.getText().toString().equals(NumberFormatter.formatNumber("100.50")));
        assertEquals("100.50", server.balance(user));
    }

    /** A fresh user with a paid recharge (ordered on the recharge screen, paid by the test's own call). */
    private String fundedUser(String amount) {
        String user = freshUser();
        // The screen is built directly here because only the balance matters, not how it was
        // opened.
        NewRechargeActivity r = Robolectric.buildActivity(NewRechargeActivity.class).setup().get();
        r.amountEditText.setText(amount);
        r.findViewById(R.id.rechaegeSubmitButton).performClick();
        HostSupport.waitFor("payment plug-in", () -> payStarted(r) != null);
        // The order is paid on the server directly, and the plug-in is never answered.
        assertTrue(server.payLastOrder(user));
        return user;
    }

    private static void fillBank(NewWithdrawActivity a, String amount, String account) {
        a.amountInput.setText(amount);
        a.accountInput.setText(account);
        a.accountNameInput.setText("工商银行");
        a.addressPart1Input.setText("广东");
        a.addressPart2Input.setText("深圳");
        a.addressPart3Input.setText("科技园支行");
    }

    private void withdraw(String user, String amount, String balanceAfter) {
        NewWithdrawActivity w = Robolectric.buildActivity(NewWithdrawActivity.class).setup().get();
        // bankId stays "-1" until the balance arrives.
        HostSupport.waitFor("balance", () -> !"-1".equals(w.bankId));
        fillBank(w, amount, "6222020000000002");
        w.findViewById(R.id.withdrawSubmitButton).performClick();
        HostSupport.waitFor("withdrawn", () -> balanceAfter.equals(server.balance(user)));
    }

    @Test
    public void withdrawChecksInputSubmitsSavesBankAndLowersBalance() {
        String user = fundedUser("500");
        NewWithdrawActivity a = openFromMyAccount(NewWithdrawActivity.class, R.id.my_withdraw);
        // Once loaded, bankId holds the balance text.
        HostSupport.waitFor("balance", () -> "500.00".equals(a.bankId));
        assertEquals(NumberFormatter.formatNumber("500.00"), a.amountText.getText().toString());
        // The account holder comes from the user's record and cannot be edited.
        assertFalse(a.accountUserInput.isEnabled());
        assertEquals("张三", a.accountUserInput.getText().toString());

        refused(a, a.amountInput, "", R.id.withdrawSubmitButton, R.string.errorValue83);
        refused(a, a.amountInput, "0", R.id.withdrawSubmitButton, R.string.errorValue99);
        refused(a, a.amountInput, "1.234", R.id.withdrawSubmitButton, R.string.errorValue108);
        // 500.01 is one cent over the 500.00 balance.
        refused(a, a.amountInput, "500.01", R.id.withdrawSubmitButton, R.string.errorValue82);
        fillBank(a, "120.5", "6222020000000001");
        // A blank bank name is refused with errorValue86.
        a.accountNameInput.setText("");
        refused(a, a.amountInput, "120.5", R.id.withdrawSubmitButton, R.string.errorValue86);
        fillBank(a, "120.5", "6222020000000001");
        // A blank branch is refused with errorValue101.
        a.addressPart3Input.setText("");
        refused(a, a.amountInput, "120.5", R.id.withdrawSubmitButton, R.string.errorValue101);

        fillBank(a, "120.5", "6222020000000001");
        a.findViewById(R.id.withdrawSubmitButton).performClick();
        HostSupport.waitFor("confirmation", () -> dialogText().contains(a.getString(R.string.succeedWithDraw)));
        assertTrue(dialogText(), dialogText().contains("120.5"));
        // 500.00 − 120.5 = 379.50.
        HostSupport.waitFor("balance after", () -> "379.50".equals(a.bankId));
        assertEquals(NumberFormatter.formatNumber("379.50"), a.amountText.getText().toString());
        assertEquals("379.50", server.balance(user));
        // The submitted account number is saved locally.
        assertEquals("6222020000000001", PrefsStore.getBankAccount(a).phone);

        // the saved bank account is prefilled the next time (get_user_bank_account)
        NewWithdrawActivity again = Robolectric.buildActivity(NewWithdrawActivity.class).setup().get();
        HostSupport.waitFor("prefill", () -> again.accountInput.getText().toString().equals("6222020000000001"));
        assertEquals("科技园支行", again.addressPart3Input.getText().toString());
        assertEquals("工商银行", again.accountNameInput.getText().toString());
    }

    @Test
    public void withdrawHistoryListsAndCancelsPendingWithdrawal() {
        String user = fundedUser("300");
        // 300.00 − 80 = 220.00.
        withdraw(user, "80", "220.00");

        NewMyWithDrawHistoryActivity a = openFromMyAccount(NewMyWithDrawHistoryActivity.class, R.id.my_withdraw_history);
        ListView list = a.listView;
        HostSupport.waitFor("history", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row is built straight from the adapter so its text and cancel button can be reached.
        android.view.View row = list.getAdapter().getView(0, null, list);
        String text = HostSupport.screenText(row);
        assertTrue(text, text.contains("80.00") && text.contains(a.getString(R.string.withDraw1)));
        row.findViewById(R.id.withdraw_item_cancel).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirms only if a confirmation alert is showing.
        if (confirm instanceof SweetAlertDialog && confirm.isShowing()) {
            confirm.findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        }
        HostSupport.waitFor("list after cancel", () -> list.getAdapter().getCount() == 0);
        // Cancelling returns the 80, which brings the balance back to 300.00.
        assertEquals("300.00", server.balance(user));
    }

    @Test
    public void fundRecordsShowPerScreenAndTab() {
        String user = fundedUser("300");
        withdraw(user, "80", "220.00");

        NewRechargeHistoryActivity records = openFromMyAccount(NewRechargeHistoryActivity.class, R.id.my_fund_records);
        HostSupport.waitFor("fund records", () -> records.listView.getAdapter() != null);
        // One recharge and one withdrawal give two records, each with its own sign and type name.
        assertEquals(2, records.listView.getAdapter().getCount());
        String rows = HostSupport.screenText(records.listView.getAdapter().getView(0, null, records.listView))
                + HostSupport.screenText(records.listView.getAdapter().getView(1, null, records.listView));
        assertTrue(rows, rows.contains("+300.00") && rows.contains("-80.00")
                && rows.contains(ResourceMapper.rechargeTypeName(records, "2")) && rows.contains(ResourceMapper.rechargeTypeName(records, "3")));

        NewMyIntroducerDatailActivity introducer = openFromMyAccount(NewMyIntroducerDatailActivity.class, R.id.my_introducer);
        HostSupport.waitFor("introducer records", () -> introducer.listView.getAdapter() != null);
        assertEquals(2, introducer.listView.getAdapter().getCount());
        rows = HostSupport.screenText(introducer.listView.getAdapter().getView(0, null, introducer.listView));
        // Only the first row is read, so either amount is accepted.
        assertTrue(rows, rows.contains("300.00") || rows.contains("80.00"));

        NewMyHistoryActivity history = openFromMyAccount(NewMyHistoryActivity.class, R.id.my_history);
        com.peldenex.xunxin.image.RepaymentFragment first = (com.peldenex.xunxin.image.RepaymentFragment)
                ((NewMyHistoryActivity.HistoryPagerAdapter) history.viewPager.getAdapter()).getItem(0);
        com.peldenex.xunxin.image.RepaymentRecordFragment second = (com.peldenex.xunxin.image.RepaymentRecordFragment)
                ((NewMyHistoryActivity.HistoryPagerAdapter) history.viewPager.getAdapter()).getItem(1);
        // Fragment views exist only after the pager creates them, so the test waits for both
        // lists.
        HostSupport.waitFor("tab lists", () -> listOf(first) != null && listOf(first).getAdapter() != null
                && listOf(second) != null && listOf(second).getAdapter() != null);
        assertEquals(2, listOf(first).getAdapter().getCount());
        assertEquals(1, listOf(second).getAdapter().getCount());
        int blue = history.getResources().getColor(R.color.appTextColorBlue);
        TextView tab0 = history.findViewById(R.id.view_pager_tab0), tab1 = history.findViewById(R.id.view_pager_tab1);
        assertEquals(blue, tab0.getCurrentTextColor());
        tab1.performClick();
        assertEquals(1, history.viewPager.getCurrentItem());
        assertEquals(blue, tab1.getCurrentTextColor());
        // Only the selected tab is blue.
        assertTrue(blue != tab0.getCurrentTextColor());
        tab0.performClick();
        assertEquals(0, history.viewPager.getCurrentItem());
        assertEquals(blue, tab0.getCurrentTextColor());
    }

    private static ListView listOf(android.support.v4.app.Fragment f) {
        // Returns null until the fragment has a view.
        return f.getView() == null ? null : (ListView) f.getView().findViewById(R.id.listview);
    }
}
