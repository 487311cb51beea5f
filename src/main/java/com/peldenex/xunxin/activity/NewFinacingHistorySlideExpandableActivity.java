/*
 * Lists the user's past financings in a slide-expandable list. onCreate builds the view, sets
 * SlideActionClickListener on each row's expandable toggle button, and requests the
 * "my_financings" endpoint through GuardedApiClient. InvestmentHistoryLoadCallback receives the
 * reply; neither the adapter nor financingList is filled in this class. onResume sets the
 * gesture-verify flag before the superclass resume.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.FinancingHistoryAdapter;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.AccountInfo;

import java.util.ArrayList;
import java.util.List;

public class NewFinacingHistorySlideExpandableActivity extends
		NewAnalyticsActivity {

	ActionSlideExpandableListView listView;

	FinancingHistoryAdapter historyAdapter;

	/**
	 * Starts empty and is not written to within this class.
	 */
	List<AccountInfo> financingList = new ArrayList<AccountInfo>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String titleName = getIntent().getStringExtra("titleName");
		this.initView(R.layout.new_single_expandable_list, titleName);
		listView = (ActionSlideExpandableListView) findViewById(R.id.list);
		// The toggle button id tells the list which child view inside each row triggers the slide
		// action.
		listView.a(new SlideActionClickListener(this),
				R.id.expandable_toggle_button);

		GuardedApiClient client = new GuardedApiClient(this);
		client.fetchAccount(
				AppConfig.apiV1BaseUrl + "my_financings",
				new InvestmentHistoryLoadCallback(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * The gesture-verify flag is set ahead of super.onResume().
	 */
	@Override
	public void onResume() {
		isGestureVerify(true);
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
