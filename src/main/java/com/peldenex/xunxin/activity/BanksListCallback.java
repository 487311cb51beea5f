/*
 * Loads the bank list screen. onSuccess shows the progress bar, onData hides it and sets a new
 * BankListAdapter over the returned list, and onFailure hides it and shows the error in a dialog.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.adapter.BankListAdapter;
import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.util.DialogUtil;

import java.util.List;

class BanksListCallback implements Callbacks.ResultCallback
{
    final NewBanksListActivity activity;

    BanksListCallback(NewBanksListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object data) {
        // The raw List goes to the adapter unchanged; its element type is up to BankListAdapter.
        List banks = (List) data;

        this.activity.hideProgressBar();

        BankListAdapter adapter = new BankListAdapter(this.activity, banks);
        this.activity.listView.setAdapter(adapter);
    }

    @Override
    public void onSuccess()
    {
        this.activity.showProgressBar();
    }

    @Override
    public void onFailure(int code, String error)
    {
        this.activity.hideProgressBar();
        DialogUtil.showTypedDialog(this.activity, error, false);
    }
}
