package com.peldenex.xunxin.tabfm;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {
    final InvestmentFragment owner;

    LoadMoreClickListener(InvestmentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Both checks block a second tap while a request runs; otherwise that tap would increment
        // pageIndex twice.
        if (owner.loadState == 0 && owner.hasMore) {
            owner.loadNextPage();
        }
    }
}
