/*
 * Forwards cancel-gesture clicks to the activity's onCancelGestureClickListener, read at click
 * time; when none is set the click is ignored.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class BaseCancelGestureClickListener implements View.OnClickListener {
    final NewBaseTitleActivity activity;

    BaseCancelGestureClickListener(NewBaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (this.activity.onCancelGestureClickListener != null) {
            this.activity.onCancelGestureClickListener.onClick(arg0);
        }
    }
}
