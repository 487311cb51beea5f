/*
 * Receives the row chosen in the career picker and stores it in owner.attemptCount, so the next
 * opening starts on that row. It then turns the row into the matching careerValue string for
 * userInfo.careerPosition and for the careerValue view. onFailure does nothing, so the previous
 * choice stays.
 */
package com.peldenex.xunxin.forms;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;

class CareerPickerCallback implements Callbacks.CodeCallback {

    final CareerPickerClickListener picker;

    CareerPickerCallback(CareerPickerClickListener pickerClickListener) {

        this.picker=pickerClickListener;
    }

    @Override
    public void onFailure(int requestCode) {

    }

    @Override
    public void onSuccess(int code) {

        picker.owner.attemptCount = code;

        // Indexes 0 to 5 follow the order of the items array in CareerPickerClickListener. For
        // example, code 2 stores the careerValue3 string. Any other code leaves careerPosition as
        // it was.
        if (picker.owner.attemptCount == 0) {

            picker.owner.userInfo.careerPosition = picker.owner.activity.getString(R.string.careerValue1);
        } else if (picker.owner.attemptCount == 1) {
            picker.owner.userInfo.careerPosition = picker.owner.activity.getString(R.string.careerValue2);
        } else if (picker.owner.attemptCount == 2) {
            picker.owner.userInfo.careerPosition = picker.owner.activity.getString(R.string.careerValue3);
        } else if (picker.owner.attemptCount == 3) {
            picker.owner.userInfo.careerPosition = picker.owner.activity.getString(R.string.careerValue4);
        } else if (picker.owner.attemptCount == 4) {
            picker.owner.userInfo.careerPosition = picker.owner.activity.getString(R.string.careerValue5);
        } else if (picker.owner.attemptCount == 5) {
            picker.owner.userInfo.careerPosition = picker.owner.activity.getString(R.string.careerValue6);
        }
        // This runs for every code, so the view always shows whatever careerPosition now holds.
        picker.owner.careerValue.setText(picker.owner.userInfo.careerPosition);
    }
}
