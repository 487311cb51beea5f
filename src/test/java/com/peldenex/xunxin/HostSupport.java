package com.peldenex.xunxin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared by the tests and the start: the backend stand-in, waiting on the app's HTTP callbacks, reading a screen. */
public final class HostSupport {

    private HostSupport() {
    }

    public static StubServer server() {
        return StubServer.start();
    }

    /** Runs the main looper until the condition holds (the app's HTTP replies arrive on it). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // The 15 s cap makes a reply that never comes fail instead of hanging the run.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            ShadowLooper.idleMainLooper();
            try {
                // The short sleep gives HTTP threads time to post their replies before the next
                // idle.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs work posted with the final reply before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** The text of every shown TextView under the view, one per line. */
    public static String screenText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are GONE or INVISIBLE are skipped with their children. Empty TextViews add no
        // line.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
