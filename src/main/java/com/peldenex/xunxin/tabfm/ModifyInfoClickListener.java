/*
 * Opens the user base info page titled with modifyInfo. FinancingFragment.setGestureVisible(true)
 * puts it on the detail button in place of CheckHistoryClickListener.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewUserBaseInfoActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

class ModifyInfoClickListener implements View.OnClickListener {
    final FinancingFragment owner;

    ModifyInfoClickListener(FinancingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startPage(owner.getActivity(), NewUserBaseInfoActivity.class,
                owner.getString(R.string.modifyInfo), false, false);
    }
}
