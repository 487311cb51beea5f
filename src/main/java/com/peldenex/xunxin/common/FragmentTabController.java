/*
 * Switches fragments inside one container when the user taps a tab view, with the tabs given
 * either as ImageViews or as LinearLayouts. Each constructor adds the fragment at the start index
 * to the container and registers itself as the click listener for every tab view. onClick matches
 * the tapped view's id to a tab position i, pauses the current fragment, resumes or adds fragment
 * i, and then shows fragment i while hiding all the others. Tab i maps to fragment i, so the
 * fragment list needs at least as many entries as there are tab views, in the same order.
 */
package com.peldenex.xunxin.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.peldenex.xunxin.callback.Callbacks;

import java.util.List;

/**
 * Fragment标签切换的实现
 */
public class FragmentTabController implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    public FragmentActivity activity;
    private ImageView[] imageViews;
    private LinearLayout[] linearLayouts;
    private List<Fragment> fragments;
    private int containerId;
    /**
     * Starts at 0 whatever start index the constructor received, and only showTab changes it. If
     * the controller is built with index 2, getCurrentFragment returns fragment 0 until the first
     * tab tap.
     */
    private int currentIndex;
    private TabChangeListener changeListener;
    /**
     * Optional. On the LinearLayout path it receives the tapped view's id and tag before any
     * switching happens, even when the id matches no tab.
     */
    private Callbacks.ValueCallback clickListener = null;


    /**
     * Leaves linearLayouts null and sets no tags, so image tabs are matched by view id alone.
     */
    public FragmentTabController(FragmentActivity fragmentActivity, List<Fragment> list,
                                 int i, ImageView[] imgViews, int index) {
        fragments = list;
        imageViews = imgViews;
        activity = fragmentActivity;
        containerId = i;
        // Add the initial fragment to the container
        FragmentTransaction transaction = activity
                .getSupportFragmentManager().beginTransaction();
        // index must be a valid position in the list, or get throws.
        transaction.add(i, fragments.get(index));
        transaction.commit();
        if (imageViews != null) {
            for (int j = 0; j < imageViews.length; j++) {
                imgViews[j].setOnClickListener(this);
            }
        }
    }

    public FragmentTabController(FragmentActivity fragmentActivity, List<Fragment> list,
                                 int i, LinearLayout[] layouts, int index) {
        fragments = list;
        linearLayouts = layouts;
        activity = fragmentActivity;
        containerId = i;
        // Add the initial fragment to the container
        FragmentTransaction transaction = activity
                .getSupportFragmentManager().beginTransaction();
        transaction.add(i, fragments.get(index));
        transaction.commit();
        if (linearLayouts != null) {
            for (int j = 0; j < linearLayouts.length; j++) {
                // The tag stores the tab's position, which is the value clickListener later
                // receives.
                layouts[j].setTag(j);
                layouts[j].setOnClickListener(this);
            }
        }
    }

    /**
     * Commits one transaction per fragment, showing only the one at index and hiding the rest.
     * currentIndex is updated afterwards, so getCurrentFragment returns the old tab until the loop
     * finishes.
     */
    private void showTab(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            FragmentTransaction ft = obtainFragmentTransaction(index);
            if (index == i) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        currentIndex = index;
    }

    // 返回当前Fragment 下标
    public int getCurrentIndex() {
        return this.currentIndex;
    }

    // 获取当前的Fragment
    public Fragment getCurrentFragment() {
        return fragments.get(currentIndex);
    }

    public TabChangeListener getChangeListener() {
        return this.changeListener;
    }

    public void setChangeListener(TabChangeListener changelistener) {
        this.changeListener = changelistener;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
    }

    @Override
    public void onClick(View v) {
        // Only ImageButton instances take this path and LinearLayout tabs take the next one. A
        // click on any other view type does nothing.
        if (v instanceof ImageButton) {
            for (int i = 0, length = imageViews.length; i < length; i++) {
                if (v.getId() == imageViews[i].getId()) {
                    Fragment fragment = fragments.get(i);
                    FragmentTransaction ft = obtainFragmentTransaction(i);
                    // This has to run before showTab, because currentIndex still points at the
                    // outgoing tab here.
                    getCurrentFragment().onPause(); // 暂停当前tab
                    if (fragment.isAdded()) {
                        fragment.onResume(); // 启动目标tab的onResume()
                    } else {
                        ft.add(containerId, fragment);
                    }
                    showTab(i); // 显示目标tab
                    ft.commit();
                }
            }
        } else if (v instanceof LinearLayout) {
            int length = linearLayouts.length;
            int id = v.getId();
            if (clickListener != null) {
                clickListener.onResult(id, v.getTag());
            }
            for (int i = 0; i < length; i++) {
                // The loop does not break, so tab views need distinct ids. If two views shared an
                // id, a single tap would switch tabs more than once.
                if (id == linearLayouts[i].getId()) {
                    Fragment fragment = fragments.get(i);
                    FragmentTransaction ft = obtainFragmentTransaction(i);
                    getCurrentFragment().onPause(); // 暂停当前tab
                    if (fragment.isAdded()) {
                        fragment.onResume(); // 启动目标tab的onResume()
                    } else {
                        ft.add(containerId, fragment);
                    }
                    showTab(i); // 显示目标tab
                    ft.commit();
                }
            }
        }
    }

    /*
     * 获取一个新的FragmentTransaction
     */
    private FragmentTransaction obtainFragmentTransaction(int index) {
        // Each call opens a new transaction on the activity's support FragmentManager, and the
        // caller must commit it.
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        return ft;
    }

    public static class TabChangeListener {

        public void onTabChecked(RadioGroup radioGroup, int i, int oldi) {
        }
    }

    public void setClickListener(Callbacks.ValueCallback callback) {
        clickListener = callback;
    }
}
