// Stand-in for the Baidu map SDK's holder of the global Context: the running application.
package com.baidu.mapapi;

import android.app.ActivityThread;
import android.content.Context;

public class ContextHolder {
    private static final ContextHolder instance = new ContextHolder();

    public static ContextHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return ActivityThread.currentApplication();
    }
}
