package com.peldenex.xunxin.tabfm;

import android.content.Intent;

import com.peldenex.xunxin.activity.NewInvestmentDetailActivity;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.common.AppConfig;

import java.io.Serializable;

/**
 * Opens the detail page of a bidding tapped on the home tab, as the investment tab does.
 */
class MainPageItemOpenListener implements Callbacks.ValueCallback {
    final MainPageFragment owner;

    MainPageItemOpenListener(MainPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int position, Object data) {
        Intent intent = new Intent(owner.getActivity(), NewInvestmentDetailActivity.class);
        intent.putExtra("backAnimation", "fade");
        // The bidding's version field serves as its id, both in the url and in "biddingId". For
        // example, version 12 gives apiV1BaseUrl + "bidding/12". position must be a valid index
        // into owner.items.
        intent.putExtra("url", AppConfig.apiV1BaseUrl + "bidding/" + owner.items.get(position).version);
        intent.putExtra("biddingId", owner.items.get(position).version);
        intent.putExtra("list", (Serializable) owner.items.get(position));
        owner.startActivity(intent);
    }
}
