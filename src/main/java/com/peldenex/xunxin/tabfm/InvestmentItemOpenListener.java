/*
 * Opens the detail page for a tapped bid, passing its url, its id and the item itself. Taps are
 * ignored while hasMore is false, which is while a list request runs.
 */
package com.peldenex.xunxin.tabfm;

import android.content.Intent;

import com.peldenex.xunxin.activity.NewInvestmentDetailActivity;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.AppLog;

import java.io.Serializable;

class InvestmentItemOpenListener implements Callbacks.ValueCallback {
    final InvestmentFragment owner;

    InvestmentItemOpenListener(InvestmentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int position, Object data) {
        if (owner.hasMore) {
            Intent intent = new Intent(owner.getActivity(), NewInvestmentDetailActivity.class);
            String str = owner.baseUrl;

            intent.putExtra("backAnimation", "fade");

            // Drops the last character of baseUrl. With baseUrl ending in "biddings" and version
            // 42, clickUrl ends in "bidding/42". Strings shorter than two characters are kept
            // whole.
            if (str.length() >= 2) {
                str = str.substring(0, str.length() - 1);
            }

            String clickUrl = str + "/" + owner.items.get(position).version;

            AppLog.logError("clieck:" + clickUrl);
            intent.putExtra("url", clickUrl);
            intent.putExtra("biddingId", owner.items.get(position).version);
            intent.putExtra("list", (Serializable) owner.items.get(position));
            owner.startActivity(intent);
        }
    }
}
