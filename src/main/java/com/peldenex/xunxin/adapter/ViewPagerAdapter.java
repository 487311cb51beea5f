/*
 * Pages through groups of navigation items, one ViewPagerFragment per inner list, which getItem
 * creates and hands its group through setItems. A null or empty tabGroups gives no pages.
 * destroyItem and instantiateItem only defer to FragmentPagerAdapter, which keeps created
 * fragments in the FragmentManager and reuses them instead of calling getItem again.
 */
package com.peldenex.xunxin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.peldenex.xunxin.model.NavigationItem;
import com.peldenex.xunxin.tabfm.ViewPagerFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<List<NavigationItem>> tabGroups;

    public ViewPagerAdapter(FragmentManager fm, List<List<NavigationItem>> tabGroups) {
        super(fm);
        this.tabGroups = tabGroups;
    }

    @Override
    public Fragment getItem(int position) {
        ViewPagerFragment fragment = new ViewPagerFragment();
        fragment.setItems(this.tabGroups.get(position));
        return fragment;
    }

    @Override
    public int getCount() {
        return (this.tabGroups == null || this.tabGroups.size() < 1) ? 0 : this.tabGroups.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
