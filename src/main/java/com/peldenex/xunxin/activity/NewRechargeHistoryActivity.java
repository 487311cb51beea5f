/*
 * Recharge history list screen. It sizes the JazzyListView from AppConfig.maxCount and, once per
 * creation, requests personal "my_invests" data from the v2 API through GuardedApiClient. The
 * response goes to RechargeHistoryCallback, and the request is not repeated on resume.
 */
package com.peldenex.xunxin.activity;

import android.os.Bundle;

import com.twotoasters.jazzylistview.JazzyListView;
import com.peldenex.xunxin.R;
import com.peldenex.xunxin.api.GuardedApiClient;
import com.peldenex.xunxin.common.AppConfig;

/**
 * 充值历史记录
 *
 */
public class NewRechargeHistoryActivity extends NewAnalyticsActivity {
    JazzyListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView(R.layout.new_my_withdraw_history, getString(R.string.xunxin12));

        listView = (JazzyListView) findViewById(R.id.listview);
        listView.b(AppConfig.maxCount);

        new GuardedApiClient(this).fetchPersonalData(
                AppConfig.apiV2BaseUrl + "my_invests",
                new RechargeHistoryCallback(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // isGestureVerify(true) runs before the base onPause, on every pause of this screen.
        isGestureVerify(true);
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
