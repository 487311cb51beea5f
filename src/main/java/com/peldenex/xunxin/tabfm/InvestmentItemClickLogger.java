/*
 * List row click handler that only logs the clicked position; opening a detail page goes through
 * the adapter's callback in InvestmentItemOpenListener.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;
import android.widget.AdapterView;

import com.peldenex.xunxin.util.AppLog;

class InvestmentItemClickLogger implements AdapterView.OnItemClickListener {
    final InvestmentFragment owner;

    InvestmentItemClickLogger(InvestmentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int clock, long id) {
        AppLog.logError("clock:" + clock);
    }
}
