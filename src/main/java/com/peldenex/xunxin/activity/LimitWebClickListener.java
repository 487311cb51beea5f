/*
 * Opens the bundled Limit.html asset in NewXunXinWebActivity with the payLimit title, passing
 * "url" and "titleName" extras. The page is a local asset, yet the click is refused with a
 * netError dialog when NetworkUtil reports no connection.
 */
package com.peldenex.xunxin.activity;

import android.content.Intent;
import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.network.NetworkUtil;
import com.peldenex.xunxin.util.DialogUtil;

/**
 * 限制网页列表项目监听
 */
class LimitWebClickListener implements View.OnClickListener {
    final NewBiddingActivity activity;

    LimitWebClickListener(NewBiddingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtil.checkNetworkConnected(activity, false)) {
            DialogUtil.showTypedDialog(activity, activity.getString(R.string.netError), false);
        } else {
            Intent intent = new Intent(activity, NewXunXinWebActivity.class);
            intent.putExtra("url", "file:///android_asset/Limit.html");
            intent.putExtra("titleName", activity.getString(R.string.payLimit));
            activity.startActivity(intent);
        }
    }
}
