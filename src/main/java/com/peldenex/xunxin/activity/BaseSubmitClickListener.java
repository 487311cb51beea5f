/*
 * Forwards submit clicks to the activity's onSubmitClickListener, read at click time; with none
 * set the click does nothing.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class BaseSubmitClickListener implements View.OnClickListener {
    final NewBaseTitleActivity activity;

    BaseSubmitClickListener(NewBaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.onSubmitClickListener != null) {
            this.activity.onSubmitClickListener.onClick(v);
        }
    }
}
