/*
 * Forwards submit clicks on NewBaseTitleScrollActivity to its secondaryClickListener, read at
 * click time; with none set, the click is ignored.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class ScrollSubmitClickListener implements View.OnClickListener {
    final NewBaseTitleScrollActivity activity;

    ScrollSubmitClickListener(NewBaseTitleScrollActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (this.activity.secondaryClickListener != null) {
            this.activity.secondaryClickListener.onClick(arg0);
        }
    }
}
