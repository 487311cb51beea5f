package com.peldenex.xunxin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;

/** Every layout inflates, so no layout names a view class with the wrong package or constructor. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // Every public field of R.layout is a layout id.
        Field[] layouts = R.layout.class.getFields();
        for (Field layout : layouts) {
            try {
                // A throwaway parent gives the layout params a parent type, and attach false keeps
                // the views detached.
                inflater.inflate(layout.getInt(null), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                // Failures are collected so one run lists every broken layout.
                failed.add(layout.getName() + ": " + e);
            }
        }
        // This guards against the loop passing while checking almost nothing.
        assertTrue(layouts.length > 50);
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
