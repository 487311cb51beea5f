/*
 * Forwards next clicks to the activity's onNextClickListener as read at click time; a null
 * listener ignores the click.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class BaseNextClickListener implements View.OnClickListener {
    final NewBaseTitleActivity activity;

    BaseNextClickListener(NewBaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.onNextClickListener != null) {
            this.activity.onNextClickListener.onClick(v);
        }
    }
}
