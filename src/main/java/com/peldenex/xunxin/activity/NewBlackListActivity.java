/*
 * Lists blacklist entries. onCreate sets the title from the "titleName" extra, inflates the list
 * layout, shows the complaints button and requests "black_list" through
 * GuardedApiClient.fetchList. BlackListCallback handles the response.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.os.Bundle;

import com.twotoasters.jazzylistview.JazzyListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;

/**
 * 黑名单信息
 * 
 */
public class NewBlackListActivity extends NewAnalyticsActivity {

	JazzyListView blackListView;

	public static NewBlackListActivity newInstance() {
		NewBlackListActivity f = new NewBlackListActivity();
		return f;
	}

	private GuardedApiClient dataService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 继承必须加载的方法

		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String name = intent.getStringExtra("titleName");
		// The title comes from the "titleName" extra, which may be null.
		initView(R.layout.new_listview_add_head,name);
		dataService = new GuardedApiClient(this);
		blackListView = (JazzyListView) findViewById(R.id.listview);

		// 右边投诉按钮
		showComplaints();

		blackListView.b(AppConfig.maxCount);

		String requestUrl = AppConfig.apiV1BaseUrl + "black_list";

		// 刷新
		dataService.fetchList(requestUrl, new BlackListCallback(this));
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
