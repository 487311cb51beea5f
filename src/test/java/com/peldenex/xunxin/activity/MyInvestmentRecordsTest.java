package com.peldenex.xunxin.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.InvestmentHistoryAdapter;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.UserProfile;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.function.Consumer;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My investment history and the agent income records, from the my-account tab. */
@RunWith(RobolectricTestRunner.class)
public class MyInvestmentRecordsTest {

    @After
    public void logout() {
        FreshUser.logout();
    }

    /** The titles of the message dialogs showing; the recharge's gateway answer may open its own dialog after them. */
    private static String dialogText() {
        String text = "";
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof SweetAlertDialog && d.isShowing())
                text += ((TextView) d.findViewById(SweetAlertDialog.TITLE_TEXT_ID)).getText();
        return text;
    }

    /** Taps the my-account tab's entry and starts its screen with the intent the app sent. */
    private static <T extends Activity> T openFromMyAccount(Class<T> screen, int entryId) {
        BiddingTest.main.findViewById(R.id.tab_linear_layout_d).performClick();
        HostSupport.waitFor("my-account tab", () -> BiddingTest.main.findViewById(entryId) != null
                && BiddingTest.main.findViewById(entryId).isShown());
        BiddingTest.main.findViewById(entryId).performClick();
        Intent intent = shadowOf(BiddingTest.main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void call(String what, Consumer<Callbacks.ResultCallback> request) {
        Object[] result = new Object[1];
        request.accept(new Callbacks.ResultCallback() {
            public void onSuccess() {
            }

            public void onFailure(int code, String msg) {
                result[0] = new AssertionError(what + ": " + code + " " + msg);
            }

            public void onData(Object object) {
                result[0] = object == null ? "" : object;
            }
        });
        HostSupport.waitFor(what, () -> result[0] != null);
        if (result[0] instanceof AssertionError) throw (AssertionError) result[0];
    }

    private static void bid(String money, String biddingId) {
        call("bid", cb -> new GuardedApiClient(BiddingTest.main).payBidding(AppConfig.apiV1BaseUrl + "user_bidding",
                money, biddingId, "0", cb));
    }

    @Test
    public void investmentHistoryListsTheUsersBids() {
        BiddingTest.fundedUser("500");
        NewInvestmentHistorySlideExpandableActivity none =
                openFromMyAccount(NewInvestmentHistorySlideExpandableActivity.class, R.id.my_investments);
        HostSupport.waitFor("empty history", () -> dialogText().contains(none.getString(R.string.errorValue79)));

        bid("120", "2");
        NewInvestmentHistorySlideExpandableActivity history =
                openFromMyAccount(NewInvestmentHistorySlideExpandableActivity.class, R.id.my_investments);
        ListView list = history.listView;
        HostSupport.waitFor("history", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        String row = HostSupport.screenText(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("车辆抵押短期借款") && row.contains("120"));
    }

    @Test
    public void aRecycledHistoryRowShowsNoDatesOrProfitsOfAnotherRecord() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        UserProfile repaid = new UserProfile();
        repaid.birthday = repaid.avatar = repaid.signature = repaid.phone = "2026-07-05";
        repaid.email = "36.5";
        UserProfile pending = new UserProfile();
        pending.birthday = pending.avatar = pending.signature = pending.phone = pending.email = "null";
        InvestmentHistoryAdapter adapter = new InvestmentHistoryAdapter(a, Arrays.asList(repaid, pending));
        ListView list = new ListView(a);
        View row = adapter.getView(0, null, list);
        assertTrue(HostSupport.screenText(row).contains("2026-07-05"));
        String recycled = HostSupport.screenText(adapter.getView(1, row, list));
        assertFalse(recycled, recycled.contains("2026-07-05") || recycled.contains("36.5"));
    }

    @Test
    public void agentRecordsShowTheIntroducedUsersBids() {
        BiddingTest.fundedUser(null);
        String agent = AppConfig.currentUser.userName;
        // an investor the agent introduced registers, recharges and bids
        FreshUser.logout();
        String phone = "137" + agent.substring(agent.length() - 8);
        GuardedApiClient api = new GuardedApiClient(BiddingTest.main);
        call("sms", cb -> api.requestValidCode(AppConfig.apiV1BaseUrl + AppConfig.phoneCodeApi, phone, cb));
        String code = HostSupport.server().smsCode(phone);
        call("check", cb -> api.assertPhoneCode(AppConfig.apiV1BaseUrl + "assert_phone_valid_code", phone, code, cb));
        call("register", cb -> api.registerAccount(AppConfig.apiV1BaseUrl + "register", "i" + agent, "李四",
                "110101199003070022", "pw123456", phone, agent, cb));
        call("login", cb -> api.registerUser("i" + agent, "pw123456", cb));
        BiddingTest.fund("800");
        bid("400", "2");
        bid("125.50", "2");
        FreshUser.logout();
        call("agent login", cb -> api.registerUser(agent, "pw123456", cb));

        NewAgentActivity records = openFromMyAccount(NewAgentActivity.class, R.id.my_agent);
        HostSupport.waitFor("agent records", () -> records.listView.isShown());
        // the year's bidding total and income (1 % of each bid), each under its label, and the month row
        assertEquals("年度业绩(元)\n525.5\n", HostSupport.screenText((View) records.amountText.getParent()));
        assertEquals("年度收益(元)\n5.26\n", HostSupport.screenText((View) records.codeText.getParent()));
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        assertEquals(1, records.listView.getAdapter().getCount());
        View row = records.listView.getAdapter().getView(0, null, records.listView);
        assertEquals(month + "\n525.50\n5.26\n", HostSupport.screenText(row));

        // the row opens the history for its date; a year without bids has none
        records.listView.performItemClick(row, 0, 0);
        Intent byRow = shadowOf(records).getNextStartedActivity();
        assertEquals(month, byRow.getStringExtra("date"));
        NewAgentHistoryActivity year = Robolectric.buildActivity(NewAgentHistoryActivity.class, byRow).setup().get();
        HostSupport.waitFor("records of " + month, () -> year.amountText.getText().length() > 0);
        assertEquals("525.5", year.amountText.getText().toString());
        assertEquals("5.26", year.codeText.getText().toString());
        assertEquals(1, year.historyAdapter.getCount());
        NewAgentHistoryActivity past = history(records, "2000");
        assertEquals("0.0", past.amountText.getText().toString());
        assertEquals(0, past.historyAdapter.getCount());
    }

    private static NewAgentHistoryActivity history(Activity from, String date) {
        Intent byYear = new Intent(from, NewAgentHistoryActivity.class).putExtra("date", date);
        NewAgentHistoryActivity a = Robolectric.buildActivity(NewAgentHistoryActivity.class, byYear).setup().get();
        HostSupport.waitFor("records of " + date, () -> a.amountText.getText().length() > 0);
        return a;
    }
}
