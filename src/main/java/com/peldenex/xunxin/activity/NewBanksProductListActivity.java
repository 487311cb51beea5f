/*
 * Lists the bank loan products for one bank. The bank comes in as a serialized Notice, and its
 * level is sent to the "bank/products" endpoint. BanksProductListCallback gets the reply and holds
 * this activity.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.twotoasters.jazzylistview.JazzyListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;
import com.peldenex.xunxin.model.Notice;

/** 银行贷 */
public class NewBanksProductListActivity extends NewAnalyticsActivity {
	
	JazzyListView listView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title=getIntent().getStringExtra("titleName");
		initView(R.layout.new_banks_loan_type, title);
		listView = (JazzyListView) findViewById(R.id.listview);
		// The value passed comes from AppConfig.maxCount.
		listView.b(AppConfig.maxCount);
		Notice notice=(Notice) getIntent().getSerializableExtra("serializable");//取得传递的对象数据
		GuardedApiClient apiClient = new GuardedApiClient(this);
		String url = AppConfig.apiV1BaseUrl+ "bank/products";
		
		// With no "serializable" extra, nothing is requested and the list stays empty.
		if(notice!=null){
			// The level is turned into a String with +"" because fetchBankById takes the id as
			// text.
			apiClient.fetchBankById(url, notice.level+"", new BanksProductListCallback(this));
		}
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
