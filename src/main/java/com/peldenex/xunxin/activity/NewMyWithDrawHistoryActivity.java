/*
 * Shows the withdraw history list. onCreate requests get_my_withdraw_history and hands the
 * response to WithdrawHistoryCallback. cancelWithdraw posts a record id to cancel_my_withdraw with
 * CancelWithdrawCallback. Both calls use the single apiClient built in onCreate, and each resume
 * requests gesture verification.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.twotoasters.jazzylistview.JazzyListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

import cn.pedant.SweetAlert.d_2;

/**
 * 我的提现记录 <br>
 */
public class NewMyWithDrawHistoryActivity extends NewAnalyticsActivity {

	JazzyListView listView;
	private GuardedApiClient apiClient;

	/**
	 * A RefreshCallback holding this activity, created in onCreate before the history request is
	 * sent.
	 */
	Callbacks.ValueCallback refreshCallback;

	d_2 progressDialog;

	/**
	 * 取消提款
	 * 
	 * @param id
	 *            提款记录ID
	 */
	final void cancelWithdraw(String id) {
		// Relies on apiClient from onCreate; a call made before onCreate would find it null.
		String url = AppConfig.apiV1BaseUrl + "cancel_my_withdraw";

		apiClient.fetchRecord(url, id, new CancelWithdrawCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initView(R.layout.new_my_withdraw_history, this.getIntent().getStringExtra("titleName"));

		listView = (JazzyListView) findViewById(R.id.listview);
		listView.b(AppConfig.maxCount);

		apiClient = new GuardedApiClient(NewMyWithDrawHistoryActivity.this);

		String url = AppConfig.apiV1BaseUrl + "get_my_withdraw_history";// 请求的地址

		// 请求提现记录

		this.refreshCallback = new RefreshCallback(this);

		apiClient.fetchStatusList(url, new WithdrawHistoryCallback(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		// Placed before super.onResume, so the flag is set when the base class's onResume runs.
		this.isGestureVerify(true);// 设置要手势验证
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
