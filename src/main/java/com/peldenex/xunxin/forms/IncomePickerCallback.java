/*
 * Receives the row chosen in the income picker and keeps it in owner.errorCount for the next
 * opening. It saves the index as a digit string in userInfo.monthlyIncome and shows the matching
 * incomeValue label in monthlyIncomeValue. onFailure does nothing.
 */
package com.peldenex.xunxin.forms;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.callback.Callbacks;

class IncomePickerCallback implements Callbacks.CodeCallback {

    final IncomePickerClickListener picker;

    IncomePickerCallback(IncomePickerClickListener pickerClickListener) {

        this.picker=pickerClickListener;
    }

    @Override
    public void onFailure(int requestCode) {

    }

    @Override
    public void onSuccess(int code) {

        // Stored before the checks, so even an index outside 0 to 5 becomes the next preselected
        // row.
        picker.owner.errorCount = code;

        // For example, code 0 stores "0" and shows incomeValue1, and code 5 stores "5" and shows
        // incomeValue6. Any other code leaves both the model and the view as they were.
        if (picker.owner.errorCount == 0) {
            picker.owner.userInfo.monthlyIncome = "0";
            picker.owner.monthlyIncomeValue.setText(R.string.incomeValue1);
        } else if (picker.owner.errorCount == 1) {
            picker.owner.userInfo.monthlyIncome = "1";
            picker.owner.monthlyIncomeValue.setText(R.string.incomeValue2);
        } else if (picker.owner.errorCount == 2) {
            picker.owner.userInfo.monthlyIncome = "2";
            picker.owner.monthlyIncomeValue.setText(R.string.incomeValue3);
        } else if (picker.owner.errorCount == 3) {
            picker.owner.userInfo.monthlyIncome = "3";
            picker.owner.monthlyIncomeValue.setText(R.string.incomeValue4);
        } else if (picker.owner.errorCount == 4) {
            picker.owner.userInfo.monthlyIncome = "4";
            picker.owner.monthlyIncomeValue.setText(R.string.incomeValue5);
        } else if (picker.owner.errorCount == 5) {
            picker.owner.userInfo.monthlyIncome = "5";
            picker.owner.monthlyIncomeValue.setText(R.string.incomeValue6);
        }
    }
}
