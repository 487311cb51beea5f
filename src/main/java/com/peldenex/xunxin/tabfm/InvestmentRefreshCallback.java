/*
 * Handles a page-1 refresh. onSuccess empties items and the adapter and marks the fragment busy.
 * onData resets paging, shows the load-more footer and fills the same adapter. onFailure shows the
 * error along with whatever items remain.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

class InvestmentRefreshCallback implements Callbacks.ResultCallback {
    final InvestmentFragment owner;

    InvestmentRefreshCallback(InvestmentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // Cleared in onSuccess, so by the time onData appends, items hold only page 1.
        owner.items.clear();
        owner.adapter.setItems(owner.items);
        owner.adapter.notifyDataSetChanged();
        owner.showProgress();
        owner.hasMore = false;
    }

    @Override
    public void onData(Object data) {
        owner.hideProgress();
        List<AccountInfo> rtn = (List<AccountInfo>) data;
        // Resets paging here too, so a load-more after a refresh asks for page 2.
        owner.pageIndex = 1;
        owner.loadState = 0;
        owner.loadMoreLayout.setVisibility(View.VISIBLE);
        AppLog.logError("getInvestmenstInfo size:" + rtn.size());
        owner.listView.m();
        if (rtn == null || rtn.size() == 0) {
            DialogUtil.showTypedDialog(owner.getActivity(), owner.getString(R.string.errorValue80),
                    false);
            owner.hasMore = true;
        } else {
            // Unlike InvestmentPageCallback, this keeps the same adapter and only updates its
            // items.
            owner.items.addAll(rtn);
            owner.adapter.setItems(owner.items);
            owner.adapter.notifyDataSetChanged();

            owner.hasMore = true;
            owner.loadMoreLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMesg) {
        owner.hideProgress();
        owner.listView.m();
        owner.adapter.setItems(owner.items);
        owner.adapter.notifyDataSetChanged();

        AppLog.logError("errorCode:" + errorCode);
        AppLog.logError("errorMesg:" + errorMesg);

        DialogUtil.showTypedDialog(owner.getActivity(), errorMesg, false);

        // Re-enables load-more and item taps after the failure.
        owner.hasMore = true;
    }
}
