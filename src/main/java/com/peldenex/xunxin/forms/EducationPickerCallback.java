/*
 * Receives the row chosen in the education picker and saves it in owner.submitCount, so the picker
 * reopens on that row. It stores the index as a digit string in userInfo.education, and
 * educationValue shows the matching label resource. onFailure does nothing.
 */
package com.peldenex.xunxin.forms;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;

class EducationPickerCallback implements Callbacks.CodeCallback {

    final EducationPickerClickListener picker;

    EducationPickerCallback(EducationPickerClickListener pickerClickListener) {

        this.picker=pickerClickListener;
    }

    @Override

    public void onFailure(int requestCode) {

    }

    @Override
    public void onSuccess(int code) {
        picker.owner.submitCount = code;

        // The model and the view use different numbering: code 3 stores "3" but displays
        // educationValue4, because the labels start at 1. Codes outside 0 to 5 change neither the
        // model nor the view, though submitCount is still updated.
        if (picker.owner.submitCount == 0) {
            picker.owner.userInfo.education = "0";
            picker.owner.educationValue.setText(R.string.educationValue1);
        } else if (picker.owner.submitCount == 1) {
            picker.owner.userInfo.education = "1";
            picker.owner.educationValue.setText(R.string.educationValue2);
        } else if (picker.owner.submitCount == 2) {
            picker.owner.userInfo.education = "2";
            picker.owner.educationValue.setText(R.string.educationValue3);
        } else if (picker.owner.submitCount == 3) {
            picker.owner.userInfo.education = "3";
            picker.owner.educationValue.setText(R.string.educationValue4);
        } else if (picker.owner.submitCount == 4) {
            picker.owner.userInfo.education = "4";
            picker.owner.educationValue.setText(R.string.educationValue5);
        } else if (picker.owner.submitCount == 5) {
            picker.owner.userInfo.education = "5";
            picker.owner.educationValue.setText(R.string.educationValue6);
        }
    }
}
