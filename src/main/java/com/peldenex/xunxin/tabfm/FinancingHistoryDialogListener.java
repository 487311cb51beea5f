/*
 * Handles the success alert's second button. It reaches the fragment through the callback's owner,
 * opens the financing history page titled xunxin1, and then dismisses the dialog.
 */
package com.peldenex.xunxin.tabfm;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.activity.NewFinacingHistorySlideExpandableActivity;
import com.peldenex.xunxin.common.ActivityLauncher;

class FinancingHistoryDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final FinancingCallback owner;

    FinancingHistoryDialogListener(FinancingCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Opens the same history activity as CheckHistoryClickListener, but with a different title
        // string.
        ActivityLauncher.startPage(owner.owner.getActivity(), NewFinacingHistorySlideExpandableActivity.class,
                owner.owner.getString(R.string.xunxin1), false, false);
        sweetAlertDialog.dismiss();
    }
}
