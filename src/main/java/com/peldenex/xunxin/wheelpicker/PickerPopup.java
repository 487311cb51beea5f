package com.peldenex.xunxin.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;

/**
 * Pickers for the forms: one choice from a list of texts, the repay type, or a two-digit number
 * from two wheels.
 */
public class PickerPopup {

    final Activity activity;
    /**
     * Also receives both wheel values: onSuccess gets the first and onFailure the second. Here the
     * method names do not mean success or failure.
     */
    Callbacks.CodeCallback resultListener;
    Callbacks.TextCallback repayTypeListener;
    /**
     * Kept as fields so WheelOkClickListener can read them on OK. Each showWheelPicker call
     * replaces them.
     */
    NumberPicker firstWheel;
    NumberPicker secondWheel;

    public PickerPopup(Activity activity) {
        this.activity = activity;
    }

    public void setResultListener(Callbacks.CodeCallback listener) {
        resultListener = listener;
    }

    public void setRepayTypeListener(Callbacks.TextCallback listener) {
        repayTypeListener = listener;
    }

    /**
     * The picked index goes to the result listener's onSuccess.
     */
    public void showTextArrayPicker(int selected, String[] items, String title) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setSingleChoiceItems(items, selected, new PickerItemClickListener(this, false))
                .show();
    }

    /**
     * The picked repay type (0 or 1) goes to the repay type listener's onCode.
     */
    public void showRepayTypePicker(int selected) {
        // Two fixed entries: index 0 is repayTyp1 and index 1 is repayTyp2.
        String[] items = {activity.getString(R.string.repayTyp1), activity.getString(R.string.repayTyp2)};
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, selected, new PickerItemClickListener(this, true))
                .show();
    }

    /**
     * Two wheels; on OK the first value goes to the result listener's onSuccess and the second to
     * its onFailure.
     */
    public void showWheelPicker(int first, int second, String title, int firstMin, int firstMax,
                                int secondMin, int secondMax) {
        firstWheel = wheel(first, firstMin, firstMax);
        secondWheel = wheel(second, secondMin, secondMax);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(firstWheel);
        layout.addView(secondWheel);
        // Cancel has no listener, so it only closes the dialog and neither wheel value is handed
        // on.
        new AlertDialog.Builder(activity).setTitle(title).setView(layout)
                .setPositiveButton(R.string.ok, new WheelOkClickListener(this))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private NumberPicker wheel(int value, int min, int max) {
        NumberPicker picker = new NumberPicker(activity);
        // The range is set before the value, so the value is taken within the final range.
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
