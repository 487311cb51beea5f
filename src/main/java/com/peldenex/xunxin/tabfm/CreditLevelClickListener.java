/*
 * Opens the credit level introduction page, titled with the star string. It holds a
 * BaseLayoutFragment, so any fragment of that type can supply the activity and the resources.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewCreditLevelIntroduceActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

class CreditLevelClickListener implements View.OnClickListener {
    final BaseLayoutFragment owner;

    CreditLevelClickListener(BaseLayoutFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startPage(owner.getActivity(), NewCreditLevelIntroduceActivity.class,
                owner.getString(R.string.star), true, true);
    }
}
