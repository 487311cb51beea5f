/*
 * Forwards delete clicks to the activity's onDeleteClickListener, read at click time; with none
 * set, nothing happens.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class BaseDeleteClickListener implements View.OnClickListener {
    final NewBaseTitleActivity activity;

    BaseDeleteClickListener(NewBaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (this.activity.onDeleteClickListener != null) {
            this.activity.onDeleteClickListener.onClick(arg0);
        }
    }
}
