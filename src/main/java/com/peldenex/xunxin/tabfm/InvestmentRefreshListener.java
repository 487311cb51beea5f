/*
 * Runs when the list is pulled to refresh. It formats the current date and time in abbreviated
 * form, passes that label to the refresh view, and then reloads page 1 through refreshData.
 */
package com.peldenex.xunxin.tabfm;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.twotoasters.jazzylistview.JazzyListView;

class InvestmentRefreshListener implements PullToRefreshBase.OnRefreshListener<JazzyListView> {
    final InvestmentFragment owner;

    InvestmentRefreshListener(InvestmentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh(PullToRefreshBase<JazzyListView> refreshView) {
        String label = DateUtils.formatDateTime(owner.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.d().a(label);

        owner.refreshData();
    }
}
