package com.peldenex.xunxin.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.tabfm.MainPageFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** The about page from the settings tab, with its company info dialog. */
@RunWith(RobolectricTestRunner.class)
public class NewAboutXunXinActivityTest {

    @Test
    public void aboutOpensFromSettingsAndShowsTheCompanyInfo() {
        XunXinMainActivity main = MainPageFragmentTest.startApp();
        main.findViewById(R.id.tab_linear_layout_e).performClick();
        HostSupport.waitFor("settings tab", () -> true);
        main.findViewById(R.id.set_about).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(NewAboutXunXinActivity.class.getName(), open.getComponent().getClassName());

        NewAboutXunXinActivity about = Robolectric.buildActivity(NewAboutXunXinActivity.class, open).setup().get();
        assertEquals(main.getString(R.string.setupValue0), ((TextView) about.findViewById(R.id.centerTitleText)).getText().toString());
        about.findViewById(R.id.about_company_info).performClick();
        assertEquals(about.getString(R.string.company_info12), ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(SweetAlertDialog.TITLE_TEXT_ID)).getText().toString());
    }
}
