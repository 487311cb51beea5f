/*
 * Shows the detail screen for one investment item. onCreate binds the header text views and reads
 * the item's URL and serialized AccountInfo from the launching Intent. It then builds a three-page
 * ViewPager, with the loan info, borrower info and bid record fragments behind three tab buttons,
 * and requests the detail through InvestmentDetailLoadCallback. Tab clicks and page swipes are
 * handled by listener objects that receive this activity, and updateTabs keeps the button
 * highlight matching the page. Fragments that implement Callbacks.ModelCallback are collected in
 * attachedFragments as they attach. When a screen started with request code 1 returns, the detail
 * is reloaded and the bid record page is shown, or the activity closes.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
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
import android.widget.TextView;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.image.InvestmentLoanInfoFragment;
import com.peldenex.xunxin.image.LoanPersonInfoFragment;
import com.peldenex.xunxin.image.LoanRecordFragment;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public class NewInvestmentDetailActivity extends NewAnalyticsActivity{		
			
	String memo;
	String investmentId;
	String investmentType;
	
	AccountInfo investmentInfo;
	CalculateDialog investmentRecord;
	
	// 标的信息界面子界面
	List<Callbacks.ModelCallback> attachedFragments = new ArrayList<Callbacks.ModelCallback>();
	/**
	 * Page fragments in tab order: 0 loan info, 1 borrower info, 2 bid record. The adapter returns
	 * these exact instances by index, so the order must match pageTitles.
	 */
	private List<Fragment> fragments;
	private InvestmentPagerAdapter pagerAdapter;
	/**
	 * getCount is taken from this list, so adding a page needs both a title here and a fragment in
	 * fragments at the same index.
	 */
	private List<String> pageTitles = new ArrayList<String>();
	
	// 用于显示标的基本信息
	TextView nameView;
	TextView stateView;
	TextView rateView;
	TextView dayView;
	TextView moneyView;
	TextView remoneyView;
	
	
	String investmentCode;
	
	/**
	 * Set from the "url" Intent extra; it is the only address loadInvestmentDetail requests.
	 */
	private String url2;//标的列表传过来的路径
	private FragmentManager fragmentManager;
	
	ViewPager viewPager;//页卡内容

	private Button tab0Button;// 标的信息
	private Button tab1Button;
	private Button tab2Button;
	
	private Button tab3Button = null;
	private Button tab4Button = null;
	int pageIndex;
	String message = "";
	double amount = 0;
	double remainingAmount = 0;
	
	String url;
	String extraInfo;	
	
	/**
	 * Gap between pages: 4 dp converted to pixels in onCreate, e.g. 8 px at a display density of
	 * 2.0.
	 */
	private int pageMargin;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before initTextViews and the findViewById calls below, since it supplies the
		// layout they look up.
		initView(R.layout.new_investment_detail, getString(R.string.investmentDetail));
		fragments = new ArrayList<Fragment>();
		
		initTextViews();
		
		// loadIntentExtras also replaces fragments with a fresh empty list, so it has to run
		// before the page fragments are added further down.
		loadIntentExtras();
		
		
		pageMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
						.getDisplayMetrics());
		viewPager = (ViewPager) findViewById(R.id.investment_pager);
		
		tab0Button = (Button) findViewById(R.id.investment_tab0);
		tab1Button = (Button) findViewById(R.id.investment_tab1);
		tab2Button = (Button) findViewById(R.id.investment_tab2);
		
		// Each tab listener is given the activity; tabs 0, 1 and 2 correspond to pages 0, 1 and 2
		// as painted by updateTabs.
		tab0Button.setOnClickListener(new InvestmentDetailFirstTabClickListener(this));
		tab1Button.setOnClickListener(new InvestmentDetailSecondTabClickListener(this));
		tab2Button.setOnClickListener(new InvestmentDetailThirdTabClickListener(this));
		
		viewPager.setOnPageChangeListener(new InvestmentDetailPageChangeListener(this));
		fragmentManager = getSupportFragmentManager();// 获得Fragment管理器

		pageTitles.add(getString(R.string.investmentLoanInfo));
		pageTitles.add(getString(R.string.investmentLoanPersonInfo));
		pageTitles.add(getString(R.string.investmentLoanRecordInfo));

		InvestmentLoanInfoFragment loanInfoFragment = InvestmentLoanInfoFragment.newInstance();
		LoanPersonInfoFragment loanPersonFragment = LoanPersonInfoFragment
				.newInstance();
		LoanRecordFragment loanRecordFragment = LoanRecordFragment.newInstance();
		fragments.add(loanInfoFragment);
		fragments.add(loanPersonFragment);
		fragments.add(loanRecordFragment);
		
		// A limit of 3 is at least the page count minus one, so once created all three fragments
		// stay attached and are not torn down when switching tabs.
		viewPager.setOffscreenPageLimit(3);
		pagerAdapter = new InvestmentPagerAdapter(fragmentManager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setPageMargin(pageMargin);
		// The starting page is set directly, and updateTabs(0) paints the matching tab state here
		// instead of waiting for a click.
		viewPager.setCurrentItem(0);
		updateTabs(0);
		
		loadInvestmentDetail(false);
		
		// The same btn variable is reused for the three bottom buttons; each listener receives the
		// activity.
		Button btn = (Button) findViewById(R.id.calculateBt);
		btn.setOnClickListener(new InvestmentDetailDialogClickListener(this));
		
		btn = (Button) findViewById(R.id.rechargeBt);
		btn.setOnClickListener(new RechargeClickListener2(this));
		
		btn = (Button) findViewById(R.id.biddingBt);
		btn.setOnClickListener(new BiddingClickListener(this));
	}
	
	@Override
	public void onAttachFragment(Fragment fragment) {
		// The cast throws for fragments that do not implement Callbacks.ModelCallback; the empty
		// catch lets them attach unrecorded. super.onAttachFragment runs in both cases.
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
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with RESULT_OK and non-null data is handled. The "state" extra
		// defaults to -1 when missing. For example, state 34 reloads the detail and jumps to page
		// 2, the bid record, just as AppConfig.initialIndex does, and 17 finishes the activity.
		// Any other value does nothing.
		if (resultCode == RESULT_OK && data != null) {
			if (requestCode == 1) {	
				int index = data.getIntExtra("state", -1);
				if(index == AppConfig.initialIndex){
					loadInvestmentDetail(true);
					// viewPager is checked for null before switching to the bid record page.
					if(viewPager != null){
						viewPager.setCurrentItem(2);
					}
				}else if(index == 17){//关闭当前界面
					finish();	
				}else if(index == 34){
					loadInvestmentDetail(true);//重新加载标的信息							
					if(viewPager != null){
						viewPager.setCurrentItem(2);
					}
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 更新已经点击了的文字
	 */
	void updateTabs(int postion){
		// Gives the tab at postion the focus drawable and blue text, and resets the others to
		// normal and gray. Tab 1 uses the center drawables, tabs 0 and 2 the outer ones. A
		// position outside 0..2 leaves all buttons as they are.
		Resources res = this.getBaseContext().getResources();
		ColorStateList bluecolor = res.getColorStateList(R.color.appTextColorBlue);
		ColorStateList grayColor = res.getColorStateList(R.color.appTextColorGray);
		
		// 第一页为标的信息
		if (postion == 0) {
			tab0Button.setBackgroundResource(R.drawable.tab_other_focus);
			tab1Button.setBackgroundResource(R.drawable.tab_center_normal);
			tab2Button.setBackgroundResource(R.drawable.tab_other_normal);
			
			tab0Button.setTextColor(bluecolor);
			tab1Button.setTextColor(grayColor);
			tab2Button.setTextColor(grayColor);
		}
		// 第二页
		else if (postion == 1) {
			tab0Button.setBackgroundResource(R.drawable.tab_other_normal);
			tab1Button.setBackgroundResource(R.drawable.tab_center_focus);
			tab2Button.setBackgroundResource(R.drawable.tab_other_normal);
			
			tab0Button.setTextColor(grayColor);
			tab1Button.setTextColor(bluecolor);
			tab2Button.setTextColor(grayColor);
		}
		// 第三页为投标记录信息
		else if (postion == 2) {
			tab0Button.setBackgroundResource(R.drawable.tab_other_normal);
			tab1Button.setBackgroundResource(R.drawable.tab_center_normal);
			tab2Button.setBackgroundResource(R.drawable.tab_other_focus);
			
			tab0Button.setTextColor(grayColor);
			tab1Button.setTextColor(grayColor);
			tab2Button.setTextColor(bluecolor);
		}
	}	
	
	/**
	 * Reads "url" into url2 and the "list" Serializable into investmentInfo; either is null if the
	 * launching Intent omits it.
	 */
	private void loadIntentExtras() {
		this.fragments = new ArrayList<Fragment>();
		
		//---------------------加载标的列表界面传过来的标的路径信息---------------------	
		this.url2 = this.getIntent().getStringExtra("url");
		this.investmentInfo = (AccountInfo)this.getIntent().getSerializableExtra("list");
	}
	
	/**
	 * 请求标的信息
	 */
	private void loadInvestmentDetail(boolean isreload) {
		// A new GuardedApiClient is built on each call and asked for url2. Its response goes to
		// InvestmentDetailLoadCallback, which holds this activity.
		GuardedApiClient apiClient = new GuardedApiClient(this);
		//通过路径请求标的的详细信息
		apiClient.fetchStatus(url2, new InvestmentDetailLoadCallback(this));
	}
	
	private void initTextViews(){
		nameView = (TextView)this.findViewById(R.id.investment_name);
		stateView = (TextView)this.findViewById(R.id.investment_state);
		rateView = (TextView)this.findViewById(R.id.investment_rate);
		dayView = (TextView)this.findViewById(R.id.investment_day);
		moneyView = (TextView)this.findViewById(R.id.investment_money);
		remoneyView = (TextView)this.findViewById(R.id.investment_remoney);
	}	
	
	/**
	 * 标的信息界面适配器
	 */
	public class InvestmentPagerAdapter extends FragmentPagerAdapter {
		public InvestmentPagerAdapter(FragmentManager fm) {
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
			// Returns the prebuilt instance rather than a new one, so the objects in fragments are
			// the ones shown.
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
