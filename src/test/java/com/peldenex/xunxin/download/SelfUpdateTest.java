package com.peldenex.xunxin.download;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.peldenex.xunxin.HostSupport;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.XunXinMainActivity;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.download.services.DownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelfUpdateTest {

    @After
    public void reset() {
        AppConfig.downloadState = AppConfig.DownloadState.Noknow;
    }

    @Test
    public void newerVersionAtStartIsOfferedDownloadedAndInstalled() {
        HostSupport.server();
        XunXinMainActivity main = start();
        startDownloadService(main);
        HostSupport.waitFor("the update dialog", () -> title().startsWith(main.getString(R.string.updateInfo1)));
        assertEquals(main.getString(R.string.updateInfo1) + "(2.0.0)" + main.getString(R.string.updateInfo2), title());

        ShadowDialog.getLatestDialog().findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        assertEquals("Loading..", title());
        HostSupport.waitFor("the install offer", () -> title().equals(main.getString(R.string.isInstall)));
        ShadowDialog.getLatestDialog().findViewById(SweetAlertDialog.CONFIRM_BUTTON_ID).performClick();
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath(), install.getData().getPath().endsWith("/LendApp.apk"));
    }

    @Test
    public void sameVersionFromSettingsIsUpToDate() {
        HostSupport.server().state().setAppVersion("1.0");
        try {
            XunXinMainActivity main = start();
            DownloadService service = startDownloadService(main);
            main.findViewById(R.id.tab_linear_layout_e).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // "1.0.0" is the installed 1.0 too: versions compare by their numbers, not as text
            for (String server : new String[]{"1.0", "1.0.0"}) {
                HostSupport.server().state().setAppVersion(server);
                main.findViewById(R.id.set_ckeck_version).performClick();
                Intent check = nextService(main);
                assertEquals(11, check.getIntExtra("type", -1));
                service.onStartCommand(check, 0, 2);
                HostSupport.waitFor("the up-to-date dialog", () -> title().startsWith(main.getString(R.string.updateInfo3)));
                assertEquals(main.getString(R.string.updateInfo3) + "(1.0)" + main.getString(R.string.updateInfo4), title());
                ShadowDialog.getLatestDialog().dismiss();
            }
        } finally {
            HostSupport.server().state().setAppVersion("2.0.0");
        }
    }

    @Test
    public void progressBroadcastWithoutANumberLeavesTheServiceRunning() {
        XunXinMainActivity main = start();
        startDownloadService(main);
        main.sendBroadcast(new Intent("com.yyxu.download.activities.DownloadListActivity").putExtra("type", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppConfig.DownloadState.DownLoading, AppConfig.downloadState);
    }

    private static XunXinMainActivity start() {
        XunXinMainActivity main = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return main;
    }

    /** The app starts its download service at start; Robolectric only records that, so the test brings it up. */
    private static DownloadService startDownloadService(XunXinMainActivity main) {
        return Robolectric.buildService(DownloadService.class, nextService(main)).create().startCommand(0, 1).get();
    }

    private static Intent nextService(XunXinMainActivity main) {
        Intent intent;
        do {
            intent = shadowOf(main).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(DownloadService.class.getName()));
        return intent;
    }

    private static String title() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? ""
                : ((TextView) dialog.findViewById(SweetAlertDialog.TITLE_TEXT_ID)).getText().toString();
    }
}
