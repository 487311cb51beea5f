package com.peldenex.xunxin.tabfm;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.AccountInfo;
import com.peldenex.xunxin.util.AppLog;

import java.util.List;

/**
 * Puts the first page of biddings under the home tab's header.
 */
class MainPageBiddingCallback implements Callbacks.ResultCallback {
    final MainPageFragment owner;

    MainPageBiddingCallback(MainPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // Progress shown here is hidden again by onData or onFailure.
        owner.showProgress();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onData(Object data) {
        owner.hideProgress();
        // Cleared and refilled in place, because the adapter was built on this same list. The cast
        // requires the data to be a List of AccountInfo.
        owner.items.clear();
        owner.items.addAll((List<AccountInfo>) data);
        owner.adapter.setItems(owner.items);
        owner.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode, String errorMesg) {
        owner.hideProgress();
        AppLog.logError("main page biddings:" + errorCode + " " + errorMesg);
    }
}
