package com.peldenex.xunxin;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): brings up the backend stand-in, launches the launcher activity under Robolectric with
 * the app's own Application class, lets the cover animation run and prints the text on screen. Asserts nothing;
 * left out of the test run (surefire excludes) and run by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() {
        HostSupport.server();
        XunXinMainActivity activity = Robolectric.buildActivity(XunXinMainActivity.class).setup().get();
        // 4 s passes the cover's 3 s delay and its animation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        long repliesDue = System.currentTimeMillis() + 2000;
        // The condition is time only. It keeps the looper pumping for 2 s of wall time so the home
        // tab's HTTP replies can land.
        HostSupport.waitFor("the home tab's replies", () -> System.currentTimeMillis() > repliesDue);
        // A short idle runs whatever the last replies posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        System.out.println("==== on screen ====");
        System.out.print(HostSupport.screenText(activity.getWindow().getDecorView()));
        System.out.println("===================");
    }
}
