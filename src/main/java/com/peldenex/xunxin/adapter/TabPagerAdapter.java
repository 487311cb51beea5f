/*
 * Feeds a ViewPager one TabFragment per entry of fragmentIds, each told its id through
 * setFragmentId.
 */
package com.peldenex.xunxin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.peldenex.xunxin.tabfm.TabFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {

	private int[] fragmentIds;
	
	public TabPagerAdapter(FragmentManager fm, int[] fragmentIds) {
		super(fm);
		this.fragmentIds = fragmentIds;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls getItem only when it holds no fragment for the position yet,
		// so this runs once per page while the manager keeps it.
		TabFragment fragment = new TabFragment();
		fragment.setFragmentId(fragmentIds[position]);
		return fragment;
	}

	@Override
	public int getCount() {
		// A null array means no pages.
		return fragmentIds == null ? 0 : fragmentIds.length;
	}

}
