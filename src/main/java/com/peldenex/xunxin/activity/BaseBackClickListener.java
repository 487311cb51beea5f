/*
 * Handles the back button of NewBaseTitleActivity. A listener set on the activity takes over; with
 * none set, the activity finishes.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

class BaseBackClickListener implements View.OnClickListener {
    final NewBaseTitleActivity activity;

    BaseBackClickListener(NewBaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (this.activity.onBackClickListener != null) {
            this.activity.onBackClickListener.onClick(v);
        } else {
            this.activity.finish();
        }
    }
}
