/*
 * Opens a list screen on the withdraw history layout and requests my_invests under
 * AppConfig.apiV2BaseUrl. The response goes to MyIntroducerCallback, which holds the activity.
 * Gesture verification is requested on each pause through isGestureVerify(true).
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.twotoasters.jazzylistview.JazzyListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;

public class NewMyIntroducerDatailActivity extends NewAnalyticsActivity {

	JazzyListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initView(R.layout.new_my_withdraw_history, getString(R.string.xunxin12));

		listView = (JazzyListView) findViewById(R.id.listview);
		listView.b(AppConfig.maxCount);

		GuardedApiClient apiClient = new GuardedApiClient(NewMyIntroducerDatailActivity.this);

		String url = AppConfig.apiV2BaseUrl + "my_invests";// 请求的地址

		// 请求我的投资
		apiClient.fetchPersonalData(url, new MyIntroducerCallback(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		// Placed before super.onPause, so the flag is set when the base class's onPause runs.
		this.isGestureVerify(true);// 设置要手势验证
		super.onPause();
	}

	@Override
	public void onResume() {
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
