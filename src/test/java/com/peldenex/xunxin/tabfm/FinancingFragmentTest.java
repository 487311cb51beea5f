package com.peldenex.xunxin.tabfm;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.FreshUser;
import com.peldenex.xunxin.activity.NewFinacingHistorySlideExpandableActivity;
import com.peldenex.xunxin.activity.NewUserBaseInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FinancingFragmentTest {

    /**
     * Logs out after each test so a user registered here does not carry into the next test.
     */
    @After
    public void tearDown() {
        FreshUser.logout();
    }

    /**
     * executePendingTransactions runs the commit at once; the wait then covers the time until the
     * fragment's view exists.
     */
    private static FinancingFragment open(FragmentActivity activity) {
        FinancingFragment fragment = new FinancingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        HostSupport.waitFor("fragment", () -> fragment.getView() != null);
        return fragment;
    }

    private static void type(FragmentActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void appliesWithTheTypedValues() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Registered with true here; the other test registers with false and gets the
        // incomplete-profile prompt.
        FreshUser user = FreshUser.register(activity, true);
        open(activity);
        type(activity, R.id.financingNameValue, "装修房屋贷款");
        // The amount is typed in units of ten thousand: "5" is stored as 5 × 10000 = 50000.0.
        type(activity, R.id.financAmountValue, "5");
        type(activity, R.id.loanUseValue, "用于房屋装修");
        type(activity, R.id.repayTimeLimitValue, "12");
        assertTrue(activity.findViewById(R.id.repayTypeValueBt).isEnabled());
        activity.findViewById(R.id.repayTypeValueBt).performClick();
        // Item index 1 of the repay-type list is stored as income_approach "2".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Choosing help is stored as assist_financing "1".
        activity.findViewById(R.id.yesPeldeNexHelp).performClick();
        activity.findViewById(R.id.onePageSubmitButton).performClick();

        HostSupport.waitFor("success dialog", () -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(HostSupport.screenText(dialog.getWindow().getDecorView())
                .contains(activity.getString(R.string.finacingSubmitSucceed)));
        // A successful submit clears the form fields.
        assertEquals("", ((EditText) activity.findViewById(R.id.financingNameValue)).getText().toString());
        assertEquals("", ((EditText) activity.findViewById(R.id.financAmountValue)).getText().toString());

        // Finds this user's first financing in the server state. If no username matches, stored
        // stays null and the next assertion throws.
        JsonNode stored = null;
        for (JsonNode u : new ObjectMapper().readTree(HostSupport.server().stateJson()).path("users"))
            if (u.path("username").asText().equals(user.name)) stored = u.path("financings").path(0);
        assertEquals("装修房屋贷款", stored.path("bidding_name").asText());
        assertEquals(50000.0, Double.parseDouble(stored.path("money").asText()), 0.001);
        assertEquals("用于房屋装修", stored.path("info").asText());
        assertEquals("12", stored.path("allotted_time").asText());
        assertEquals("2", stored.path("income_approach").asText());
        assertEquals("1", stored.path("assist_financing").asText());

        dialog.findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        assertEquals(NewFinacingHistorySlideExpandableActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a new form with the repay type left at the one it shows: 我的融资 lists that type
        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The user registered above is still logged in here, because logout only runs in tearDown.
        open(second);
        String shown = ((TextView) second.findViewById(R.id.repayTypeValueBt)).getText().toString();
        type(second, R.id.financingNameValue, "购车贷款");
        type(second, R.id.financAmountValue, "3");
        type(second, R.id.loanUseValue, "用于购车");
        type(second, R.id.repayTimeLimitValue, "6");
        second.findViewById(R.id.onePageSubmitButton).performClick();
        // getLatestDialog would still return the first success dialog, so this waits for a
        // different one.
        HostSupport.waitFor("second success dialog", () -> ShadowDialog.getLatestDialog() != dialog);
        ShadowDialog.getLatestDialog().findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        NewFinacingHistorySlideExpandableActivity history = Robolectric.buildActivity(
                NewFinacingHistorySlideExpandableActivity.class, shadowOf(second).getNextStartedActivity()).setup().get();
        ListView list = (ListView) history.findViewById(R.id.list);
        HostSupport.waitFor("the list", () -> list.getAdapter() != null);
        // Stays empty if no row mentions the second financing, so the final assertion fails.
        String listed = "";
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build every row, including rows that are not
            // laid out on screen.
            View row = list.getAdapter().getView(i, null, list);
            if (HostSupport.screenText(row).contains("购车贷款"))
                listed = ((TextView) row.findViewById(R.id.finacing_item_detail_repay_value)).getText().toString();
        }
        // A new form shows repayTyp1 as its default repay type.
        assertEquals(second.getString(R.string.repayTyp1), shown);
        assertEquals(shown, listed);
    }

    @Test
    public void offlineAndIncompleteProfileShowTheirPrompts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Logs out explicitly so the first form is opened without a user.
        FreshUser.logout();
        open(activity);
        TextView detail = (TextView) activity.findViewById(R.id.onePageFinaclingDetailButton);
        TextView prompt = (TextView) activity.findViewById(R.id.sweet);
        assertEquals(activity.getString(R.string.sweetPromptFinacing), prompt.getText().toString());
        assertEquals(activity.getString(R.string.checkHistory), detail.getText().toString());
        // not logged in: submitting is refused with the prompt to log in / go online
        activity.findViewById(R.id.onePageSubmitButton).performClick();
        // The refusal dialog carries the setupValue8 text.
        assertTrue(HostSupport.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.setupValue8)));

        FragmentActivity second = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With false, the tab shows the incomplete-profile prompt, and the detail button reads
        // modifyInfo and opens the base-info screen.
        FreshUser.register(second, false);
        open(second);
        detail = (TextView) second.findViewById(R.id.onePageFinaclingDetailButton);
        assertEquals(second.getString(R.string.userInfoStateDescribe0),
                ((TextView) second.findViewById(R.id.sweet)).getText().toString());
        assertEquals(second.getString(R.string.modifyInfo), detail.getText().toString());
        detail.performClick();
        assertEquals(NewUserBaseInfoActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
