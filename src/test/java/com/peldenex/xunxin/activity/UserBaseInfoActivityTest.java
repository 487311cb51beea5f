package com.peldenex.xunxin.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.ContactDetails;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserBaseInfoActivityTest {

    @After
    public void resetUser() {
        // Static login state is reset so the freshly registered user does not leak into other
        // tests.
        AppConfig.currentUser = new ContactDetails();
        AppConfig.isOnline = false;
    }

    private static NewUserBaseInfoActivity open() {
        NewUserBaseInfoActivity a = Robolectric.buildActivity(NewUserBaseInfoActivity.class,
                new Intent().putExtra("titleName", "modify")).setup().get();
        // Opens in modify mode and waits for the get_user_info reply to fill the name.
        HostSupport.waitFor("get_user_info", () -> text(a, R.id.nameValue).length() > 0);
        return a;
    }

    private static void pick(NewUserBaseInfoActivity a, int field, int row) {
        a.findViewById(field).performClick();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Rows are zero-based: row 2 shows as educationValue3, and row 1 as careerValue2 and
        // incomeValue2.
        shadowOf(d).clickOnItem(row);
    }

    private static String text(NewUserBaseInfoActivity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editedProfileComesBackOnNextLoad() {
        RegisterActivityTest.freshLoggedInUser("secret77");
        NewUserBaseInfoActivity a = open();
        assertEquals("李小龙", text(a, R.id.nameValue));
        ((EditText) a.findViewById(R.id.ageValueBt)).setText("30");
        pick(a, R.id.educationValueBt, 2);
        pick(a, R.id.careerValueBt, 1);
        pick(a, R.id.monthlyIncomeValue, 1);
        ((EditText) a.findViewById(R.id.socialSecurityTimeValueBt)).setText("5");
        ((EditText) a.findViewById(R.id.liveValueBt)).setText("北京市海淀区");
        a.findViewById(R.id.rightTitleText).performClick();          // next
        assertTrue(a.findViewById(R.id.threePageLayout).isShown());
        // Going back a page and forward again before submitting; the reload below checks that the
        // entered values survived the page switch.
        a.findViewById(R.id.leftTitleText).performClick();           // before
        assertTrue(a.findViewById(R.id.twoPageLayout).isShown());
        a.findViewById(R.id.rightTitleText).performClick();          // next
        a.findViewById(R.id.rightTitleText).performClick();          // submit
        // Finishing is taken as the server having accepted complete_user_info.
        HostSupport.waitFor("complete_user_info", a::isFinishing);

        // A second screen reads the profile back from the server, not from the first screen's
        // fields.
        NewUserBaseInfoActivity again = open();
        assertEquals("30", text(again, R.id.ageValueBt));
        assertEquals(again.getString(R.string.educationValue3), text(again, R.id.educationValueBt));
        assertEquals(again.getString(R.string.careerValue2), text(again, R.id.careerValueBt));
        assertEquals(again.getString(R.string.incomeValue2), text(again, R.id.monthlyIncomeValue));
        assertEquals("北京市海淀区", text(again, R.id.liveValueBt));
    }
}
