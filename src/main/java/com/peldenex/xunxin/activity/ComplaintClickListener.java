/*
 * Opens NewComplaintsActivity through ActivityLauncher, titled with the textInfo57 string, with
 * both trailing flags false, unlike CreditLevelClickListener2, which passes true.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.ActivityLauncher;

class ComplaintClickListener implements View.OnClickListener {
    final NewBaseTitleActivity activity;

    ComplaintClickListener(NewBaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        ActivityLauncher.startPage(this.activity, NewComplaintsActivity.class,
                this.activity.getString(R.string.textInfo57), false, false);
    }
}
