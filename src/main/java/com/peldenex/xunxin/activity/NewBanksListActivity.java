package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.twotoasters.jazzylistview.JazzyListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;

/** 银行贷: the list of banks; a bank opens its products (NewBanksProductListActivity). */
public class NewBanksListActivity extends NewAnalyticsActivity {

	JazzyListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView(R.layout.new_banks_loan_type, getIntent().getStringExtra("titleName"));
		listView = (JazzyListView) findViewById(R.id.listview);
		listView.b(AppConfig.maxCount);

		// The list is requested once, in onCreate; returning to this screen does not reload it.
		new GuardedApiClient(this).verifyCode(AppConfig.apiV1BaseUrl + AppConfig.banksApi,
				new BanksListCallback(this));
	}
}
