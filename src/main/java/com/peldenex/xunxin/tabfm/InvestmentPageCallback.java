/*
 * Handles a load-more request. onSuccess marks the fragment busy, and onData appends the page to
 * items and installs a new adapter. onFailure restores the footer and, for errors other than 1002,
 * rolls back pageIndex. Every path out sets hasMore back to true.
 */
package com.peldenex.xunxin.tabfm;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.adapter.MainPageInvestmentAdapter;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

class InvestmentPageCallback implements Callbacks.ResultCallback {
    final InvestmentFragment owner;

    InvestmentPageCallback(InvestmentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.showProgress();
        owner.hasMore = false;
        // The footer text changes here and is restored in onData or onFailure.
        owner.loadMoreText.setText(R.string.textInfo174);
    }

    @Override
    public void onData(Object data) {
        owner.hideProgress();
        List<AccountInfo> rtn = (List<AccountInfo>) data;
        owner.loadMoreText.setText(R.string.textInfo173);

        // An empty page shows a dialog; the request has ended, so load-more and taps work again.
        if (rtn == null || rtn.size() == 0) {
            DialogUtil.showTypedDialog(owner.getActivity(), owner.getString(R.string.errorValue80),
                    false);
            owner.hasMore = true;
        } else {
            owner.items.addAll(rtn);

            // A fresh adapter has no item listener, so bindItemClicks must run before the adapter
            // is shown.
            owner.adapter = new MainPageInvestmentAdapter(owner.getActivity(), owner.items);

            owner.bindItemClicks();
            owner.jazzyListView.setAdapter(owner.adapter);
            AppLog.logError("pageIndex*PageLen-1:" + (owner.pageIndex * owner.pageSize - 1));
            // Scrolls to the last row of the earlier pages: pageIndex 2 with pageSize 20 selects
            // row 19.
            owner.jazzyListView.setSelection((owner.pageIndex - 1) * owner.pageSize - 1);
            AppLog.logError("listview total size:" + owner.items.size());
            owner.hasMore = true;
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMesg) {
        owner.hideProgress();
        // Code 1002 keeps pageIndex and shows a different footer text. Other errors decrement it
        // so the next tap asks for the same page again; for example, 3 goes back to 2 and then to
        // 3 on the next tap.
        if (errorCode == 1002) {
            owner.loadMoreText.setText(R.string.textInfo175);
            owner.hasMore = true;
        } else {
            owner.loadMoreText.setText(R.string.textInfo173);
            owner.pageIndex--;
            DialogUtil.showTypedDialog(owner.getActivity(), errorMesg, false);
            owner.hasMore = true;
        }
    }
}
