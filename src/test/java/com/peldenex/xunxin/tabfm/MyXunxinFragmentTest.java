package com.peldenex.xunxin.tabfm;

import com.peldenex.xunxin.model.ContactDetails;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.activity.NewAgentActivity;
import com.peldenex.xunxin.activity.NewFinacingHistorySlideExpandableActivity;
import com.peldenex.xunxin.activity.NewInvestmentHistorySlideExpandableActivity;
import com.peldenex.xunxin.activity.NewLoginActivity;
import com.peldenex.xunxin.activity.NewMyHistoryActivity;
import com.peldenex.xunxin.activity.NewMyIntroducerDatailActivity;
import com.peldenex.xunxin.activity.NewMyWithDrawHistoryActivity;
import com.peldenex.xunxin.activity.NewRechargeActivity;
import com.peldenex.xunxin.activity.NewRechargeHistoryActivity;
import com.peldenex.xunxin.activity.NewUserAccountInfoActivity;
import com.peldenex.xunxin.activity.NewWithdrawActivity;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.common.NumberFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The my-account tab. */
@RunWith(RobolectricTestRunner.class)
public class MyXunxinFragmentTest {

    /**
     * Login state is static, so it is reset to let the next test start logged out.
     */
    @After
    public void logOut() {
        AppConfig.isOnline = false;
        AppConfig.currentUser = new ContactDetails();
    }

    private static String text(XunXinMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void myAccountShowsTheUserAndOpensItsScreens() {
        XunXinMainActivity activity = MainPageFragmentTest.startApp();
        ShadowActivity shadow = shadowOf(activity);

        // logged out: the tab offers login
        activity.findViewById(R.id.tab_linear_layout_d).performClick();
        HostSupport.waitFor("my-account tab", () -> true);
        assertEquals(activity.getString(R.string.setupValue19), text(activity, R.id.my_user_name));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.my_login).getVisibility());
        activity.findViewById(R.id.my_login).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Recharge also leads to login while logged out.
        activity.findViewById(R.id.my_recharge).performClick();
        assertEquals(NewLoginActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // logged in: name, credit level and the balance the server holds
        MainPageFragmentTest.logIn(activity);
        // Leaves the tab and returns to it so that it shows the logged-in user.
        activity.findViewById(R.id.tab_linear_layout_a).performClick();
        activity.findViewById(R.id.tab_linear_layout_d).performClick();
        // The balance arrives later, so the test waits until the text equals the server balance
        // passed through NumberFormatter.
        String balance = NumberFormatter.formatNumber(HostSupport.server().balance(HostSupport.server().userId("demouser")));
        HostSupport.waitFor("balance", () -> text(activity, R.id.my_balance).equals(balance));
        assertEquals("demouser", text(activity, R.id.my_user_name));
        assertEquals(AppConfig.currentUser.creditLevel, text(activity, R.id.my_credit_level));
        assertEquals(View.GONE, activity.findViewById(R.id.my_login).getVisibility());

        // Runs in parallel with screens. Each click must open that screen with the clicked view's
        // text as its title.
        int[] ids = {R.id.my_account_info, R.id.my_recharge, R.id.my_withdraw, R.id.my_withdraw_history,
                R.id.my_fund_records, R.id.my_history, R.id.my_introducer, R.id.my_financings,
                R.id.my_investments, R.id.my_agent};
        Class<?>[] screens = {NewUserAccountInfoActivity.class, NewRechargeActivity.class, NewWithdrawActivity.class,
                NewMyWithDrawHistoryActivity.class, NewRechargeHistoryActivity.class, NewMyHistoryActivity.class,
                NewMyIntroducerDatailActivity.class, NewFinacingHistorySlideExpandableActivity.class,
                NewInvestmentHistorySlideExpandableActivity.class, NewAgentActivity.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            Intent opened = shadow.getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(text(activity, ids[i]), opened.getStringExtra("titleName"));
        }
    }
}
