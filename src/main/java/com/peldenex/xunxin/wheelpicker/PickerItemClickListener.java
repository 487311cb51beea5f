package com.peldenex.xunxin.wheelpicker;

import android.content.DialogInterface;

/**
 * A row of a list picker was tapped: hands its index on and closes the picker.
 */
class PickerItemClickListener implements DialogInterface.OnClickListener {
    final PickerPopup popup;
    private final boolean repayType;

    PickerItemClickListener(PickerPopup popup, boolean repayType) {
        this.popup = popup;
        this.repayType = repayType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The repay picker sends which to repayTypeListener.onCode, and every other list picker
        // sends it to resultListener.onSuccess. The listener used must be set.
        if (repayType) {
            popup.repayTypeListener.onCode(which);
        } else {
            popup.resultListener.onSuccess(which);
        }
    }
}
