/*
 * Shows two record pages in a ViewPager: RepaymentFragment, then RepaymentRecordFragment. Their
 * titles use the same strings as the investment detail's second and third tabs, and the title bar
 * text comes from the "titleName" extra. The two tab buttons and the page change listener each
 * receive the activity, and updateTabs keeps the button highlight matching the visible page.
 * Fragments that implement Callbacks.ModelCallback are collected in attachedFragments as they
 * attach.
 */
package com.peldenex.xunxin.activity;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.Button;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.image.RepaymentFragment;
import com.peldenex.xunxin.image.RepaymentRecordFragment;
import com.peldenex.xunxin.util.AppLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息中的记录界面 <br>
 */
public class NewMyHistoryActivity extends NewAnalyticsActivity {

	ViewPager viewPager;// 页卡内容
	private HistoryPagerAdapter pagerAdapter;// Fragment 适配器
	private FragmentManager fragmentManager;
	private int pageMargin;

	// 页卡控制按钮
	private Button tab0Button;
	private Button tab1Button;

	/**
	 * Pages in tab order. getItem returns these by index while getCount comes from pageTitles, so
	 * both lists must stay the same length.
	 */
	private List<Fragment> fragments = null;// Fragment存放容器
	private List<String> pageTitles = new ArrayList<String>();
	/**
	 * Filled only by onAttachFragment with fragments that pass the Callbacks.ModelCallback cast.
	 */
	private List<Callbacks.ModelCallback> attachedFragments = new ArrayList<Callbacks.ModelCallback>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// fragments is assigned here and again in loadIntentExtras. The pages are added to the
		// second empty list, so loadIntentExtras must stay before the adds below.
		fragments = new ArrayList<Fragment>();
		this.initView(R.layout.new_my_history, this.getIntent().getStringExtra("titleName"));
		initFields();
		this.loadIntentExtras();

		// 4 dp converted to pixels for the gap between pages, e.g. 12 px at a display density of
		// 3.0.
		pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
				.getDisplayMetrics());
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		tab0Button = (Button) findViewById(R.id.view_pager_tab0);
		tab1Button = (Button) findViewById(R.id.view_pager_tab1);
		tab0Button.setOnClickListener(new HistoryTab0ClickListener(this));
		tab1Button.setOnClickListener(new HistoryTab1ClickListener(this));
		viewPager.setOnPageChangeListener(new HistoryPageChangeListener(this));
		fragmentManager = getSupportFragmentManager();// 获得Fragment管理器
		pageTitles.add(getString(R.string.investmentLoanPersonInfo));
		pageTitles.add(getString(R.string.investmentLoanRecordInfo));

		RepaymentFragment repaymentFragment = RepaymentFragment.newInstance();
		RepaymentRecordFragment repaymentRecordFragment = RepaymentRecordFragment.newInstance();

		fragments.add(repaymentFragment);
		fragments.add(repaymentRecordFragment);

		// A limit of 3 exceeds the two pages, so both fragments stay attached once created.
		viewPager.setOffscreenPageLimit(3);

		pagerAdapter = new HistoryPagerAdapter(fragmentManager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setPageMargin(pageMargin);
		// The initial page is set directly, and updateTabs(0) paints the matching tab state.
		viewPager.setCurrentItem(0);
		updateTabs(0);
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		// A fragment that does not implement Callbacks.ModelCallback makes the cast throw; the
		// empty catch lets it attach unrecorded, and super runs in every case.
		try {
			Callbacks.ModelCallback callback = (Callbacks.ModelCallback) fragment;
			this.attachedFragments.add(callback);

			AppLog.logError("InvestmentDetailActivity onAttachFragment");
		} catch (Exception ex) {
		}
		super.onAttachFragment(fragment);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Position 0 or 1 gives that tab navbg_focus and blue text and resets the other to
	 * navbg_normal and gray. Position 2 resets both. Any other value changes nothing.
	 */
	final void updateTabs(int postion) {
		Resources res = this.getBaseContext().getResources();
		ColorStateList bluecolor = res.getColorStateList(R.color.appTextColorBlue);
		ColorStateList grayColor = res.getColorStateList(R.color.appTextColorGray);
		// 第一页
		if (postion == 0) {
			tab0Button.setBackgroundResource(R.drawable.navbg_focus);
			tab1Button.setBackgroundResource(R.drawable.navbg_normal);

			tab0Button.setTextColor(bluecolor);
			tab1Button.setTextColor(grayColor);
		}// 第二页
		else if (postion == 1) {
			tab0Button.setBackgroundResource(R.drawable.navbg_normal);
			tab1Button.setBackgroundResource(R.drawable.navbg_focus);

			tab0Button.setTextColor(grayColor);
			tab1Button.setTextColor(bluecolor);
		}
		// 第三页：两个按钮都不选中
		else if (postion == 2) {
			tab0Button.setBackgroundResource(R.drawable.navbg_normal);
			tab1Button.setBackgroundResource(R.drawable.navbg_normal);

			tab0Button.setTextColor(grayColor);
			tab1Button.setTextColor(grayColor);
		}
	}

	/**
	 * Reads no extras; it only replaces fragments with a new empty list.
	 */
	private void loadIntentExtras() {
		this.fragments = new ArrayList<Fragment>();
	}

	private void initFields() {

	}

	/**
	 * 记录界面适配器
	 */
	public class HistoryPagerAdapter extends FragmentPagerAdapter {
		public HistoryPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		public CharSequence getPageTitle(int position) {
			return pageTitles.get(position);
		}

		public int getCount() {
			return pageTitles.size();
		}

		@Override
		public Fragment getItem(int position) {
			AppLog.logError("MyPagerAdapter getItem");
			return fragments.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			super.destroyItem(container, position, object);
		}

		/**
		 * Create the page for the given position. The adapter is responsible for
		 * adding the view to the container given here, although it only must
		 * ensure this is done by the time it returns from
		 * {@link #finishUpdate(ViewGroup)}.
		 * 
		 * @param container
		 *            The containing View in which the page will be shown.
		 * @param position
		 *            The page position to be instantiated.
		 * @return Returns an Object representing the new page. This does not
		 *         need to be a View, but can be some other container of the
		 *         page.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}
	}
}
