/*
 * Fills NewAgentActivity from a fetched RecordHistory. onSuccess shows the progress bar. onData
 * stores the record on the activity, logs each month group, writes the summary texts and binds a
 * new RecordAdapter to the list. onFailure hides the bar and shows the error in a dialog.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.RecordHistory;
import com.peldenex.xunxin.util.AppLog;
import com.peldenex.xunxin.util.DialogUtil;

class AgentDataCallback implements Callbacks.ResultCallback {
    final NewAgentActivity activity;

    AgentDataCallback(NewAgentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        this.activity.showProgressBar();
    }

    @Override
    public void onData(Object data) {
        // The record is kept on the activity so the adapter built below and the activity read the
        // same instance.
        this.activity.recordHistory = (RecordHistory) data;

        for (int i = 0; i < this.activity.recordHistory.items.size(); i++) {
            AppLog.logError("date==>" + this.activity.recordHistory.items.get(i).month);
            AppLog.logError("total==>" + this.activity.recordHistory.items.get(i).total);
            for (int j = 0; j < this.activity.recordHistory.items.get(i).items.size(); j++) {
                AppLog.logError("per_money=>" + this.activity.recordHistory.items.get(i).items.get(j).nickname);
            }
        }
        // The status string is parsed and divided by 100 for the amount, so "12345" shows as
        // "123.45"; a non-numeric value throws here before any text is set.
        float status = Float.parseFloat(this.activity.recordHistory.status);
        this.activity.amountText.setText(status / 100 + "");
        this.activity.codeText.setText(this.activity.recordHistory.code);
        this.activity.createTimeText.setText(this.activity.recordHistory.createTime);
        this.activity.updateTimeText.setText(this.activity.recordHistory.updateTime);
        // RecordAdapter is an inner class of the activity, hence the qualified new.
        this.activity.recordAdapter = this.activity.new RecordAdapter(this.activity, this.activity.recordHistory);
        this.activity.listView.setAdapter(this.activity.recordAdapter);
        this.activity.showRecords();
        this.activity.hideProgressBar();
    }

    @Override
    public void onFailure(int code, String error)
    {
        this.activity.hideProgressBar();
        DialogUtil.showErrorDialog(this.activity, error);
    }
}
