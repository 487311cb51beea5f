/*
 * Forwards pay-limit clicks to the activity's onPayLimitClickListener, read at click time; when
 * none is set the click is ignored.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class BasePayLimitClickListener implements View.OnClickListener {
    final NewBaseTitleActivity activity;

    BasePayLimitClickListener(NewBaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (this.activity.onPayLimitClickListener != null) {
            this.activity.onPayLimitClickListener.onClick(arg0);
        }
    }
}
