package com.peldenex.xunxin;

import com.peldenex.xunxin.callback.Callbacks;

/**
 * Keeps the tab bar in step when the fragment controller reports a tab change.
 */
class TabChangeListener implements Callbacks.ValueCallback {

    final XunXinMainActivity activity;

    TabChangeListener(final XunXinMainActivity instance) {
        activity = instance;
    }

    @Override
    public void onResult(final int code, final Object tag) {
        // tag must be an Integer tab index; any other type throws ClassCastException.
        final int index = (Integer) tag;
        activity.tabBarView.selectTab(index);
    }
}
