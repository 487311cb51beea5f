/*
 * Fills the bank product list with a SetupAdapter over the returned data and shows failures in an
 * error dialog; onSuccess does nothing.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.adapter.ListHeightUtils;
import com.peldenex.xunxin.adapter.SetupAdapter;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

class BanksProductListCallback implements Callbacks.ResultCallback
{
    final NewBanksProductListActivity activity;

    BanksProductListCallback(NewBanksProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object data) {
        List products = (List) data;

        SetupAdapter adapter = new SetupAdapter(this.activity, products);
        this.activity.listView.setAdapter(adapter);
        // Called after setAdapter so the list height is computed from the new adapter's rows.
        ListHeightUtils.setListViewHeightBasedOnChildren(this.activity.listView);
    }

    @Override
    public void onSuccess()
    {
    }

    @Override
    public void onFailure(int code, String error)
    {
        DialogUtil.showTypedDialog(this.activity, error, false);
    }
}
