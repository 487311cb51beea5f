package com.peldenex.xunxin.tabfm;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's fragments: reports each page to MobclickAgent under the name its subclass sets,
 * and receives the posted events in onEventMainThread while it exists.
 */
public class AnalyticsFragment extends Fragment {
    /**
     * Empty until a subclass calls setFragmentName. That call must come before onResume, or the
     * page is reported under the empty name.
     */
    private String fragmentName = "";

    public void setFragmentName(String fragmentName) {
        this.fragmentName = fragmentName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until onDestroy, so events arrive even while paused or before
        // any view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(fragmentName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(fragmentName);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 处理 EventBus 事件; subclasses override it to handle the events they need.
     */
    public void onEventMainThread(Object event) {
    }
}
