/*
 * Shows a fetched RecordHistory on NewAgentHistoryActivity. onSuccess shows the progress bar,
 * onData fills the summary texts and hands the record to the existing history adapter, and
 * onFailure hides the bar and shows an error dialog.
 */
package com.peldenex.xunxin.activity;

import com.peldenex.xunxin.callback.Callbacks;
import com.peldenex.xunxin.model.RecordHistory;
import com.peldenex.xunxin.util.DialogUtil;

class AgentHistoryDataCallback implements Callbacks.ResultCallback {
    final NewAgentHistoryActivity activity;

    AgentHistoryDataCallback(NewAgentHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        this.activity.showProgressBar();
    }

    @Override
    public void onData(Object data) {
        RecordHistory record = (RecordHistory) data;
        // Declared outside the try so the catch branch can still show it; if status fails to parse
        // it stays 0 and the amount shows "0.0".
        float status = 0;
        try {
            status = Float.parseFloat(record.status);
            // When code is numeric it shows as a float, so "42" becomes "42.0"; otherwise the
            // catch shows the raw string.
            float code = Float.parseFloat(record.code);
            this.activity.amountText.setText(status / 100 + "");
            this.activity.codeText.setText(code + "");
            this.activity.createTimeText.setText(record.createTime);
            this.activity.updateTimeText.setText(record.updateTime);
            this.activity.historyAdapter.setData(record);
            this.activity.historyAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            this.activity.amountText.setText(status / 100 + "");
            this.activity.codeText.setText(record.code + "");
            this.activity.createTimeText.setText(record.createTime);
            this.activity.updateTimeText.setText(record.updateTime);
            this.activity.historyAdapter.setData(record);
            this.activity.historyAdapter.notifyDataSetChanged();
        }
        // Reached after either branch, so the bar is hidden whether or not parsing succeeded.
        this.activity.hideProgressBar();
    }

    @Override
    public void onFailure(int code, String error)
    {
        this.activity.hideProgressBar();
        DialogUtil.showErrorDialog(this.activity, error);
    }
}
