package com.peldenex.xunxin;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.download.services.DownloadService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Start on boot, and the package broadcasts the main activity listens to. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<XunXinMainActivity> controller;

    @After
    public void reset() {
        // The second test sets Installed; it is reset so other tests see the default state.
        AppConfig.downloadState = AppConfig.DownloadState.Noknow;
        if (controller != null) controller.destroy();
    }

    @Test
    public void bootCompletedStartsBootUpService() {
        // This needs no activity running; the broadcast alone must start the service.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BootUpService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void ownPackageInstalledTellsTheDownloadService() {
        HostSupport.server();
        // The package receivers belong to the main activity, so it must be running for the
        // broadcasts to be heard.
        controller = Robolectric.buildActivity(XunXinMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Clears the services started by setup, so the next check sees only what the broadcasts
        // start.
        shadowOf(app).clearStartedServices();

        // other apps' packages and the removal of this one are ignored
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + app.getPackageName())));
        shadowOf(Looper.getMainLooper()).idle();
        // Neither another app's package nor this app's removal may start a service.
        assertNull(shadowOf(app).getNextStartedService());

        // this app's update installed: the download service hears type 10 and records Installed
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app.getPackageName())));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals(10, started.getIntExtra("type", -1));
        // Running the service with that intent is what records the installed state.
        Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        assertEquals(AppConfig.DownloadState.Installed, AppConfig.downloadState);
    }
}
