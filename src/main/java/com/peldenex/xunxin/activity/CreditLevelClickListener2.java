/*
 * Opens NewCreditLevelIntroduceActivity through ActivityLauncher with the star string as its title
 * and both trailing flags true, unlike ComplaintClickListener.
 */
package com.peldenex.xunxin.activity;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.common.ActivityLauncher;

class CreditLevelClickListener2 implements View.OnClickListener {
    final NewBaseTitleActivity activity;

    CreditLevelClickListener2(NewBaseTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        ActivityLauncher.startPage(this.activity, NewCreditLevelIntroduceActivity.class,
                this.activity.getString(R.string.star), true, true);
    }
}
