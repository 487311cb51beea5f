/*
 * Opens a PickerPopup of the six income labels on each click, starting at owner.errorCount. The
 * choice goes to a new IncomePickerCallback tied to this listener's page.
 */
package com.peldenex.xunxin.forms;

import android.view.View;

import com.peldenex.xunxin.R;
import com.peldenex.xunxin.wheelpicker.PickerPopup;

class IncomePickerClickListener implements View.OnClickListener {

    final UserInfoPage owner;

    IncomePickerClickListener(UserInfoPage userInfoPage) {
        this.owner=userInfoPage;
    }

    @Override
    public void onClick(View view) {

        PickerPopup tp = new PickerPopup(owner.activity);
        tp.setResultListener(new IncomePickerCallback(this));

        // Position in this array is the index that IncomePickerCallback receives, so reordering
        // these would change which code each label stores.
        String[] items = new String[]{owner.activity.getString(R.string.incomeValue1),
                owner.activity.getString(R.string.incomeValue2),
                owner.activity.getString(R.string.incomeValue3),
                owner.activity.getString(R.string.incomeValue4),
                owner.activity.getString(R.string.incomeValue5),
                owner.activity.getString(R.string.incomeValue6)
        };

        // Starting at owner.errorCount lets a reopened picker show the last confirmed choice.
        tp.showTextArrayPicker(owner.errorCount, items, owner.activity.getString(R.string.textInfo101));
    }

}
