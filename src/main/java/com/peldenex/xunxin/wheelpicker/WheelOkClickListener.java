package com.peldenex.xunxin.wheelpicker;

import android.content.DialogInterface;

/**
 * OK of the two-wheel picker: hands on both wheel values.
 */
class WheelOkClickListener implements DialogInterface.OnClickListener {
    final PickerPopup popup;

    WheelOkClickListener(PickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Both values go to resultListener, in this order: onSuccess gets the first wheel and
        // onFailure the second.
        popup.resultListener.onSuccess(popup.firstWheel.getValue());
        popup.resultListener.onFailure(popup.secondWheel.getValue());
    }
}
