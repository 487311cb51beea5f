package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;

/**
 * Lists the user's investments (bids); the data comes from my_biddings. Twin of
 * NewFinacingHistorySlideExpandableActivity.
 */
public class NewInvestmentHistorySlideExpandableActivity extends
		NewAnalyticsActivity {

	ActionSlideExpandableListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		String titleName = getIntent().getStringExtra("titleName");
		this.initView(R.layout.new_single_expandable_list, titleName);
		listView = (ActionSlideExpandableListView) findViewById(R.id.list);

		GuardedApiClient client = new GuardedApiClient(this);
		// Fetched once in onCreate. onResume only runs the gesture check, so the list is not
		// refreshed on return.
		client.fetchAccountState(
				AppConfig.apiV1BaseUrl + AppConfig.myBiddingsApi,
				new InvestmentHistoryListCallback(this));
	}

	@Override
	public void onResume() {
		// Called before super.onResume, ahead of the page tracking in NewAnalyticsActivity.
		isGestureVerify(true);
		super.onResume();
	}
}
