/*
 * Opens NewRechargeActivity from the bidding page with the setupValue11 title. Unlike
 * LimitWebClickListener, it starts the page without first checking the network connection.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.view.View;

import com.peldenex.xunxin.R;

/**
 * 充值列表点击监听
 */
class RechargeClickListener implements View.OnClickListener {
    final NewBiddingActivity activity;

    RechargeClickListener(NewBiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewRechargeActivity.class);
        intent.putExtra("titleName", activity.getString(R.string.setupValue11));
        activity.startActivity(intent);
    }
}
