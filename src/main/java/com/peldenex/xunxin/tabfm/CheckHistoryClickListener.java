/*
 * Opens the financing history page with the textInfo116 title when the detail button is tapped;
 * FinancingFragment.setGestureVisible(false) puts it on the detail button.
 */
package com.peldenex.xunxin.tabfm;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewFinacingHistorySlideExpandableActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

class CheckHistoryClickListener implements View.OnClickListener {
    final FinancingFragment owner;

    CheckHistoryClickListener(FinancingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.startPage(owner.getActivity(), NewFinacingHistorySlideExpandableActivity.class,
                owner.getString(R.string.textInfo116), false, false);
    }
}
